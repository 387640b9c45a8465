/*
 * Loads the signed-in user's profile and renews the access token through OkGo, reporting profile
 * data and error text to the IListener. A successful token refresh is not reported to the
 * listener. Instead, it stores the new token and installs it as a global OkGo header, so later
 * requests from any model carry it. Requests are tagged with this instance, so cancelTag drops
 * them together.
 */
package com.zalronix.jnb.ui.main.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Constant;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.entity.UserBean;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.main.view.MeView;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;

import java.io.IOException;

public class MeModelImpl implements MeView.Model {
    private IListener iListener;

    public MeModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getUserInfo() {
        OkGo.<LjbResponse<UserInfoBean>>post("https://api.stepmall.example/api/User/getUserInfo").tag(this)
                .execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<UserInfoBean>> response) {
                        UserInfoBean userInfoBean = response.body().getData();
                        // The profile is stored before the listener runs, so the stored copy is
                        // already updated when getUserInfo is called.
                        CommonUtil.saveUserInfo(userInfoBean);
                        iListener.getUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<UserInfoBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void refreshToken(HttpParams params) {
        OkGo.<LjbResponse<UserBean>>post("https://api.stepmall.example/api/Account/refreshToken")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserBean>> response) {
                        MyLogUtils.Log_e("刷新token");
                        // The token is saved first, then read back through
                        // AppApplication.getToken() for the header and Constant.TOKEN on the
                        // following lines.
                        SharePreUtil.saveStringData(AppApplication.getInstance(), "token", response.body().getData().getAccess_token());
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("token", AppApplication.getInstance().getToken());
                        // addCommonHeaders changes the shared OkGo instance, so the new token
                        // header applies to every model's requests, not only this one's.
                        OkGo.getInstance().addCommonHeaders(headers);  //设置全局公共头
                        Constant.TOKEN = AppApplication.getInstance().getToken();
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                        // The refresh token is refused too (e.g. rotated by a sign-in elsewhere): sign in again.
                        // Network failures and server errors leave the refresh token usable.
                        if (!(response.getException() instanceof IOException) && response.code() < 500) {
                            // Example: a 401 reply whose exception is not an IOException opens the
                            // login screen. A socket timeout, which is an IOException, or a 503
                            // reply does not.
                            IntentUtils.startLoginActivity(AppApplication.getInstance());
                        }
                    }
                });
    }

    /**
     * There are only profile and error callbacks, so token refresh results never reach the
     * listener.
     */
    public interface IListener {

        void getUserInfo(UserInfoBean userInfoBean);

        void onErrorData(String data);
    }
}
