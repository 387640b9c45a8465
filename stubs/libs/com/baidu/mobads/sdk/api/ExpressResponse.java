// Plain stand-in for the Baidu Mobads SDK (not rebuilt): an express ad, which the stand-in never serves.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface ExpressResponse {

    View getExpressAdView();

    void render();
}
