/*
 * Connects a SignView.View to a SignModelImpl it builds. The five requests are forwarded to the
 * model one for one. Results come back through the IListener methods and are passed to the view
 * unchanged. The sign and stimulate-ads callbacks carry no data, only completion.
 */
package com.zalronix.jnb.ui.we.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.ActiveLogBean;
import com.zalronix.jnb.entity.ExpConfigBean;
import com.zalronix.jnb.entity.ExpLogBean;
import com.zalronix.jnb.ui.we.model.SignModelImpl;
import com.zalronix.jnb.ui.we.view.SignView;

import java.util.List;

public class SignPresenter implements SignView.Presenter, SignModelImpl.IListener {

    private SignView.View view;

    private SignModelImpl model;

    public SignPresenter(SignView.View view) {
        this.view = view;
        // Registers this presenter as the model's listener; the view is assigned first, so any
        // callback finds it set.
        model = new SignModelImpl(this);
    }

    @Override
    public void onErrorData(String string) {
        view.onErrorData(string);
    }

    @Override
    public void indexExp(ExpConfigBean expConfigBean) {
        view.indexExp(expConfigBean);
    }

    @Override
    public void onSignExp() {
        // Signals only that signing succeeded; no data is passed.
        view.onSignExp();
    }

    @Override
    public void getExpLog(List<ExpLogBean> list) {
        view.getExpLog(list);
    }

    @Override
    public void onFinishStimulateAds() {
        // Signals only completion of the ads request.
        view.onFinishStimulateAds();
    }

    @Override
    public void getActiveLog(List<ActiveLogBean> list) {
        view.getActiveLog(list);
    }

    @Override
    public void cancelTag() {
        // The model holds the requests, so cancelling is delegated to it.
        model.cancelTag();
    }

    @Override
    public void indexExp() {
        model.indexExp();
    }

    @Override
    public void signExp() {
        model.signExp();
    }

    @Override
    public void getExpLog(HttpParams httpParams) {
        // Only the two log requests take HttpParams; the others send none from here.
        model.getExpLog(httpParams);
    }

    @Override
    public void finishStimulateAds() {
        model.finishStimulateAds();
    }

    @Override
    public void getActiveLog(HttpParams httpParams) {
        model.getActiveLog(httpParams);
    }
}
