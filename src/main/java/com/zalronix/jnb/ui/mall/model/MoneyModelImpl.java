/*
 * Fetches a store's money log list and passes it to the IListener given to the constructor. The
 * GET is tagged with this instance for cancelTag and uses a cache that never expires and is read
 * back when the network request fails. Failures reach onErrorData as the string that
 * StringUtils.isContainChinese derives from the exception message.
 */
package com.zalronix.jnb.ui.mall.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.MoneyLogListBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.view.MoneyLogView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class MoneyModelImpl implements MoneyLogView.Model {
    private IListener iListener;

    public MoneyModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Cancels only requests started by this model, since the request sets tag(this).
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 获取店铺资金记录列表
     */
    @Override
    public void getStoreMoneyLog(HttpParams params) {
        OkGo.<LjbResponse<List<MoneyLogListBean>>>get("https://api.mall.example/api/Store/getStoreMoneyLog")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<MoneyLogListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<MoneyLogListBean>>> response) {
                        // Cached and live pages both reach getStoreMoneyLog, so the listener cannot
                        // tell them apart.
                        iListener.getStoreMoneyLog(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<MoneyLogListBean>>> response) {
                        super.onError(response);
                        // The listener gets a string derived from the exception message, not the
                        // exception, and no sign of which request failed.
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<MoneyLogListBean>>> response) {
                        super.onCacheSuccess(response);
                        // Runs after the base class's onCacheSuccess and feeds the same listener
                        // method as a live reply.
                        iListener.getStoreMoneyLog(response.body().getData());
                    }
                });
    }

    /**
     * Callbacks for the one request this model makes, plus its error path.
     */
    public interface IListener {
        void getStoreMoneyLog(List<MoneyLogListBean> data);

        void onErrorData(String error_code);
    }
}
