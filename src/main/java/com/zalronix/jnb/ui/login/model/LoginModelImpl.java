/*
 * Sends the login screen's account requests as asynchronous OkGo POSTs and reports each outcome to
 * one IListener. The requests are register, verification code, login, pay password, wechatAccount,
 * phone binding, one-key login and one-key register. Every request carries the caller's HttpParams
 * unchanged and is tagged with this instance, so cancelTag can drop all of them at once. On
 * success, each request hands the response's data to its own listener method; the two Object-typed
 * calls hand over nothing. Every failure goes through the shared onErrorData callback with text
 * taken from the exception message.
 */
package com.zalronix.jnb.ui.login.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.UserBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.login.view.LoginView;
import com.zalronix.jnb.utils.KLog;
import com.zalronix.jnb.utils.StringUtils;

public class LoginModelImpl implements LoginView.Model {

    /**
     * Set once by the constructor and called from every success and failure callback below, so it
     * must be non-null before any request is started.
     */
    private IListener iListener;

    public LoginModelImpl(IListener listener) {
        this.iListener = listener;
    }

    /**
     * The contract the model reports through: one success method per request, plus onErrorData for
     * any failure. The verification-code and pay-password successes carry no data.
     */
    public interface IListener {
        //错误
        void onErrorData(String errorData);

        //获取验证码
        void onVerifyCode();

        //注册成功
        void registerSuccess(UserBean userBean);

        //登录
        void onLogin(UserBean userInfo);

        /*
          支付密码
         */
        void paypwdUser();
        /*
          微信登录
         */
        void wechatAccount(UserBean userInfo);
        /*
          绑定手机
         */
        void bindMobile(UserBean userInfo);
        /*
        一键登录
         */
        void oneKeyLoginSuccess(UserBean userInfo);
        /*
        一键注册
         */
        void  oneKeyRegisterSuccess(UserBean userInfo);
    }

    /**
     * Cancels any still-running request that was tagged with this instance, which covers all of
     * the calls below. Requests that have already finished are not affected.
     */
    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getRegister(HttpParams params) {
        // The params go out as the POST fields, and the callback is typed to
        // LjbResponse<UserBean>, so a success yields a UserBean inside that envelope.
        OkGo.<LjbResponse<UserBean>>post("https://api.mall.example/api/Account/register")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserBean>> response) {
                        // Only the data object is forwarded; the rest of the LjbResponse envelope
                        // is dropped here.
                        iListener.registerSuccess(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserBean>> response) {
                        // The base JsonCallback error handling runs first. The listener then gets
                        // the exception message after it passes through
                        // StringUtils.isContainChinese.
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getVerifyCode(HttpParams params) {
        // The reply is typed as Object and never read, because only the fact of success is
        // reported.
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Sms/send")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onVerifyCode();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // This is the only request that also logs the failed response before
                        // reporting it.
                        KLog.e("TAG", response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /*
    登录
     */
    @Override
    public void getLogin(HttpParams params) {
        // Same pattern as register, but success is reported through onLogin.
        OkGo.<LjbResponse<UserBean>>post("https://api.mall.example/api/Account/login")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserBean>> response) {
                        iListener.onLogin(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /*
      支付密码
     */
    @Override
    public void paypwdUser(HttpParams params) {
        // Like the verification-code call, success carries no data to the listener.
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/User/paypwd")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.paypwdUser();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /*
    微信登录
     */
    @Override
    public void wechatAccount(HttpParams params) {
        // Success returns a UserBean through wechatAccount, the same callback shape as login.
        OkGo.<LjbResponse<UserBean>>post("https://api.mall.example/api/Account/wechat")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserBean>> response) {
                        iListener.wechatAccount(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /*
    绑定手机
     */
    @Override
    public void bindMobile(HttpParams params) {
        // Success reports the UserBean from the reply through bindMobile.
        OkGo.<LjbResponse<UserBean>>post("https://api.mall.example/api/Account/bindMobile")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserBean>> response) {
                        iListener.bindMobile(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /*
      一键登录
     */
    @Override
    public void oneKeyLogin(HttpParams params) {
        // One-key login; the result is reported through oneKeyLoginSuccess, separately from
        // onLogin.
        OkGo.<LjbResponse<UserBean>>post("https://api.mall.example/api/OneKey/login")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserBean>> response) {
                        iListener.oneKeyLoginSuccess(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
    /*
      一键注册
     */
    @Override
    public void oneKeyRegister(HttpParams params) {
        // One-key register; the result is reported through oneKeyRegisterSuccess, separately from
        // registerSuccess.
        OkGo.<LjbResponse<UserBean>>post("https://api.mall.example/api/OneKey/register")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserBean>> response) {
                        iListener.oneKeyRegisterSuccess(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}
