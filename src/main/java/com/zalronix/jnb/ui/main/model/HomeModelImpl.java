/*
 * Sends the home screen's network requests through OkGo and reports each outcome to the IListener
 * given at construction: step sync, diamond collection, ranking list and user profile. Every
 * request is tagged with this instance, so cancelTag aborts them all together. Results arrive
 * later in the JsonCallback hooks, not as return values. On error, the exception message is passed
 * through StringUtils.isContainChinese and the text goes to onErrorData.
 */
package com.zalronix.jnb.ui.main.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.api.BussConstant;
import com.zalronix.jnb.entity.RankingListBean;
import com.zalronix.jnb.entity.ReceiveDiamondBean;
import com.zalronix.jnb.entity.TodayDiamond;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.main.view.HomeView;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

public class HomeModelImpl implements HomeView.Model {
    /**
     * Receives every result and error text produced by the requests below.
     */
    private IListener iListener;

    public HomeModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Cancels every request this instance started, because each one is tagged with this.
        // Requests from other models use their own tags and are not affected.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void syncSteps(final int step) {
        // The step count is sent as a string form parameter; for example, 8500 goes out as
        // steps=8500.
        HttpParams params = new HttpParams();
        params.put("steps", step + "");
        OkGo.<LjbResponse<TodayDiamond>>post("https://api.stepmall.example/api/Task/syncSteps").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<TodayDiamond>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<TodayDiamond>> response) {
                        // Every branch below ends in syncSteps with isFailed false, because a
                        // response did arrive. The diamond string is empty unless the reply
                        // carries data with a non-null diamond, and a null body reports a fixed
                        // message through onErrorData.
                        if (response.body() != null) {
                            // The two known error codes are checked before the data, so an error
                            // reply never passes on a diamond value. Both show the server message
                            // as a toast.
                            if (response.body().getCode() == BussConstant.SYNC_STEPS_ERROR_SUBMIT_ERROR) {
                                ToastUtils.showShort(response.body().getMsg());
                                iListener.syncSteps(step, "", false);
                            } else if (response.body().getCode() == BussConstant.SYNC_STEPS_ERROR_SUBMIT_FREQUENT) {
                                ToastUtils.showShort(response.body().getMsg());
                                iListener.syncSteps(step, "", false);
                            } else if (null != response.body().getData() && null != response.body().getData().getDiamond()) {
                                ToastUtils.showShort(response.body().getMsg());
                                iListener.syncSteps(step, response.body().getData().getDiamond(), false);
                            } else {
                                // A reply with no diamond sends its message to onErrorData instead
                                // of a toast, so the listener decides how to show it.
                                iListener.onErrorData(response.body().getMsg());
                                iListener.syncSteps(step, "", false);
                            }
                        } else {
                            iListener.onErrorData("提交成功");
                            iListener.syncSteps(step, "", false);
                        }


                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<TodayDiamond>> response) {
                        // This is the only path that reports isFailed true, so the listener can
                        // tell a request that never completed from one the server answered.
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                        iListener.syncSteps(step, "", true);
                    }
                });
    }

    @Override
    public void receiveDiamond(HttpParams params) {
        // The caller builds the parameters, and the data object goes to the listener with no code
        // check here.
        OkGo.<LjbResponse<ReceiveDiamondBean>>post("https://api.stepmall.example/api/Diamond/receive").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<ReceiveDiamondBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<ReceiveDiamondBean>> response) {
                        iListener.receiveDiamond(response.body().getData());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<ReceiveDiamondBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getRankingList(HttpParams params) {
        // REQUEST_FAILED_READ_CACHE tries the network first and falls back to a stored copy when
        // that fails. CACHE_NEVER_EXPIRE lets that copy be used however old it is.
        OkGo.<LjbResponse<List<RankingListBean>>>post("https://api.stepmall.example/api/Ranking/getRankingList").tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//不过期
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<RankingListBean>>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<List<RankingListBean>>> response) {
                        iListener.getRankingList(response.body().getData());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<List<RankingListBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<LjbResponse<List<RankingListBean>>> response) {
                        super.onCacheSuccess(response);
                        iListener.getRankingList(response.body().getData());
                    }
                });
    }

    @Override
    public void getUserInfo() {
        OkGo.<LjbResponse<UserInfoBean>>post("https://api.stepmall.example/api/User/getUserInfo").tag(this)
                .execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<UserInfoBean>> response) {
                        // The profile reaches the listener before CommonUtil.saveUserInfo stores
                        // it. MeModelImpl does these two steps in the opposite order.
                        UserInfoBean userInfoBean = response.body().getData();
                        iListener.getUserInfo(userInfoBean);
                        CommonUtil.saveUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<UserInfoBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    public interface IListener {

        /**
         * diamond is empty whenever no reward came back. isFailed is true only when the request
         * itself errored.
         */
        void syncSteps(int step, String diamond, boolean isFailed);

        void receiveDiamond(ReceiveDiamondBean receiveDiamondBean);

        void getRankingList(List<RankingListBean> rankingListBeans);

        void getUserInfo(UserInfoBean userInfoBean);

        void onErrorData(String data);
    }
}
