package com.zalronix.jnb.ui.main.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.MarketTradeBean;
import com.zalronix.jnb.entity.TradeBean;
import com.zalronix.jnb.ui.main.model.TransactionModelImpl;
import com.zalronix.jnb.ui.main.view.TransactionView;

import java.util.List;

/**
 * Sits between TransactionView and TransactionModelImpl. View requests go to the model, and the
 * model's results come back through IListener to the view.
 */
public class TransactionPresenter implements TransactionView.Presenter,TransactionModelImpl.IListener{

    private TransactionView.View  view;

    private TransactionModelImpl model;

    public TransactionPresenter(TransactionView.View view){
        this.view = view;
        // The model gets this presenter as its listener, so its results reach the view only
        // through the forwarding methods here.
        this.model = new TransactionModelImpl(this);
    }

    @Override
    public void onErrorData(String error) {
        view.onErrorData(error);
    }

    @Override
    public void publishTrade() {
        view.publishTrade();
    }

    @Override
    public void marketTrade(MarketTradeBean marketTradeBean, boolean upRate) {
        view.marketTrade(marketTradeBean,upRate);
    }

    @Override
    public void getTradeList(List<TradeBean> tradeBeans) {
        view.getTradeList(tradeBeans);
    }

    @Override
    public void acceptTrade() {
        view.acceptTrade();
    }

    @Override
    public void refreshTodayTradingVolume(String todayTradingVolume) {
        view.refreshTodayTradingVolume(todayTradingVolume);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    /**
     * Overloads with parameters are the requests sent to the model. The matching overloads that
     * take results are the model's callbacks.
     */
    @Override
    public void publishTrade(HttpParams httpParams) {
        model.publishTrade(httpParams);
    }

    @Override
    public void marketTrade(int type) {
        model.marketTrade(type);
    }

    @Override
    public void getTradeList(HttpParams httpParams) {
        model.getTradeList(httpParams);
    }

    @Override
    public void acceptTrade(HttpParams httpParams) {
        model.acceptTrade(httpParams);
    }

    @Override
    public void getTodayTradingVolume() {
        model.getTodayTradingVolume();
    }
}
