/*
 * Sends the complaint requests (list, detail, publish, cancel) as POST calls with parameters
 * supplied by the caller. Each result is passed to the IListener given at construction. All
 * requests are tagged with this instance, so cancelTag aborts all of its pending calls at once
 * without touching requests from other instances. Every failure takes the same path: the exception
 * message is passed through StringUtils.isContainChinese, and the String it returns goes to
 * onErrorData.
 */
package com.zalronix.jnb.ui.order.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.ComplainBean;
import com.zalronix.jnb.entity.ComplainDetailBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.order.view.AppealView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class AppealModelImpl implements AppealView.Model {
    /**
     * Every callback calls this listener without a null check, so it must be set for any response
     * to be handled.
     */
    private IListener iListener;

    public AppealModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Cancels only the requests tagged with this object; any that have already completed are
        // unaffected.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getListComplain(HttpParams httpParams) {
        OkGo.<LjbResponse<List<ComplainBean>>>post("https://api.shop.example/api/Complain/getList")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<LjbResponse<List<ComplainBean>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<ComplainBean>>> response) {
                        iListener.getListComplain(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<ComplainBean>>> response) {
                        super.onError(response);
                        // The listener receives the String returned by isContainChinese for the
                        // exception message, not the raw message itself.
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getDetailComplain(HttpParams httpParams) {
        OkGo.<LjbResponse<ComplainDetailBean>>post("https://api.shop.example/api/Complain/getDetail")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<LjbResponse<ComplainDetailBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<ComplainDetailBean>> response) {
                        iListener.getDetailComplain(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<ComplainDetailBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void publishComplain(HttpParams httpParams) {
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Complain/publish")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.publishComplain();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void cancelComplain(HttpParams httpParams) {
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Complain/cancel")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.cancelComplain();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * Each request has its own success callback but all of them share onErrorData, so the listener
     * cannot tell from the error which request failed.
     */
    public interface IListener {
        void getListComplain(List<ComplainBean> datas);

        void getDetailComplain(ComplainDetailBean data);

        void publishComplain();

        void cancelComplain();

        void onErrorData(String message);

    }
}
