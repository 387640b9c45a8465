/*
 * Declares the order screen's Model, Presenter and View contracts as nested interfaces;
 * OrderPresenter implements Presenter and forwards to the model, while View receives the results.
 */
package com.zalronix.jnb.ui.order.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.UserTradeBean;

import java.util.List;

public class OrderView {

    public interface Model {

        //查询交易订单
        void getUserTradeList(HttpParams params);

        //取消订单
        void cancelTrade(HttpParams params);

        //确认支付
        void paymentTrade(HttpParams params);

        //确认收款
        void finishTrade(HttpParams params);

        //驳回订单
        void rejectTrade(HttpParams params);

        //删除交易记录
        void removeTrade(HttpParams params);

        void cancelTag();

    }


    /**
     * Mirrors Model one for one, so the presenter can forward each call without translating its
     * parameters.
     */
    public interface Presenter {

        //查询交易订单
        void getUserTradeList(HttpParams params);

        //取消订单
        void cancelTrade(HttpParams params);

        //确认支付
        void paymentTrade(HttpParams params);

        //确认收款
        void finishTrade(HttpParams params);

        //驳回订单
        void rejectTrade(HttpParams params);

        //删除交易记录
        void removeTrade(HttpParams params);

        void cancelTag();
    }


    /**
     * The five no-argument callbacks only report that the model answered for the action of the
     * same name; list data and error text are the only payloads.
     */
    public interface View {

        void onErrorData(String error);

        void getUserTradeList(List<UserTradeBean> userTradeBeans);

        void cancelTrade();

        void paymentTrade();

        void finishTrade();

        void rejectTrade();

        void removeTrade();

    }
}
