/*
 * Loads the about-page content and passes it to an IListener; errors go through
 * StringUtils.isContainChinese to onErrorData.
 */
package com.zalronix.jnb.ui.we.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.AboutPageBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.view.OtherView;
import com.zalronix.jnb.utils.StringUtils;

public class OtherModelImpl implements OtherView.Model {
    private IListener iListener;

    public OtherModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Cancels the about-page request if it is still pending, since that is the only request
        // this instance tags.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void aboutPage() {
        // CacheMode.NO_CACHE makes OkGo neither read nor write the cache for this request, so
        // every call is a live network request.
        OkGo.<LjbResponse<AboutPageBean>>get("https://api.app-backend.example/api/Page/about")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new JsonCallback<LjbResponse<AboutPageBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<AboutPageBean>> response) {
                        // The page data is unwrapped from the envelope and forwarded as is; a
                        // network failure reaches the listener only through onErrorData.
                        iListener.aboutPage(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<AboutPageBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<AboutPageBean>> response) {
                        super.onCacheSuccess(response);
                        iListener.aboutPage(response.body().getData());
                    }
                });
    }

    /**
     * Two-method contract: one method for the page content and one shared error message.
     */
    public interface IListener {
        void aboutPage(AboutPageBean aboutPageBean);

        void onErrorData(String message);
    }
}
