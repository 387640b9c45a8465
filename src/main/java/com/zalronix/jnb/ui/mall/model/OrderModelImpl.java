/*
 * Issues order-related HTTP calls through OkGo and passes each outcome to the IListener given at
 * construction. Every request is tagged with this instance, so cancelTag stops all of its
 * in-flight calls at once. On success, data calls pass LjbResponse.getData() to the matching
 * listener method, and action calls only report that they finished. Every failure goes to
 * onErrorData with the exception message run through StringUtils.isContainChinese. The three read
 * calls (order list, order info, express) fall back to a never-expiring cache when the network
 * fails; the action calls use no cache.
 */
package com.zalronix.jnb.ui.mall.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.zalronix.jnb.entity.ExpressBean;
import com.zalronix.jnb.entity.OrderInfoBean;
import com.zalronix.jnb.entity.OrderListBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.view.OrderView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

/**
 * Implements OrderView.Model; every callback dereferences iListener, so the listener passed in
 * must be non-null by the time any request completes.
 */
public class OrderModelImpl implements OrderView.Model {

    /**
     * Receives every result and error; set once in the constructor and never replaced.
     */
    private IListener iListener;

    public OrderModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // The tag is this instance itself, so only requests built here with tag(this) are
        // cancelled; other OrderModelImpl instances keep theirs.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getOrderList(HttpParams params) {
        // REQUEST_FAILED_READ_CACHE tries the network first and reads the stored copy only when
        // that fails; CACHE_NEVER_EXPIRE keeps that copy usable with no age limit.
        GetRequest<LjbResponse<List<OrderListBean>>> request = OkGo.<LjbResponse<List<OrderListBean>>>get("https://api.mall.example/api/Order/getList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        request.execute(new JsonCallback<LjbResponse<List<OrderListBean>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<OrderListBean>>> response) {
                // onCacheSuccess calls this same listener method, so the listener cannot tell
                // fresh data from cached data.
                iListener.getOrderList(response.body().getData());
            }

            @Override
            public void onError(Response<LjbResponse<List<OrderListBean>>> response) {
                super.onError(response);
                // super.onError runs first so the base callback's own handling happens before the
                // listener is told; the listener gets the String that StringUtils.isContainChinese
                // returns for the exception message.
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }

            @Override
            public void onCacheSuccess(Response<LjbResponse<List<OrderListBean>>> response) {
                super.onCacheSuccess(response);
                // Reached when the network request fails and a cached copy exists, delivering the
                // stored data as if it were a normal result.
                iListener.getOrderList(response.body().getData());
            }
        });
    }

    @Override
    public void getOrderInfo(HttpParams params) {
        // Same network-first, cache-on-failure setup as the order list, applied to the details of
        // one order.
        GetRequest<LjbResponse<OrderInfoBean>> request = OkGo.<LjbResponse<OrderInfoBean>>get("https://api.mall.example/api/Order/getInfo")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        request.execute(new JsonCallback<LjbResponse<OrderInfoBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<OrderInfoBean>> response) {
                iListener.getOrderInfo(response.body().getData());
            }

            @Override
            public void onError(Response<LjbResponse<OrderInfoBean>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }

            @Override
            public void onCacheSuccess(Response<LjbResponse<OrderInfoBean>> response) {
                super.onCacheSuccess(response);
                iListener.getOrderInfo(response.body().getData());
            }
        });
    }

    @Override
    public void cancel(HttpParams params) {
        // State-changing call with no cache mode set, so a failure goes to onError instead of
        // replaying an earlier response.
        GetRequest<LjbResponse<Object>> request = OkGo.<LjbResponse<Object>>get("https://api.mall.example/api/Order/cancel")
                .tag(this)
                .params(params);
        request.execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                // The response payload is ignored; only completion is reported.
                iListener.cancel();
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    @Override
    public void payment(HttpParams params) {
        // The only POST in this class; OkGo sends params as a form body rather than a query
        // string, and the returned PayBean goes to the listener.
        PostRequest<LjbResponse<PayBean>> request = OkGo.<LjbResponse<PayBean>>post("https://api.mall.example/api/Order/payment")
                .tag(this)
                .params(params);
        request.execute(new JsonCallback<LjbResponse<PayBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<PayBean>> response) {
                iListener.payment(response.body().getData());
            }

            @Override
            public void onError(Response<LjbResponse<PayBean>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    @Override
    public void remind(HttpParams params) {
        // Uncached GET like cancel; success carries no data to the listener.
        GetRequest<LjbResponse<Object>> request = OkGo.<LjbResponse<Object>>get("https://api.mall.example/api/Order/remind")
                .tag(this)
                .params(params);
        request.execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                iListener.remind();
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    @Override
    public void confirm(HttpParams params) {
        // Uncached GET; a failed request reports an error rather than any stored result.
        GetRequest<LjbResponse<Object>> request = OkGo.<LjbResponse<Object>>get("https://api.mall.example/api/Order/confirm")
                .tag(this)
                .params(params);
        request.execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                iListener.confirm();
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    @Override
    public void getExpress(HttpParams params) {
        // Uses the same never-expiring, read-on-failure cache as the other read calls, so express
        // data can still show when the network is down.
        GetRequest<LjbResponse<ExpressBean>> request = OkGo.<LjbResponse<ExpressBean>>get("https://api.mall.example/api/Order/getExpress")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        request.execute(new JsonCallback<LjbResponse<ExpressBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<ExpressBean>> response) {
                iListener.getExpress(response.body().getData());
            }

            @Override
            public void onError(Response<LjbResponse<ExpressBean>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }

            @Override
            public void onCacheSuccess(Response<LjbResponse<ExpressBean>> response) {
                super.onCacheSuccess(response);
                iListener.getExpress(response.body().getData());
            }
        });
    }

    @Override
    public void remove(HttpParams params) {
        // Uncached GET; the listener's remove() is called only after the server call succeeds.
        GetRequest<LjbResponse<Object>> request = OkGo.<LjbResponse<Object>>get("https://api.mall.example/api/Order/remove")
                .tag(this)
                .params(params);
        request.execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                iListener.remove();
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    /**
     * One method per request type plus a shared onErrorData; data methods may receive the network
     * result or the cached result.
     */
    public interface IListener {
        void getOrderList(List<OrderListBean> data);

        void getOrderInfo(OrderInfoBean data);

        void payment(PayBean data);

        void cancel();

        void remind();

        void confirm();

        void getExpress(ExpressBean data);

        void remove();

        void onErrorData(String errorMsg);
    }
}
