package com.zalronix.jnb.ui.mall.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.MoneyLogListBean;
import com.zalronix.jnb.ui.mall.model.MoneyModelImpl;
import com.zalronix.jnb.ui.mall.view.MoneyLogView;

import java.util.List;

/**
 * Relays requests to MoneyModelImpl and results to the view; holds nothing else.
 */
public class MoneyPresenter implements MoneyLogView.Presenter, MoneyModelImpl.IListener {

    private MoneyLogView.View view;
    private MoneyModelImpl model;

    public MoneyPresenter(MoneyLogView.View view) {
        this.view = view;
        model = new MoneyModelImpl(this);
    }


//*****************************************************  实现接口回调 *****************************************************//

    @Override
    public void onErrorData(String error) {
        view.onErrorData(error);
    }

    /**
     * Shares its name with OrderPresenter.getOrderList, but this list holds MoneyLogListBean
     * entries.
     */
    @Override
    public void getOrderList(List<MoneyLogListBean> orderListBeans) {
        view.getOrderList(orderListBeans);
    }


//**********************************************  持有Presenter的Model *************************************************//

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void getOrderList(HttpParams params) {
        model.getOrderList(params);
    }
}
