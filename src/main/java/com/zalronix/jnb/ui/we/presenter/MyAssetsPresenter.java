/*
 * Connects a MyAssetsView.View to a MyAssetsModelImpl it creates itself. Requests from the view
 * are forwarded to the model unchanged, and the model's results come back through the IListener
 * methods and are handed straight to the view.
 */
package com.zalronix.jnb.ui.we.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.DiamondLogBean;
import com.zalronix.jnb.entity.MoneyLogBean;
import com.zalronix.jnb.entity.PowerLogBean;
import com.zalronix.jnb.entity.PropertyBean;
import com.zalronix.jnb.ui.we.model.MyAssetsModelImpl;
import com.zalronix.jnb.ui.we.view.MyAssetsView;

import java.util.List;

public class MyAssetsPresenter implements MyAssetsView.Presenter, MyAssetsModelImpl.IListener {

    private MyAssetsView.View view;

    private MyAssetsModelImpl model;

    public MyAssetsPresenter(MyAssetsView.View view) {
        this.view = view;
        // The presenter registers itself as the model's listener; the view is assigned first, so
        // it is in place before any request can call back.
        model = new MyAssetsModelImpl(this);
    }

    @Override
    public void onErrorData(String string) {
        view.onErrorData(string);
    }

    @Override
    public void property(PropertyBean propertyBean) {
        view.property(propertyBean);
    }

    @Override
    public void getMoneyLog(List<MoneyLogBean> list) {
        view.getMoneyLog(list);
    }

    @Override
    public void getDiamondLog(List<DiamondLogBean> list) {
        view.getDiamondLog(list);
    }

    @Override
    public void getPowerLog(List<PowerLogBean> list) {
        view.getPowerLog(list);
    }

    @Override
    public void cancelTag() {
        // Cancels the model's outstanding requests; only the model knows their tag.
        model.cancelTag();
    }

    @Override
    public void property() {
        // Unlike the three log requests, this one takes no parameters.
        model.property();
    }

    @Override
    public void getMoneyLog(HttpParams httpParams) {
        // Paging or filter values, if any, travel in the HttpParams untouched.
        model.getMoneyLog(httpParams);
    }

    @Override
    public void getDiamondLog(HttpParams httpParams) {
        model.getDiamondLog(httpParams);
    }

    @Override
    public void getPowerLog(HttpParams httpParams) {
        model.getPowerLog(httpParams);
    }
}
