/*
 * Declares the profile screen's contracts. Model and Presenter share the same six methods,
 * cancelTag plus five that start requests from HttpParams. View gets one result callback per
 * request, where only verifyOriginalMobile carries data, and failures come through onErrorData.
 */
package com.zalronix.jnb.ui.set.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.VerifyMobileBean;

public class PersonalView {

    public interface Model{
        void cancelTag();
        void editUser(HttpParams params);
        void verifyOriginalMobile(HttpParams params);
        void bindNewMobile(HttpParams params);
        void withdrawal(HttpParams params);
        void addFeedBack(HttpParams params);
    }

    public interface View{
        void onErrorData(String errorMessage);
        /**
         * 修改个人资料
         */
        void editUser();

        void verifyOriginalMobile(VerifyMobileBean verifyMobile);

        /**
         * Signals that the new number was bound; it carries no data.
         */
        void bindNewMobile();

        /**
         * 注销账户
         */
        void withdrawal();

        /**
         * 提交反馈消息
         */
        void addFeedBack();
    }

    public interface Presenter{
        void cancelTag();
        void editUser(HttpParams params);
        void verifyOriginalMobile(HttpParams params);
        void bindNewMobile(HttpParams params);
        void withdrawal(HttpParams params);
        void addFeedBack(HttpParams params);
    }
}
