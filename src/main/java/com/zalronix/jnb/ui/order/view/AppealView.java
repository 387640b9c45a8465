/*
 * Groups the three contracts of the appeal screen so the model, presenter and view agree on method
 * names: Model and Presenter take request parameters, and View receives the outcome.
 */
package com.zalronix.jnb.ui.order.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.ComplainBean;
import com.zalronix.jnb.entity.ComplainDetailBean;

import java.util.List;

public class AppealView {

    public interface Model {

        //查询申诉列表
        void getListComplain(HttpParams params);

        //查询详情
        void getDetailComplain(HttpParams params);

        //发布申诉
        void publishComplain(HttpParams params);

        //撤销申诉
        void cancelComplain(HttpParams params);

        void cancelTag();

    }


    public interface Presenter {

        //查询申诉列表
        void getListComplain(HttpParams params);

        //查询详情
        void getDetailComplain(HttpParams params);

        //发布申诉
        void publishComplain(HttpParams params);

        //撤销申诉
        void cancelComplain(HttpParams params);

        void cancelTag();
    }


    /**
     * Called by AppealPresenter when the model reports back; publishComplain and cancelComplain
     * carry no data, only the fact that the model answered.
     */
    public interface View {

        void onErrorData(String error);

        void getListComplain(List<ComplainBean> complainBeans);

        void getDetailComplain(ComplainDetailBean complainDetailBean);

        void publishComplain();

        void cancelComplain();

    }
}
