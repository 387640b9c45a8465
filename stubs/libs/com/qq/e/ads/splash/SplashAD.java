// Plain stand-in for the Tencent GDT ad SDK (not rebuilt): fetchAndShowIn reports a splash that was
// loaded, shown and dismissed, on the main thread, so the app moves on.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;


public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADLoaded(0);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
