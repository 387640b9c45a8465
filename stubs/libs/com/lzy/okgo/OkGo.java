// Replacement for OkGo 3.x (com.lzy.okgo): only what this app calls, over okhttp3.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point: holds the OkHttpClient, the headers sent with every request, the bodies kept for
 * REQUEST_FAILED_READ_CACHE and the in-flight calls by tag.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).build();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final Map<String, CacheEntity<String>> cache = new HashMap<>();
    private final Map<Call, Object> calls = new HashMap<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * A fresh start of the app begins with no common headers and no cached bodies, so call this
     * before adding headers.
     */
    public OkGo init(Application app) {
        context = app;
        synchronized (this) {
            commonHeaders.clear();
            cache.clear();
        }
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Context getContext() {
        return context;
    }

    /** Merges into the common headers; a key put again replaces the earlier value. */
    public synchronized OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public synchronized HttpHeaders getCommonHeaders() {
        return new HttpHeaders().put(commonHeaders);
    }

    /** Cancels every call started with this tag that has not delivered yet; it delivers nothing. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        List<Call> matched = new ArrayList<>();
        synchronized (calls) {
            for (Map.Entry<Call, Object> e : calls.entrySet()) {
                if (tag.equals(e.getValue())) matched.add(e.getKey());
            }
            for (Call call : matched) calls.remove(call);
        }
        for (Call call : matched) call.cancel();
    }

    public void addCall(Call call, Object tag) {
        synchronized (calls) {
            calls.put(call, tag);
        }
    }

    public void removeCall(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    public synchronized void putCache(String key, String body) {
        cache.put(key, new CacheEntity<>(body, System.currentTimeMillis()));
    }

    /** The kept body, or null when none or older than cacheTime (a cacheTime below 0 never expires). */
    public synchronized String getCache(String key, long cacheTime) {
        CacheEntity<String> entity = cache.get(key);
        if (entity == null || cacheTime >= 0 && System.currentTimeMillis() - entity.getTime() > cacheTime) {
            return null;
        }
        return entity.getData();
    }
}
