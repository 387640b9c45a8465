package com.zalronix.jnb.ui.mall.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.MoneyLogListBean;

import java.util.List;

/**
 * Model and Presenter match. View receives MoneyLogListBean entries through a method named
 * getStoreMoneyLog.
 */
public class MoneyLogView {
    public interface Model {


        void getStoreMoneyLog(HttpParams params);

        void cancelTag();
    }

    public interface View {


        void getStoreMoneyLog(List<MoneyLogListBean> moneyLogs);

        void onErrorData(String error);
    }

    public interface Presenter {


        void getStoreMoneyLog(HttpParams params);

        void cancelTag();
    }
}
