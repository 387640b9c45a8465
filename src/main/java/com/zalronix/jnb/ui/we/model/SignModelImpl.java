/*
 * Drives the sign-in and experience screen. It loads the experience configuration and the
 * experience and activity logs, and reports two actions: daily sign-in and finishing a rewarded
 * ad. The read calls (indexExp, getExpLog, getActiveLog) use a never-expiring cache that is
 * consulted only when the network fails, so their listener methods can receive live or stored
 * data. The action calls (signExp, finishStimulateAds) are uncached GETs whose body is ignored,
 * and their success is a no-argument callback. Every request is tagged with this instance so
 * cancelTag cancels them together, and all failures funnel into one onErrorData.
 */
package com.zalronix.jnb.ui.we.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.ActiveLogBean;
import com.zalronix.jnb.entity.ExpConfigBean;
import com.zalronix.jnb.entity.ExpLogBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.view.SignView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class SignModelImpl implements SignView.Model {
    /**
     * Receives all six callback kinds; it is assigned once and used without a check in every
     * callback.
     */
    private IListener iListener;

    public SignModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void indexExp() {
        // The config request takes no params, so it has one cache entry; a failed refresh replays
        // the last stored config through indexExp.
        OkGo.<LjbResponse<ExpConfigBean>>get("https://api.app-backend.example/api/Exp/config")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<ExpConfigBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<ExpConfigBean>> response) {
                        iListener.indexExp(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<ExpConfigBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<ExpConfigBean>> response) {
                        super.onCacheSuccess(response);
                        iListener.indexExp(response.body().getData());
                    }
                });
    }

    @Override
    public void signExp() {
        // No cache mode is set, so a failed sign-in is never masked by stored data and goes to
        // onErrorData.
        OkGo.<LjbResponse<Object>>get("https://api.app-backend.example/api/Exp/sign")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // The body is parsed into LjbResponse<Object> but never read; reaching
                        // onSuccess alone counts as a successful sign-in.
                        iListener.onSignExp();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getExpLog(HttpParams params) {
        // Params are sent as query parameters and, with no explicit cacheKey, become part of the
        // cache key, so each page of the log is cached separately. Example: an offline request for
        // a page loaded earlier returns that stored page through onCacheSuccess.
        OkGo.<LjbResponse<List<ExpLogBean>>>get("https://api.app-backend.example/api/User/getExpLog")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<ExpLogBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<ExpLogBean>>> response) {
                        iListener.getExpLog(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<ExpLogBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<ExpLogBean>>> response) {
                        super.onCacheSuccess(response);
                        iListener.getExpLog(response.body().getData());
                    }
                });
    }

    @Override
    public void finishStimulateAds() {
        // Same uncached, body-ignored pattern as signExp; success is reported through
        // onFinishStimulateAds.
        OkGo.<LjbResponse<Object>>get("https://api.app-backend.example/api/Exp/stimulate")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onFinishStimulateAds();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getActiveLog(HttpParams params) {
        // Mirrors getExpLog with a different endpoint and element type, including the cache
        // fallback into getActiveLog.
        OkGo.<LjbResponse<List<ActiveLogBean>>>get("https://api.app-backend.example/api/User/getActiveLog")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<ActiveLogBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<ActiveLogBean>>> response) {
                        iListener.getActiveLog(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<ActiveLogBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<ActiveLogBean>>> response) {
                        super.onCacheSuccess(response);
                        iListener.getActiveLog(response.body().getData());
                    }
                });
    }

    /**
     * The method order here differs from the request order in the class; a request is linked to
     * its callback only by the call inside its JsonCallback.
     */
    public interface IListener {
        void indexExp(ExpConfigBean expConfigBean);

        void getExpLog(List<ExpLogBean> data);

        void onSignExp();

        void onFinishStimulateAds();

        void onErrorData(String message);

        void getActiveLog(List<ActiveLogBean> data);
    }
}
