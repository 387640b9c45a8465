/*
 * Sends the requests behind the personal-info screens: editing the user, verifying the current
 * mobile, binding a new one, withdrawal and submitting feedback. Each method sends one OkGo POST
 * with the caller's params and answers through the IListener given at construction. Each request
 * is tagged with this instance, so cancelTag aborts all that are pending. Only
 * verifyOriginalMobile forwards a payload, a VerifyMobileBean; the other four signal success
 * without reading the body. Every failure runs the base JsonCallback handling and then calls
 * onErrorData with a message derived from the exception.
 */
package com.zalronix.jnb.ui.set.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.VerifyMobileBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.set.view.PersonalView;
import com.zalronix.jnb.utils.StringUtils;

/**
 * 个人信息
 */

public class PersonalModelImpl implements PersonalView.Model {

    /**
     * Must be non-null, since each callback calls it without a check.
     */
    private IListener iListener;

    public PersonalModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Cancels only requests tagged with this object, so requests from other model instances
        // keep running.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void editUser(HttpParams params) {
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/User/edit")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // Success carries no data; the response body is ignored.
                        iListener.editUser();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // The exception message is passed through StringUtils.isContainChinese and
                        // that result is reported; every onError in this class does the same.
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void verifyOriginalMobile(HttpParams params) {
        OkGo.<LjbResponse<VerifyMobileBean>>post("https://api.mall.example/api/Account/verifyOriginalMobile")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<VerifyMobileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<VerifyMobileBean>> response) {
                        // Forwards the data field of the reply as the VerifyMobileBean, possibly
                        // null.
                        iListener.verifyOriginalMobile(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<VerifyMobileBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void bindNewMobile(HttpParams params) {
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Account/bindNewMobile")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.bindNewMobile();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void withdrawal(HttpParams params) {
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/User/withdrawal")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.withdrawal();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void addFeedBack(HttpParams params) {
        // Same endpoint and handling as FeedbackModelImpl.addFeedBack, but the result goes to this
        // class's listener.
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Feedback/addFeedBack")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.addFeedBack();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * One success callback per request plus onErrorData, which all five requests share, so a
     * caller cannot tell from onErrorData alone which request failed.
     */
    public interface IListener {
        void onErrorData(String message);

        void editUser();

        void verifyOriginalMobile(VerifyMobileBean data);

        void bindNewMobile();

        void withdrawal();

        void addFeedBack();
    }
}
