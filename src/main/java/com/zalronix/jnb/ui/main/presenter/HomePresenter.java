/*
 * Connects a home screen view to HomeModelImpl in both directions. Calls from the view for step
 * syncing, diamond receiving, the ranking list and user info are forwarded unchanged to the model.
 * The model's results come back through same-named IListener overloads, which hand them straight
 * to the view. The model is built in the constructor with this presenter as its listener, so that
 * is the only route by which results and error strings reach the view.
 */
package com.zalronix.jnb.ui.main.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.RankingListBean;
import com.zalronix.jnb.entity.ReceiveDiamondBean;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.ui.main.model.HomeModelImpl;
import com.zalronix.jnb.ui.main.view.HomeView;

import java.util.List;

public class HomePresenter implements HomeView.Presenter, HomeModelImpl.IListener {

    private HomeView.View view;
    private HomeModelImpl model;

    public HomePresenter(HomeView.View view)
    {
        this.view = view;
        model = new HomeModelImpl(this);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void onErrorData(String onErrorData) {
        view.onErrorData(onErrorData);
    }

    @Override
    public void syncSteps(int step) {
        model.syncSteps(step);
    }

    /**
     * Result side of syncSteps: the step count, the diamond string and the failure flag reach the
     * view unchanged.
     */
    @Override
    public void syncSteps(int step, String diamond, boolean isFailed) {
        view.syncSteps(step, diamond,isFailed);
    }

    @Override
    public void receiveDiamond(HttpParams params) {
        model.receiveDiamond(params);
    }

    @Override
    public void receiveDiamond(ReceiveDiamondBean todayDiamond) {
        view.receiveDiamond(todayDiamond);
    }

    @Override
    public void getRankingList(HttpParams params) {
        model.getRankingList(params);
    }

    @Override
    public void getRankingList(List<RankingListBean> rankingListBeans) {
        view.getRankingList(rankingListBeans);
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        view.getUserInfo(userInfoBean);
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo();
    }
}
