// Plain stand-in for the Kuaishou ad SDK (not rebuilt): the stand-in never serves an interstitial ad.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
