/*
 * Groups the three contracts of the login screen. Presenter mirrors Model's request methods for
 * the view to call, and View receives the outcomes: one method per request, plus onErrorData for
 * any failure.
 */
package com.zalronix.jnb.ui.login.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.UserBean;

public class LoginView {
    /**
     * In LoginModelImpl, each call starts an asynchronous request with the given params and
     * returns at once; results arrive later through the listener.
     */
    public interface Model {
        void cancelTag();

        //注册
        void getRegister(HttpParams params);

        //获取验证码
        void getVerifyCode(HttpParams params);

        //登录
        void getLogin(HttpParams params);

        //支付密码
        void paypwdUser(HttpParams params);

        //第三方微信登录
        void wechatAccount(HttpParams params);

        //绑定手机号
        void bindMobile(HttpParams params);

        /*
          一键登录
         */
        void oneKeyLogin(HttpParams params);

        /*
        一键注册
         */
        void oneKeyRegister(HttpParams params);
    }

    public interface View {
        void onErrorData(String errorData);

        /**
         * Called when a verification code has been sent successfully, despite the getter-style
         * name.
         */
        void getVerifyCode();

        void registerSuccess(UserBean userBean);

        void onLogin(UserBean userInfo);

        void paypwdUser();

        //微信登录
        void wechatAccount(UserBean userBean);

        //绑定手机号
        void bindMobile(UserBean userBean);

        void oneKeyLoginSuccess(UserBean userBean);

        void oneKeyRegisterSuccess(UserBean userBean);
    }

    public interface Presenter {
        void cancelTag();

        void getRegister(HttpParams params);

        void getVerifyCode(HttpParams params);

        void getLogin(HttpParams params);

        void paypwdUser(HttpParams params);

        void wechatAccount(HttpParams params);

        void bindMobile(HttpParams params);

        void oneKeyLogin(HttpParams params);

        void oneKeyRegister(HttpParams params);
    }
}
