/*
 * Passes a request for the store's money log from the screen to MoneyModelImpl. The resulting
 * entries, or an error string, go back to the view unchanged. The constructor stores the view and
 * builds the model with this presenter as its listener, which is how those callbacks reach it.
 */
package com.zalronix.jnb.ui.mall.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.MoneyLogListBean;
import com.zalronix.jnb.ui.mall.model.MoneyModelImpl;
import com.zalronix.jnb.ui.mall.view.MoneyLogView;

import java.util.List;

public class MoneyPresenter implements MoneyLogView.Presenter, MoneyModelImpl.IListener {

    private MoneyLogView.View view;
    private MoneyModelImpl model;

    public MoneyPresenter(MoneyLogView.View view) {
        // The view is assigned ahead of the model, so the model's callbacks always see a view.
        this.view = view;
        model = new MoneyModelImpl(this);
    }


//*****************************************************  实现接口回调 *****************************************************//

    @Override
    public void onErrorData(String error) {
        view.onErrorData(error);
    }

    /**
     * Unlike OrderPresenter.getOrderList, this list holds MoneyLogListBean entries, the store's
     * money log.
     */
    @Override
    public void getStoreMoneyLog(List<MoneyLogListBean> moneyLogs) {
        view.getStoreMoneyLog(moneyLogs);
    }


//**********************************************  持有Presenter的Model *************************************************//

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void getStoreMoneyLog(HttpParams params) {
        model.getStoreMoneyLog(params);
    }
}
