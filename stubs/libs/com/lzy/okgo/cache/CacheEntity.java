// Replacement for OkGo 3.x (com.lzy.okgo): only what this app calls, over okhttp3.
package com.lzy.okgo.cache;

/** A kept response body with the time it was stored. */
public class CacheEntity<T> {
    public static final long CACHE_NEVER_EXPIRE = -1;

    private final T data;
    private final long time;

    public CacheEntity(T data, long time) {
        this.data = data;
        this.time = time;
    }

    public T getData() {
        return data;
    }

    public long getTime() {
        return time;
    }
}
