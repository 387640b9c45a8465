package com.zalronix.jnb.utils;

import android.content.Context;
import android.view.View;

import com.iBookStar.views.YmConfig;

/**
 * 阅读赚奖励: opens the iBookStar reader and reports the reward through the callback, in the same
 * order as the ad callbacks of ADUtils (loading ended, then success). A reader that cannot be
 * opened reports onError, so callers fall back to the video ad.
 */
public class YmConfigUtils {

    public interface CallBack {
        void onADLoadingEnd();

        void onSuccess();

        void onRewardView(View view);

        void onError(String msg);
    }

    public static void OpenYmConfig(Context context, CallBack callBack) {
        try {
            YmConfig.initNovel(context, "YOUR_NOVEL_APP_ID");
            YmConfig.openReader();
        } catch (Exception e) {
            callBack.onError("阅读奖励加载失败");
            return;
        }
        callBack.onADLoadingEnd();
        callBack.onSuccess();
    }
}
