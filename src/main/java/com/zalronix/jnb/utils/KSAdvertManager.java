/*
 * Wraps the KsAdSDK ad library behind one shared instance. init configures the SDK; each load
 * method then builds a KsScene from a numeric position id, asks the SDK's load manager for an ad
 * and reports through a small callback interface. Splash ads are placed into a container the
 * caller supplies, and SplashCallBack reports how many milliseconds the caller should still wait
 * before moving on. For reward videos the loaded ad and a reward flag are kept in fields, and the
 * flag set during playback decides whether onReward fires when the page closes. Feed and
 * interstitial loads use only the first ad returned.
 */
package com.zalronix.jnb.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.orhanobut.logger.Logger;
import com.zalronix.jnb.R;

import java.util.List;

/**
 * 快手广告管理，单例
 */
public class KSAdvertManager {

    /**
     * Created lazily by getInstance. The constructor is private, so no other instance can be made.
     */
    private static KSAdvertManager instance;
    /**
     * A 2000 ms minimum for the splash screen when no ad is shown. The delay passed to onNext is
     * this value minus the time already spent, with 0 as the lowest result.
     */
    private int minSplashTimeWhenNoAD = 2000;//无广告时启动页最短展示时间，单位毫秒
    /**
     * Holds the reward video from the latest successful loadVideoAD and is replaced on each new
     * load.
     */
    private KsRewardVideoAd mRewardVideoAd;
    /**
     * Reset to false at the start of loadVideoAD and set to true by onRewardVerify. onPageDismiss
     * reads it to decide whether to call onReward. As a field, it is shared by every loadVideoAD
     * call.
     */
    private boolean isVideoReward;

