/*
 * Passes user-info and token-refresh requests from a profile view to MeModelImpl, which the
 * constructor builds with this presenter as its listener. The model's user-info result and its
 * error string come back here and go straight to the view.
 */
package com.zalronix.jnb.ui.main.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.ui.main.model.MeModelImpl;
import com.zalronix.jnb.ui.main.view.MeView;

public class MePresenter implements MeView.Presenter, MeModelImpl.IListener{

    private MeView.View view;
    private MeModelImpl model;

    public MePresenter(MeView.View view)
    {
        this.view = view;
        model = new MeModelImpl(this);
    }


    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void onErrorData(String onErrorData) {
        view.onErrorData(onErrorData);
    }


    @Override
    public void getUserInfo() {
        model.getUserInfo();
    }

    @Override
    public void refreshToken(HttpParams params) {
        model.refreshToken(params);
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        view.getUserInfo(userInfoBean);
    }
}
