/*
 * Fetches article lists, article details and message lists with GET requests through OkGo, and
 * passes each result to the IListener. All three use one pattern: the network first, then a
 * never-expiring cached copy when the network fails. Cached data is delivered to the same listener
 * method as a live response. Errors become text through StringUtils.isContainChinese and go to
 * onErrorData, and cancelTag aborts every request tagged with this instance.
 */
package com.zalronix.jnb.ui.main.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.ArticleBean;
import com.zalronix.jnb.entity.ArticleDetailsBean;
import com.zalronix.jnb.entity.OtherNewsBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.main.view.NewsView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class NewsModelImpl implements NewsView.Model {
    private IListener iListener;

    public NewsModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getArticleList(HttpParams params) {
        // The request params are part of the GET request, so pages requested with different params
        // keep separate cached copies.
        OkGo.<LjbResponse<List<ArticleBean>>>get("https://api.stepmall.example/api/Article/getArticleList").tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//不过期
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<ArticleBean>>>() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<List<ArticleBean>>> response) {
                        // getData() is passed on unchanged, so an empty or null list reaches the
                        // listener as it is.
                        iListener.getArticleList(response.body().getData());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<List<ArticleBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<LjbResponse<List<ArticleBean>>> response) {
                        // Fallback data from the cache uses the same callback as live data, so
                        // stale entries arrive the same way as fresh ones.
                        super.onCacheSuccess(response);
                        iListener.getArticleList(response.body().getData());
                    }
                });
    }

    @Override
    public void getArticleDetail(HttpParams params) {
        // Details are cached for offline reading like the lists, and the caller's params choose
        // the article.
        OkGo.<LjbResponse<ArticleDetailsBean>>get("https://api.stepmall.example/api/Article/getArticleDetail").tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//不过期
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<ArticleDetailsBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<ArticleDetailsBean>> response) {
                        iListener.getArticleDetail(response.body().getData());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<ArticleDetailsBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<LjbResponse<ArticleDetailsBean>> response) {
                        super.onCacheSuccess(response);
                        iListener.getArticleDetail(response.body().getData());
                    }
                });
    }

    @Override
    public void getMsgList(HttpParams params) {
        // Messages follow the same GET-and-cache path as articles, so the message list also falls
        // back to its last stored copy.
        OkGo.<LjbResponse<List<OtherNewsBean>>>get("https://api.stepmall.example/api/Message/getMsgList").tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//不过期
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<OtherNewsBean>>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<List<OtherNewsBean>>> response) {
                        iListener.getMsgList(response.body().getData());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<List<OtherNewsBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<LjbResponse<List<OtherNewsBean>>> response) {
                        super.onCacheSuccess(response);
                        iListener.getMsgList(response.body().getData());
                    }
                });
    }

    /**
     * There is one method per request, plus onErrorData, which all three requests share. The
     * listener cannot tell from the error text alone which request failed.
     */
    public interface IListener {

        void getArticleList(List<ArticleBean> articleBeans);

        void getArticleDetail(ArticleDetailsBean detailsBean);

        void getMsgList(List<OtherNewsBean> messages);

        void onErrorData(String data);
    }
}
