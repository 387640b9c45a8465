/*
 * Fetches ad lists and single content pages and hands each result to the IListener given to the
 * constructor. Each GET is tagged with this instance, so cancelTag stops whatever it still has
 * running. Each GET also uses a cache that never expires and is read when the network request
 * fails, so callers may receive an older copy through the same listener methods as fresh data.
 * Failures reach onErrorData as the string that StringUtils.isContainChinese derives from the
 * exception message.
 */
package com.zalronix.jnb.ui.mall.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.SinglePageBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.view.AdView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class AdModelImpl implements AdView.Model {
    private IListener iListener;

    public AdModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Cancels only requests started by this object, since each one sets tag(this).
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getAdList(final String cat_id) {
        OkGo.<LjbResponse<List<AdBean>>>get("https://api.mall.example/api/Ads/getAdList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params("cat_id", cat_id)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<AdBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<AdBean>>> response) {
                        iListener.getAdList(response.body().getData(), cat_id);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<AdBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<AdBean>>> response) {
                        super.onCacheSuccess(response);
                        // Cached replies go to the same getAdList callback as live ones.
                        iListener.getAdList(response.body().getData(), cat_id);
                    }
                });
    }

    @Override
    public void getSinglePage(String doc_id) {
        OkGo.<LjbResponse<SinglePageBean>>get("https://api.mall.example/api/Page/single")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params("doc_id", doc_id)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<SinglePageBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SinglePageBean>> response) {
                        iListener.getSinglePage(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<SinglePageBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<SinglePageBean>> response) {
                        super.onCacheSuccess(response);
                        iListener.getSinglePage(response.body().getData());
                    }
                });
    }

    /**
     * Callbacks for the two fetches, plus one error path that both share; onErrorData does not say
     * which request failed.
     */
    public interface IListener {
        void getAdList(List<AdBean> data, String cat_id);

        void getSinglePage(SinglePageBean data);

        void onErrorData(String error_code);
    }
}
