package com.zalronix.jnb.ui.main.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.MarketTradeBean;
import com.zalronix.jnb.entity.TradeBean;

import java.util.List;

/**
 * Contract for the trade market. publishTrade and acceptTrade return no payload, so View learns
 * they succeeded only through the no-argument methods.
 */
public class TransactionView {
    public interface Model {
        void cancelTag();

        //发布交易
        void publishTrade(HttpParams params);

        //交易列表
        void getTradeList(HttpParams params);

        //行情，day 为 0 时不传
        void marketTrade(int day);

        //接受交易
        void acceptTrade(HttpParams params);

        //今日交易量
        void getTodayTradingVolume();
    }

    public interface View {
        void onErrorData(String errorData);

        void publishTrade();

        void getTradeList(List<TradeBean> tradeBeans);

        /**
         * isFive is true only when the request was made with day 5.
         */
        void marketTrade(MarketTradeBean marketTradeBean, boolean isFive);

        void acceptTrade();

        void refreshTodayTradingVolume(String todayTradingVolume);
    }

    public interface Presenter {
        void cancelTag();

        void publishTrade(HttpParams params);

        void getTradeList(HttpParams params);

        void marketTrade(int day);

        void acceptTrade(HttpParams params);

        void getTodayTradingVolume();
    }
}
