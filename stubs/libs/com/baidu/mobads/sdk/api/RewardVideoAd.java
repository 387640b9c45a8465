// Plain stand-in for the Baidu Mobads SDK (not rebuilt): no video is played; load reports loaded,
// the first show() reports shown, reward verified, completion and close, on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {

    private final RewardVideoAdListener listener;
    private boolean shown;

    public RewardVideoAd(Context context, String posId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        shown = false;
        new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    /** Only the first call after a load reports anything; a loaded ad is shown once. */
    public void show() {
        if (shown) return;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onRewardVerify(true);
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdSkip(float playScale);

        void onAdLoaded();

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onRewardVerify(boolean rewardVerify);
    }
}
