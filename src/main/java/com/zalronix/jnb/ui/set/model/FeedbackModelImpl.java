/*
 * Sends the three feedback requests (add, list, detail) as OkGo POSTs and hands each outcome to
 * the IListener given at construction. Every request is tagged with this instance, so cancelTag
 * aborts any of them still in flight. On success the data field of the LjbResponse body is passed
 * on as received. On failure the base JsonCallback handling runs first, and then the listener gets
 * a message string derived from the exception.
 */
package com.zalronix.jnb.ui.set.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.FeedBackBean;
import com.zalronix.jnb.entity.FeedBackDetail;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.set.view.FeedbackView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

/**
 * 反馈
 */

public class FeedbackModelImpl implements FeedbackView.Model {

    /**
     * Must be non-null, since every callback below calls it directly.
     */
    private IListener iListener;

    public FeedbackModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Cancels only requests carrying this object as their tag, that is, those started by this
        // instance.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void addFeedBack(HttpParams params) {
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Feedback/addFeedBack")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // The reply body is not read; the listener is only told that the
                        // submission succeeded.
                        iListener.addFeedBack();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // The exception message is passed through StringUtils.isContainChinese,
                        // and that result is what the listener receives.
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getFeedBackList(HttpParams params) {
        OkGo.<LjbResponse<List<FeedBackBean>>>post("https://api.mall.example/api/Feedback/getList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<FeedBackBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<FeedBackBean>>> response) {
                        // The payload goes to the listener as returned, so the receiver has to
                        // handle a null list.
                        iListener.getFeedBackList(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<FeedBackBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getFeedBackDetail(HttpParams params) {
        OkGo.<LjbResponse<FeedBackDetail>>post("https://api.mall.example/api/Feedback/detail")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<FeedBackDetail>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<FeedBackDetail>> response) {
                        // Same pattern as the list request, forwarding a single FeedBackDetail
                        // instead of a list.
                        iListener.getFeedBackDetail(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<FeedBackDetail>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }


    /**
     * One success callback per request plus onErrorData, which all three requests share, so an
     * error alone does not say which request failed.
     */
    public interface IListener {
        void onErrorData(String message);

        void addFeedBack();

        void getFeedBackList(List<FeedBackBean> feedBackBeans);

        void getFeedBackDetail(FeedBackDetail feedBackDetail);
    }
}
