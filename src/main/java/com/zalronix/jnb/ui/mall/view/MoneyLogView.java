package com.zalronix.jnb.ui.mall.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.MoneyLogListBean;

import java.util.List;

/**
 * Model and Presenter match. View receives MoneyLogListBean entries through a method named
 * getOrderList.
 */
public class MoneyLogView {
    public interface Model {


        void getOrderList(HttpParams params);

        void cancelTag();
    }

    public interface View {


        void getOrderList(List<MoneyLogListBean> orderListBeans);

        void onErrorData(String error);
    }

    public interface Presenter {


        void getOrderList(HttpParams params);

        void cancelTag();
    }
}
