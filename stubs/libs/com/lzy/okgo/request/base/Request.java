// Replacement for OkGo 3.x (com.lzy.okgo): only what this app calls, over okhttp3.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/**
 * A request being built. execute() sends it with the common headers, converts the body on the
 * network thread and reports on the main thread; a call cancelled by tag reports nothing.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected long cacheTime = CacheEntity.CACHE_NEVER_EXPIRE;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    /** The okhttp request for this url, method, parameters and headers. */
    protected abstract okhttp3.Request.Builder generateRequest() throws Exception;

    public void execute(final Callback<T> callback) {
        // onStart runs here, synchronously on the thread that called execute; OkGo posts it to the
        // main thread.
        callback.onStart(this);
        final OkGo okGo = OkGo.getInstance();
        final String key = cacheKey != null ? cacheKey : url + "?" + params.sortedQuery();
        final Call call;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            for (Map.Entry<String, String> e : okGo.getCommonHeaders().headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            call = okGo.getOkHttpClient().newCall(builder.build());
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onError(Response.<T>error(false, null, null, e));
                callback.onFinish();
            });
            return;
        }
        okGo.addCall(call, tag);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(callback, c, null, e, key);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    // Any status outside 200 to 299 is an error here, thrown as
                    // IllegalStateException; OkGo fails only 404 and codes of 500 and up, with its
                    // own HttpException, and hands other codes to convertResponse.
                    if (!raw.isSuccessful()) throw new IllegalStateException("network error: " + raw.code());
                    okhttp3.Response response = raw;
                    String text = null;
                    if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                        MediaType type = raw.body().contentType();
                        text = raw.body().string();
                        response = raw.newBuilder().body(ResponseBody.create(type, text)).build();
                    }
                    T body = callback.convertResponse(response);
                    // The body text is kept only in memory in this stub and is lost when the
                    // process ends; OkGo stores its cache in a database.
                    if (text != null) okGo.putCache(key, text);
                    deliver(c, () -> callback.onSuccess(Response.success(false, body, c, raw)), callback);
                } catch (Throwable t) {
                    failed(callback, c, raw, t, key);
                } finally {
                    raw.close();
                }
            }
        });
    }

    /** Delivers the kept body to onCacheSuccess when this mode allows it, else the error to onError. */
    private void failed(Callback<T> callback, Call call, okhttp3.Response raw, Throwable error, String key) {
        String text = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? OkGo.getInstance().getCache(key, cacheTime) : null;
        if (text != null && !call.isCanceled()) {
            okhttp3.Response cached = new okhttp3.Response.Builder().request(call.request())
                    .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), text)).build();
            try {
                T body = callback.convertResponse(cached);
                deliver(call, () -> callback.onCacheSuccess(Response.success(true, body, call, cached)), callback);
                return;
            } catch (Throwable ignored) {
                // The kept body no longer converts: report the request's own error.
            }
        }
        deliver(call, () -> callback.onError(Response.<T>error(false, call, raw, error)), callback);
    }

    private void deliver(Call call, Runnable result, Callback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            OkGo.getInstance().removeCall(call);
            if (call.isCanceled()) return;
            result.run();
            callback.onFinish();
        });
    }
}
