/*
 * Mediates between the order screen and OrderModelImpl. Each HttpParams overload (list, cancel,
 * pay, finish, reject, remove) is passed straight to the model. Each same-named overload without
 * parameters, plus the list and error callbacks, is passed straight to the view. The presenter
 * creates its model with itself as the listener and keeps no state beyond the two references.
 */
package com.zalronix.jnb.ui.order.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.UserTradeBean;
import com.zalronix.jnb.ui.order.model.OrderModelImpl;
import com.zalronix.jnb.ui.order.view.OrderView;

import java.util.List;

public class OrderPresenter implements OrderView.Presenter, OrderModelImpl.IListener {

    private OrderModelImpl model;
    private OrderView.View view;


    /**
     * The view is stored before the model is built, so any listener call made while the model is
     * being constructed already has a view to reach.
     */
    public OrderPresenter(OrderView.View view) {
        this.view = view;
        this.model = new OrderModelImpl(this);
    }


    @Override
    public void onErrorData(String error) {
        view.onErrorData(error);
    }


    @Override
    public void getUserTradeList(List<UserTradeBean> userTradeBeans) {
        view.getUserTradeList(userTradeBeans);
    }


    @Override
    public void cancelTrade() {
        view.cancelTrade();
    }


    @Override
    public void paymentTrade() {
        view.paymentTrade();
    }


    @Override
    public void finishTrade() {
        view.finishTrade();
    }


    @Override
    public void rejectTrade() {
        view.rejectTrade();
    }


    @Override
    public void removeTrade() {
        view.removeTrade();
    }


    /**
     * Only the model is told; the view gets no notification from this call.
     */
    @Override
    public void cancelTag() {
        model.cancelTag();
    }


    @Override
    public void getUserTradeList(HttpParams params) {
        model.getUserTradeList(params);
    }


    @Override
    public void cancelTrade(HttpParams params) {
        model.cancelTrade(params);
    }


    @Override
    public void paymentTrade(HttpParams params) {
        model.paymentTrade(params);
    }


    @Override
    public void finishTrade(HttpParams params) {
        model.finishTrade(params);
    }


    @Override
    public void rejectTrade(HttpParams params) {
        model.rejectTrade(params);
    }


    @Override
    public void removeTrade(HttpParams params) {
        model.removeTrade(params);
    }
}
