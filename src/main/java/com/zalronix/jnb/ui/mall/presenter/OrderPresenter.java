/*
 * Forwards each order request (list, info, cancel, payment, remind, confirm, express, remove) from
 * a screen to OrderModelImpl, each with an HttpParams. When the model answers, the callback of the
 * same name passes its result to the view. Nothing is checked or transformed on the way. The only
 * state is the view and the model, both fixed at construction.
 */
package com.zalronix.jnb.ui.mall.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.ExpressBean;
import com.zalronix.jnb.entity.OrderInfoBean;
import com.zalronix.jnb.entity.OrderListBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.ui.mall.model.OrderModelImpl;
import com.zalronix.jnb.ui.mall.view.OrderView;

import java.util.List;

public class OrderPresenter implements OrderView.Presenter, OrderModelImpl.IListener {

    private OrderView.View view;
    private OrderModelImpl model;

    public OrderPresenter(OrderView.View view) {
        // The view is set before the model exists, so the model's callbacks can reach it from the
        // start.
        this.view = view;
        model = new OrderModelImpl(this);
    }


//*****************************************************  实现接口回调 *****************************************************//

    @Override
    public void onErrorData(String error) {
        view.onErrorData(error);
    }

    @Override
    public void getOrderList(List<OrderListBean> orderListBeans) {
        view.getOrderList(orderListBeans);
    }

    @Override
    public void getOrderInfo(OrderInfoBean infoBean) {
        view.getOrderInfo(infoBean);
    }

    /**
     * cancel, remind, confirm and remove report back with no data, so the view has to keep track
     * of which order each one acted on. payment and getExpress instead deliver a PayBean and an
     * ExpressBean.
     */
    @Override
    public void cancel() {
        view.cancel();
    }

    @Override
    public void payment(PayBean payBean) {
        view.payment(payBean);
    }

    @Override
    public void remind() {
        view.remind();
    }

    @Override
    public void confirm() {
        view.confirm();
    }

    @Override
    public void getExpress(ExpressBean expressBean) {
        view.getExpress(expressBean);
    }

    @Override
    public void remove() {
        view.remove();
    }


//**********************************************  持有Presenter的Model *************************************************//

    @Override
    public void cancelTag() {
        // This only forwards to the model; the presenter holds no pending work of its own to drop.
        model.cancelTag();
    }

    @Override
    public void getOrderList(HttpParams params) {
        model.getOrderList(params);
    }

    @Override
    public void getOrderInfo(HttpParams params) {
        model.getOrderInfo(params);
    }

    @Override
    public void cancel(HttpParams params) {
        model.cancel(params);
    }

    @Override
    public void payment(HttpParams params) {
        model.payment(params);
    }

    @Override
    public void remind(HttpParams params) {
        model.remind(params);
    }

    @Override
    public void confirm(HttpParams params) {
        model.confirm(params);
    }

    @Override
    public void getExpress(HttpParams params) {
        model.getExpress(params);
    }

    @Override
    public void remove(HttpParams params) {
        model.remove(params);
    }
}
