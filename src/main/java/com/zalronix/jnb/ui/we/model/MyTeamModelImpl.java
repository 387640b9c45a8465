/*
 * Loads the user's referral team list and team power summary and reports them to an IListener.
 * Both calls are asynchronous OkGo GETs tagged with this instance, so cancelTag can drop them
 * together. The referral list is cached indefinitely and replayed from the cache when the network
 * request fails. As a result, referralsTeam may receive stored data with no sign that it came from
 * the cache.
 */
package com.zalronix.jnb.ui.we.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.PowerTeamBean;
import com.zalronix.jnb.entity.TeamBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.view.MyTeamView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class MyTeamModelImpl implements MyTeamView.Model {
    private IListener iListener;

    public MyTeamModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void referralsTeam(HttpParams params) {
        // REQUEST_FAILED_READ_CACHE tries the network first and falls back to the stored entry
        // only on failure, and CACHE_NEVER_EXPIRE keeps that entry usable however old it is.
        // Example: a load succeeds online and is stored, a later load fails offline, and the
        // stored list is delivered through onCacheSuccess.
        OkGo.<LjbResponse<List<TeamBean>>>get("https://api.app-backend.example/api/Team/referrals")
                .tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<TeamBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<TeamBean>>> response) {
                        iListener.referralsTeam(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<TeamBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<TeamBean>>> response) {
                        super.onCacheSuccess(response);
                        iListener.referralsTeam(response.body().getData());
                    }
                });
    }

    @Override
    public void powerTeam() {
        // No params and no cache settings, so power data is always fetched live and a failure only
        // reaches onErrorData.
        OkGo.<LjbResponse<PowerTeamBean>>get("https://api.app-backend.example/api/Team/power")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<PowerTeamBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PowerTeamBean>> response) {
                        iListener.powerTeam(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<PowerTeamBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    public interface IListener {
        void referralsTeam(List<TeamBean> data);

        void powerTeam(PowerTeamBean powerTeamBean);

        void onErrorData(String message);
    }
}
