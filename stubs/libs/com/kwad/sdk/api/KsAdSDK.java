// Plain stand-in for the Kuaishou ad SDK (not rebuilt): serves no real ads; init does nothing and
// the load manager answers each request so the app moves on.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, SdkConfig config) {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
