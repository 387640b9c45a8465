/*
 * Connects the appeal screen to AppealModelImpl in both directions. Request methods that take
 * HttpParams go to the model. The listener methods of the same name, which carry results or
 * errors, go to the view unchanged. The presenter builds its own model with itself as the
 * listener, holds the only link between the two and adds no logic of its own.
 */
package com.zalronix.jnb.ui.order.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.ComplainBean;
import com.zalronix.jnb.entity.ComplainDetailBean;
import com.zalronix.jnb.ui.order.model.AppealModelImpl;
import com.zalronix.jnb.ui.order.view.AppealView;

import java.util.List;

public class AppealPresenter implements AppealView.Presenter, AppealModelImpl.IListener {

    private AppealModelImpl model;
    private AppealView.View view;


    /**
     * The view is stored before the model is built, so any listener call made while the model is
     * being constructed already has a view to reach.
     */
    public AppealPresenter(AppealView.View view) {
        this.view = view;
        this.model = new AppealModelImpl(this);
    }


    @Override
    public void onErrorData(String error) {
        view.onErrorData(error);
    }


    @Override
    public void getListComplain(List<ComplainBean> complainBeans) {
        view.getListComplain(complainBeans);
    }


    @Override
    public void getDetailComplain(ComplainDetailBean complainDetailBean) {
        view.getDetailComplain(complainDetailBean);
    }


    @Override
    public void publishComplain() {
        view.publishComplain();
    }


    @Override
    public void cancelComplain() {
        view.cancelComplain();
    }


    @Override
    public void cancelTag() {
        model.cancelTag();
    }


    @Override
    public void getListComplain(HttpParams params) {
        model.getListComplain(params);
    }


    @Override
    public void getDetailComplain(HttpParams params) {
        model.getDetailComplain(params);
    }


    @Override
    public void publishComplain(HttpParams params) {
        model.publishComplain(params);
    }


    @Override
    public void cancelComplain(HttpParams params) {
        model.cancelComplain(params);
    }
}
