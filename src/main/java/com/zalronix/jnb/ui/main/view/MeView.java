package com.zalronix.jnb.ui.main.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.UserInfoBean;

/**
 * Contract for the user info shown on the "me" tab and the screens that reuse it. refreshToken
 * reports nothing back to the view.
 */
public class MeView {
    public interface Model {
        void cancelTag();

        //用户信息
        void getUserInfo();

        //刷新token
        void refreshToken(HttpParams params);
    }

    public interface View {
        void onErrorData(String errorData);

        void getUserInfo(UserInfoBean userInfoBean);
    }

    public interface Presenter {
        void cancelTag();

        void getUserInfo();

        void refreshToken(HttpParams params);
    }
}
