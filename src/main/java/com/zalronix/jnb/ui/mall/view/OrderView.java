/*
 * Declares the order feature's contracts. Model and Presenter share the same nine methods: eight
 * order requests that each take an HttpParams, plus cancelTag. View receives the answers under the
 * same names, plus onErrorData.
 */
package com.zalronix.jnb.ui.mall.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.ExpressBean;
import com.zalronix.jnb.entity.OrderInfoBean;
import com.zalronix.jnb.entity.OrderListBean;
import com.zalronix.jnb.entity.PayBean;

import java.util.List;

public class OrderView {
    public interface Model {


        void getOrderList(HttpParams params);

        void getOrderInfo(HttpParams params);

        void cancel(HttpParams params);

        void payment(HttpParams params);

        void remind(HttpParams params);

        void confirm(HttpParams params);

        void getExpress(HttpParams params);

        void remove(HttpParams params);

        void cancelTag();
    }

    public interface View {


        void getOrderList(List<OrderListBean> orderListBeans);

        void getOrderInfo(OrderInfoBean infoBean);

        /**
         * cancel, remind, confirm and remove carry no data, so any record of which order they
         * acted on stays with the caller.
         */
        void cancel();

        /**
         * payment answers with a PayBean, the same type that MallView.View.addOrder receives.
         */
        void payment(PayBean payBean);

        void remind();

        void confirm();

        void getExpress(ExpressBean expressBean);

        void remove();

        void onErrorData(String error);
    }

    public interface Presenter {


        void getOrderList(HttpParams params);

        void getOrderInfo(HttpParams params);

        void cancel(HttpParams params);

        void payment(HttpParams params);

        void remind(HttpParams params);

        void confirm(HttpParams params);

        void getExpress(HttpParams params);

        void remove(HttpParams params);

        void cancelTag();
    }
}
