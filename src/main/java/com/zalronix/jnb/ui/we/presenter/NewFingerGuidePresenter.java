/*
 * Connects a NewFingerGuideView.View to a NewFingerGuideImpl it creates. The FAQ list, video list
 * and study-exp requests are forwarded to the model, and each result, including an error string,
 * is handed back to the view without change.
 */
package com.zalronix.jnb.ui.we.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.FaqListBean;
import com.zalronix.jnb.entity.VideoListBean;
import com.zalronix.jnb.ui.we.model.NewFingerGuideImpl;
import com.zalronix.jnb.ui.we.view.NewFingerGuideView;

import java.util.List;

public class NewFingerGuidePresenter implements NewFingerGuideView.Presenter, NewFingerGuideImpl.IListener {

    private NewFingerGuideView.View view;

    private NewFingerGuideImpl model;

    public NewFingerGuidePresenter(NewFingerGuideView.View view) {
        this.view = view;
        // Registers this presenter as the model's listener; the view is already set when any
        // callback can arrive.
        model = new NewFingerGuideImpl(this);
    }

    @Override
    public void onErrorData(String string) {
        view.onErrorData(string);
    }

    @Override
    public void getListFaq(List<FaqListBean> list) {
        view.getListFaq(list);
    }

    @Override
    public void getListVideo(List<VideoListBean> list) {
        view.getListVideo(list);
    }

    @Override
    public void onStudyExp() {
        // Carries no data; the view learns only that the study request succeeded.
        view.onStudyExp();
    }

    @Override
    public void cancelTag() {
        // The model owns the requests, so cancelling goes through it.
        model.cancelTag();
    }

    @Override
    public void getListFaq(HttpParams httpParams) {
        model.getListFaq(httpParams);
    }

    @Override
    public void getListVideo(HttpParams httpParams) {
        model.getListVideo(httpParams);
    }

    @Override
    public void studyExp() {
        // Takes no parameters, unlike the two list requests.
        model.studyExp();
    }
}
