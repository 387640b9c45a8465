/*
 * Relays feedback requests from the screen to FeedbackModelImpl and relays the model's results
 * back to the screen. Requests with HttpParams go out to the model. The model answers through the
 * IListener overloads of the same names, which forward to the view, so each name serves both
 * directions and is told apart by its parameter list. Errors reach the view as onErrorDatas, and
 * cancelTag passes straight to the model.
 */
package com.zalronix.jnb.ui.set.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.FeedBackBean;
import com.zalronix.jnb.entity.FeedBackDetail;
import com.zalronix.jnb.ui.set.model.FeedbackModelImpl;
import com.zalronix.jnb.ui.set.view.FeedbackView;

import java.util.List;

public class FeedbackPresenter implements FeedbackView.Presenter, FeedbackModelImpl.IListener {

    private FeedbackModelImpl model;

    private FeedbackView.View view;

    public FeedbackPresenter(FeedbackView.View view){
        this.view = view;
        // The view is stored before the model is built with this presenter as its listener, so
        // view is already set whenever the model holds that reference.
        model = new FeedbackModelImpl(this);
    }


    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void addFeedBack(HttpParams params) {
        model.addFeedBack(params);
    }

    @Override
    public void getFeedBackList(HttpParams params) {
        model.getFeedBackList(params);
    }

    @Override
    public void getFeedBackDetail(HttpParams params) {
        model.getFeedBackDetail(params);
    }

    @Override
    public void onErrorData(String errorMessage) {
        view.onErrorDatas(errorMessage);
    }

    @Override
    public void addFeedBack() {
        view.addFeedBack();
    }

    @Override
    public void getFeedBackList(List<FeedBackBean> feedBackBeans) {
        view.getFeedBackList(feedBackBeans);
    }

    @Override
    public void getFeedBackDetail(FeedBackDetail feedBackDetail) {
        view.getFeedBackDetail(feedBackDetail);
    }
}
