/*
 * Initialises the KsAdSDK with a fixed app ID, name, key and web key, a night-theme style asset
 * file, notifications shown and debug mode on.
 */
package com.zalronix.jnb.utils;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * SDK初始化
 **/
public final class AdSDKInitUtil {

    static final private String TAG = "AdSDKInitUtil";

    static final private String APP_KEY = "YOUR_KS_APP_KEY";

    static final private String APP_WB_KEY = "YOUR_KS_APP_WEB_KEY";

    /**
     * Hands the given context straight to KsAdSDK.init; every setting is fixed here and callers
     * cannot alter any of them.
     */
    public static void initSDK(Context appContext) {
        KsAdSDK.init(appContext, new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("测试demo")
                .appKey(APP_KEY)
                .appWebKey(APP_WB_KEY)
                .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                .showNotification(true)
                .debug(true)
                .build());
    }
}
