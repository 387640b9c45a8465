package com.zalronix.jnb.ui.main.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.RankingListBean;
import com.zalronix.jnb.entity.ReceiveDiamondBean;
import com.zalronix.jnb.entity.UserInfoBean;

import java.util.List;

/**
 * Contract for the home screen (steps, points and ranking). Model issues the requests, Presenter
 * exposes the same calls to the view, and View receives the results.
 */
public class HomeView {
    public interface Model {
        /**
         * Cancels all requests still pending that were started through this model.
         */
        void cancelTag();

        //同步步数
        void syncSteps(int step);

        //领取积分
        void receiveDiamond(HttpParams params);

        //排行榜
        void getRankingList(HttpParams params);

        //用户信息
        void getUserInfo();
    }

    public interface View {
        void onErrorData(String errorData);

        /**
         * isFailed is true only when the request itself failed; diamond is "" unless the server
         * returned one.
         */
        void syncSteps(int step, String diamond, boolean isFailed);

        void receiveDiamond(ReceiveDiamondBean receiveDiamondBean);

        void getRankingList(List<RankingListBean> rankingListBeans);

        void getUserInfo(UserInfoBean userInfoBean);
    }

    /**
     * Mirrors Model, so the presenter can forward every call unchanged.
     */
    public interface Presenter {
        void cancelTag();

        void syncSteps(int step);

        void receiveDiamond(HttpParams params);

        void getRankingList(HttpParams params);

        void getUserInfo();
    }
}
