// Plain stand-in for the Kuaishou ad SDK (not rebuilt): the stand-in never serves a feed ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {

    View getFeedView(Context context);
}