    /**
     * Double-checked creation: the first null test skips the lock once the instance exists. The
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static KSAdvertManager getInstance() {
        if (instance == null) {
            synchronized (KSAdvertManager.class) {
                if (instance == null) {
                    instance = new KSAdvertManager();
                }
            }
        }
        return instance;
    }

    private KSAdvertManager() {

    }

    /**
     * 快手sdk初始化
     */
    public void init(Context context, String appId) {
        // Sets up the SDK that every load method reaches through KsAdSDK.getLoadManager(). The app
        // name comes from the app_name string resource, and debug mode is turned off.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(context.getString(R.string.app_name))
                .showNotification(true)
                .debug(false)
                .build()
        );
    }

    /**
     * 加载开屏广告
     */
    public void loadSplash(final Activity activity, String appId, long posId, ViewGroup rlAd, final ViewGroup rlSkip, final SplashCallBack callBack) {
        Logger.e("---loadSplash---appId:" + appId + "\tposId:" + posId);
        // Start time of the request. The failure paths subtract it from the current time to find
        // how much of the minimum splash time is left.
        final long fetchSplashADTime = System.currentTimeMillis();
        KsScene scene = new KsScene.Builder(posId).build();
        // If the load manager is null, the request is skipped and callBack is never invoked. The
        // other loaders call getLoadManager() without this check.
        if (KsAdSDK.getLoadManager() != null) {
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int i, String s) {
                    Logger.e("---onError---i:" + i + "\ts:" + s);
                    long next = System.currentTimeMillis() - fetchSplashADTime;
                    // For example, failing after 500 ms gives 2000 - 500 = 1500 ms still to wait,
                    // and failing after 2500 ms gives 0. An elapsed time of exactly 2000 ms also
                    // gives 0.
                    long nextTime = next > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - next;
                    callBack.onNext(nextTime);

                }

                @Override
                public void onRequestResult(int i) {

                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                    View view = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdShowStart() {
                        }

                        @Override
                        public void onAdShowError(int i, String s) {
                            // Uses the same remaining-time rule as onError, so an ad that loads
                            // but fails to show still keeps the splash up for at least 2000 ms in
                            // total.
                            long next = System.currentTimeMillis() - fetchSplashADTime;
                            long nextTime = next > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - next;
                            callBack.onNext(nextTime);
                        }

                        @Override
                        public void onAdShowEnd() {
                            // A completed ad ends the splash at once, with no extra delay, as a
                            // skipped one does.
                            callBack.onNext(0);

                        }

                        @Override
                        public void onSkippedAd() {
                            callBack.onNext(0);

                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {

                        }
                    });
                    // The view is attached only if the activity is not finishing; otherwise it is
                    // dropped. The skip container is made visible and the ad container is cleared,
                    // so the full-size ad view is its only child.
                    if (!activity.isFinishing()) {
                        rlSkip.setVisibility(View.VISIBLE);
                        rlAd.removeAllViews();
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        rlAd.addView(view);
                    }
                }
            });

        }
    }

    /**
     * 加载信息流广告
     */
    public void loadFeedAD(Context activity, String app_id, String adId, final FeedCallBack callBack) {
        MyLogUtils.Log_e("appId>>" + app_id + "   posId>>" + adId);
        // Long.parseLong throws NumberFormatException for a non-numeric adId before any request is
        // made. app_id is only logged.
        KsScene scene = new KsScene.Builder(Long.parseLong(adId))
                .adNum(1) // 可选，此次请求信息流广告请求数量
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                MyLogUtils.Log_e("快手信息流广告错误：" + s);
                callBack.onErrorAd();
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty result counts as an error, so each path in this listener calls
                // either onCallback or onErrorAd.
                if (list == null || list.isEmpty()) {
                    callBack.onErrorAd();
                    return;
                }
                // Only the first ad is used, and adNum(1) asked for just one.
                KsFeedAd ksFeedAd = list.get(0);
                callBack.onCallback(ksFeedAd.getFeedView(activity));
            }
        });
    }


    /**
     * 加载快手激励视频
     *
     * @param activity    展示激励的页面
     * @param app_id      app id
     * @param posId       广告位 id
     * @param videoCallBack   展示回调
     */
    public void loadVideoAD(final Activity activity, String app_id, String posId, final VideoCallBack videoCallBack) {
        // Cleared before the request so that a reward from an earlier video cannot trigger
        // onReward for this one.
        isVideoReward = false;
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                MyLogUtils.Log_e("快手激励视频错误：" + msg);
                videoCallBack.onErrorAd();
            }

            @Override
            public void onRequestResult(int adNumber) {
                MyLogUtils.Log_e(adNumber + "onRequestResult");
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> rewardVideoAdList) {
                if (rewardVideoAdList != null && rewardVideoAdList.size() > 0) {
                    mRewardVideoAd = rewardVideoAdList.get(0);
                    // An ad that is not enabled falls through to onErrorAd below, as a null or
                    // empty list does.
                    if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
                        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onPageDismiss() {
                                // onReward fires only if onRewardVerify ran before the page
                                // closed. For example, closing the video early leaves the flag
                                // false, and no callback is made at all.
                                if (isVideoReward) {
                                    videoCallBack.onReward();
                                }
                            }

                            @Override
                            public void onVideoPlayStart() {

                            }

                            @Override
                            public void onVideoPlayEnd() {

                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {

                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {

                            }

                            @Override
                            public void onRewardVerify() {
                                //发放奖励
                                isVideoReward = true;
                            }
                        });

                        // The ad is shown as soon as it loads, with a null play config, and
                        // onADLoadingEnd is reported right after the show call. The return skips
                        // the error callback below.
                        mRewardVideoAd.showRewardVideoAd(activity, null);
                        videoCallBack.onADLoadingEnd();
                        return;
                    }
                }
                videoCallBack.onErrorAd();
            }
        });
    }


    /**
     * 加载插屏广告
     */
    public void loadInterstitial(Activity activity, String appId, String posId, final InterstitialCallBack callBack) {
        Logger.e("KSAdvertManager loadInterstitial:appId:" + appId + "\tposId:" + posId);
        // posId is parsed as a long, so a non-numeric value throws before the request is made.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                MyLogUtils.Log_e("快手插屏广告错误：" + s);
                callBack.onErrorAd();
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // Shows the first ad with a default play config. A null or empty list shows
                // nothing and calls no callback.
                if (list != null && list.size() > 0) {
                    KsInterstitialAd ksInterstitialAd = list.get(0);
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
                    ksInterstitialAd.showInterstitialAd(activity, config);
                }
            }
        });
    }


    /**
     * nextTime is the number of milliseconds the caller should wait before leaving the splash. It
     * is the remaining minimum time after a failure, or 0 when the ad finished or was skipped.
     */
    public interface SplashCallBack {
        void onNext(long nextTime);
    }

    public interface FeedCallBack {
        void onCallback(View view);//广告加载成功回调

        void onErrorAd();//广告加载错误
    }

    /**
     * loadVideoAD calls onADLoadingEnd or onErrorAd for each load result, and calls onReward later
     * only after a verified reward.
     */
    public interface VideoCallBack {
        void onADLoadingEnd();//广告加载结束

        void onReward();//获得奖励回调

        void onErrorAd();//广告加载错误
    }

    public interface InterstitialCallBack {
        void onErrorAd();//广告加载错误
    }
}
