/*
 * Groups the three contracts of the feedback screen as nested interfaces. Model and Presenter take
 * the same four request methods. View receives the results: an empty signal after submission, a
 * list of feedback entries, or one entry's detail, with errors as a message.
 */
package com.zalronix.jnb.ui.set.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.FeedBackBean;
import com.zalronix.jnb.entity.FeedBackDetail;

import java.util.List;

public class FeedbackView {

    public interface Model{
        void cancelTag();
        void addFeedBack(HttpParams params);
        void getFeedBackList(HttpParams params);
        void getFeedBackDetail(HttpParams params);
    }

    public interface View{

        void onErrorDatas(String errorMessage);

        /**
         * 提交反馈消息  返回数据
         */
        void addFeedBack();

        /**
         * 获取反馈列表
         *
         * @param feedBackBeans
         */
        void getFeedBackList(List<FeedBackBean> feedBackBeans);

        void getFeedBackDetail(FeedBackDetail feedBackDetail);

    }

    public interface Presenter{
        void cancelTag();
        void addFeedBack(HttpParams params);
        void getFeedBackList(HttpParams params);
        void getFeedBackDetail(HttpParams params);
    }
}
