/*
 * Sends the trade requests as POST calls with parameters supplied by the caller: one list query
 * plus cancel, payment, finish, reject and remove actions. Each call is tagged with this instance
 * and reports to the IListener passed to the constructor. The list call forwards the parsed data,
 * while the five action calls ignore the response body and only signal success. Every failure is
 * sent to onErrorData after its exception message is passed through StringUtils.isContainChinese.
 */
package com.zalronix.jnb.ui.order.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.UserTradeBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.order.view.OrderView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class OrderModelImpl implements OrderView.Model {
    /**
     * Receives every result; it is called without a null check, so it must not be null.
     */
    private IListener iListener;

    public OrderModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Aborts all pending requests tagged with this instance at once, for example when the
        // owning screen goes away.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getUserTradeList(HttpParams httpParams) {
        OkGo.<LjbResponse<List<UserTradeBean>>>post("https://api.shop.example/api/Trade/getUserTradeList")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<LjbResponse<List<UserTradeBean>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<UserTradeBean>>> response) {
                        iListener.getUserTradeList(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<UserTradeBean>>> response) {
                        super.onError(response);
                        // Error handling is the same in every request here: the default
                        // JsonCallback handling runs first, then the listener gets the String that
                        // isContainChinese returns for the exception message.
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void cancelTrade(HttpParams httpParams) {
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Trade/cancel")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.cancelTrade();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void paymentTrade(HttpParams httpParams) {
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Trade/payment")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.paymentTrade();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void finishTrade(HttpParams httpParams) {
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Trade/finish")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.finishTrade();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void rejectTrade(HttpParams httpParams) {
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Trade/reject")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.rejectTrade();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void removeTrade(HttpParams httpParams) {
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Trade/remove")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.removeTrade();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * Has one success callback per request and a single shared onErrorData, so a failure message
     * does not identify which trade action caused it.
     */
    public interface IListener {
        void getUserTradeList(List<UserTradeBean> datas);

        void cancelTrade();

        void paymentTrade();

        void finishTrade();

        void rejectTrade();

        void removeTrade();

        void onErrorData(String message);

    }
}
