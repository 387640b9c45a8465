// Replacement for OkGo 3.x (com.lzy.okgo): only what this app calls, over okhttp3.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers by name; putting a name again replaces its value. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public HttpHeaders put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
        return this;
    }

    public void clear() {
        headersMap.clear();
    }
}
