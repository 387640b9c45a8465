/*
 * Supplies the guide screen with FAQ and video lists and records that the user finished the study
 * task. The two list loaders are GETs with caller-built params and a never-expiring cache that is
 * read back only when the network fails. Either callback can therefore deliver a live or a cached
 * list through the same listener method. studyExp is a POST whose response body is ignored, and
 * its success is reported as a bare onStudyExp. All three requests are tagged with this instance,
 * and cancelTag uses that tag to cancel them together.
 */
package com.zalronix.jnb.ui.we.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.FaqListBean;
import com.zalronix.jnb.entity.VideoListBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.view.NewFingerGuideView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class NewFingerGuideImpl implements NewFingerGuideView.Model {
    /**
     * Single listener for all three requests; it is assigned once and must be non-null before any
     * response arrives.
     */
    private IListener iListener;

    public NewFingerGuideImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getListFaq(HttpParams params) {
        // With no explicit cacheKey, OkGo keys the cache on the URL plus its parameters, so each
        // distinct params set keeps its own cached FAQ list.
        OkGo.<LjbResponse<List<FaqListBean>>>get("https://api.app-backend.example/api/Faq/getList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<FaqListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<FaqListBean>>> response) {
                        iListener.getListFaq(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<FaqListBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<FaqListBean>>> response) {
                        super.onCacheSuccess(response);
                        iListener.getListFaq(response.body().getData());
                    }
                });
    }

    @Override
    public void getListVideo(HttpParams params) {
        // Same cache-fallback setup as the FAQ request, with a separate endpoint and therefore
        // separate cache entries.
        OkGo.<LjbResponse<List<VideoListBean>>>get("https://api.app-backend.example/api/Video/getList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<VideoListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<VideoListBean>>> response) {
                        iListener.getListVideo(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<VideoListBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<VideoListBean>>> response) {
                        super.onCacheSuccess(response);
                        iListener.getListVideo(response.body().getData());
                    }
                });
    }

    @Override
    public void studyExp() {
        // Typed as LjbResponse<Object> because only the outcome matters; the parsed body is
        // discarded in onSuccess.
        OkGo.<LjbResponse<Object>>post("https://api.app-backend.example/api/Exp/study")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onStudyExp();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * getListFaq and getListVideo may each fire from a live response or from the cache fallback;
     * onErrorData is shared by all three requests.
     */
    public interface IListener {
        void getListFaq(List<FaqListBean> list);

        void getListVideo(List<VideoListBean> data);

        void onStudyExp();

        void onErrorData(String message);
    }
}
