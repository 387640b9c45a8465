// Replacement for OkGo 3.x (com.lzy.okgo): only what this app calls, over okhttp3.
package com.lzy.okgo.cache;

/** DEFAULT and NO_CACHE keep nothing; REQUEST_FAILED_READ_CACHE delivers the last good body when a request fails. */
public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE
}
