/*
 * Sits between the login screen and LoginModelImpl. Calls from the view are forwarded unchanged to
 * the model, and the model's results come back through the IListener methods and go straight to
 * the view. The constructor creates the model with this presenter as its listener, so each
 * presenter owns exactly one model and one view. No state is kept beyond those two references, and
 * nothing is checked or transformed on either path.
 */
package com.zalronix.jnb.ui.login.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.UserBean;
import com.zalronix.jnb.ui.login.model.LoginModelImpl;
import com.zalronix.jnb.ui.login.view.LoginView;

public class LoginPresenter implements LoginView.Presenter, LoginModelImpl.IListener {

    private LoginView.View view;
    /**
     * Created in the constructor and never replaced.
     */
    private LoginModelImpl model;

    public LoginPresenter(LoginView.View view) {
        this.view = view;
        model = new LoginModelImpl(this);
    }

    @Override
    public void onErrorData(String errorData) {
        view.onErrorData(errorData);
    }

    @Override
    public void onVerifyCode() {
        // A successful code request reaches the view as getVerifyCode, not onVerifyCode.
        view.getVerifyCode();
    }

    @Override
    public void registerSuccess(UserBean userBean) {
        view.registerSuccess(userBean);
    }

    @Override
    public void onLogin(UserBean userInfo) {
        view.onLogin(userInfo);

    }
    /*
              支付密码
             */
    @Override
    public void paypwdUser() {
        view.paypwdUser();
    }

    /*
      微信登录
     */
    @Override
    public void wechatAccount(UserBean userInfo) {
        view.wechatAccount(userInfo);
    }

    /*
     绑定手机
    */
    @Override
    public void bindMobile(UserBean userInfo) {
        view.bindMobile(userInfo);
    }

    @Override
    public void oneKeyLoginSuccess(UserBean userInfo) {
        view.oneKeyLoginSuccess(userInfo);
    }

    @Override
    public void oneKeyRegisterSuccess(UserBean userBean) {
        view.oneKeyRegisterSuccess(userBean);
    }

    @Override
    public void cancelTag() {
        // Cancels only this presenter's requests, since the model tags each one with itself.
        model.cancelTag();
    }

    @Override
    public void getRegister(HttpParams params) {
        model.getRegister(params);
    }

    @Override
    public void getVerifyCode(HttpParams params) {
        model.getVerifyCode(params);
    }

    @Override
    public void getLogin(HttpParams params) {
        model.getLogin(params);
    }

    /*
                支付密码
               */
    @Override
    public void paypwdUser(HttpParams params) {
        model.paypwdUser(params);
    }

    /*
    微信登录
   */
    @Override
    public void wechatAccount(HttpParams params) {
        model.wechatAccount(params);
    }

    @Override
    public void bindMobile(HttpParams params) {
        model.bindMobile(params);
    }

    @Override
    public void oneKeyLogin(HttpParams params) {
        model.oneKeyLogin(params);
    }

    @Override
    public void oneKeyRegister(HttpParams params) {
        model.oneKeyRegister(params);
    }
}
