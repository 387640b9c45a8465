/*
 * Loads and shows splash, feed (express), interstitial and rewarded-video ads from the Baidu,
 * Kuaishou (kwad) and Tencent (qq.e) SDKs. Each of the four public entry points resets the shared
 * static counter index to 0. It then picks the first network from the advert config held by
 * AdvertManager and calls that network's private loader. Each failure handler that counts adds one
 * to index and, while index is below 4, calls the next network's loader with fixed position ids,
 * so a chain stops after its fourth counted failure. The rotations are splash TX→BD→KS→TX, feed
 * TX→KS→BD→TX, interstitial BD→TX→KS→BD and video BD→KS→TX→BD, and results reach the caller
 * through CallBack.
 */
package com.zalronix.jnb.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zalronix.jnb.api.BussConstant;
import com.zalronix.jnb.entity.AdvertInfo;
import com.zalronix.jnb.entity.TestPosId;
import com.zalronix.jnb.utils.AdSDKInitUtil;
import com.zalronix.jnb.utils.AdvertManager;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ADUtils {
    /**
     * Baidu interstitial, kept in a static field so the load listener can call show() on it once
     * onADLoaded fires; each loadBDInterstitial call replaces it.
     */
    static ExpressInterstitialAd expressInterstitialAd;
    /**
     * Kuaishou rewarded video taken from the first entry of the loaded list; its interaction
     * listener is attached before showRewardVideoAd is called.
     */
    static KsRewardVideoAd mRewardVideoAd;
    /**
     * Tencent rewarded video; onADLoad reaches the ad through this field, so it is assigned before
     * loadAD() starts the request.
     */
    static RewardVideoAD rewardVideoAD;
    /**
     * Baidu native manager for feed ads, replaced on every loadBDExpressAdvert call.
     */
    static BaiduNativeManager mBaiduNativeManager;
    /**
     * Last Tencent feed view handed to CallBack.onRewardView; render() is called on it after the
     * hand-off.
     */
    static NativeExpressADView nativeExpressADView;
    /**
     * Tencent interstitial; onRenderSuccess calls show() through this field.
     */
    static UnifiedInterstitialAD unifiedInterstitialAD;
    /**
     * Baidu rewarded video; both onAdLoaded and onAdShow call show() through this field.
     */
    static RewardVideoAd mBDRewardVideoAd;
    /**
     * Failure counter shared by all four rotation chains: every public load method sets it to 0
     * and every counted failure adds one, so starting any load also resets the count for whichever
     * chain is in progress.
     */
    static int index;

    // 加载开屏广告
    public static void loadSplashAd(Context mContext, ViewGroup container, ViewGroup container_front, CallBack callBack) {
        // TX and BD use the advert's own media_code and position_code, KS uses TestPosId's splash
        // id, and any channel other than TX or KS goes to Baidu; with no splash advert configured
        // nothing loads and callBack is never called.
        AdvertInfo splashAvert = AdvertManager.getInstance().getSplashAdvert();
        index = 0;
        if (splashAvert != null) {
            if (splashAvert.channels_id == BussConstant.AD_CHANNEL_TX) {
                loadTXSplash(container, container_front, splashAvert.media_code, splashAvert.position_code, mContext, callBack);
            } else if (splashAvert.channels_id == BussConstant.AD_CHANNEL_KS) {
                loadKSSplash(container, container_front, "YOUR_KS_APP_ID", TestPosId.POSID_SPLASHSCREEN.posId, mContext, callBack);
            } else {
                loadBDSplash(container, container_front, splashAvert.media_code, splashAvert.position_code, mContext, callBack);
            }
        }
    }

    // 百度开屏
    private static void loadBDSplash(ViewGroup container, ViewGroup container_front, String appId, String posId, Context mContext, CallBack callBack) {
        // The extras go to the Baidu request as strings; appId is not used on this path, only
        // posId.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .addExtra("timeout", "4200")
                .addExtra("displayDownloadInfo", "true")
                .addExtra("use_dialog_frame", "true")
                .build();

        //创建开屏广告
        final SplashAd splashAd = new SplashAd(mContext.getApplicationContext(), posId, requestParameters, new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdPresent() {
            }

            @Override
            public void onAdDismissed() {
                // Dismissal, a click and closing the landing page all report onSuccess, so the
                // caller can get it more than once for one splash.
                callBack.onSuccess();

            }

            @Override
            public void onAdFailed(String s) {
                // Trace: index starts at 0, so failures one to three hand over to Kuaishou and the
                // fourth only reports onError; onError is reported before each retry.
                index++;
                MyLogUtils.Log_e("开屏失败次数：" + index);
                callBack.onError("百度开屏广告错误：" + s);
                if (index < 4) {
                    loadKSSplash(container, container_front, "YOUR_KS_APP_ID", TestPosId.POSID_SPLASHSCREEN.posId, mContext, callBack);
                }
            }

            @Override
            public void onAdClick() {
                callBack.onSuccess();
            }

            @Override
            public void onLpClosed() {
                callBack.onSuccess();
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

        });
        // container_front is shown before the request, while Tencent waits for onADLoaded and
        // Kuaishou for the loaded view.
        container_front.setVisibility(View.VISIBLE);
        splashAd.loadAndShow(container);

    }

    // 腾讯开屏广告
    private static void loadTXSplash(ViewGroup container, ViewGroup container_front, String appId, String posId, Context mContext, CallBack callBack) {
        // appId is only logged; fetchAndShowIn both loads the ad and places it in container.
        MyLogUtils.Log_e("腾讯广告appId：" + appId + "   腾讯广告posId：" + posId);
        new SplashAD(mContext, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                callBack.onSuccess();

            }

            @Override
            public void onNoAD(AdError adError) {
                // With no ad, the next attempt is Baidu splash with a fixed position id while
                // index stays below 4.
                index++;
                MyLogUtils.Log_e("开屏失败次数：" + index);
                callBack.onError("腾讯开屏广告错误：" + adError.getErrorMsg());
                if (index < 4) {
                    loadBDSplash(container, container_front, "YOUR_BD_APP_ID", "8196101", mContext, callBack);
                }
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long l) {
                // The front container becomes visible only once the ad has loaded.
                container_front.setVisibility(View.VISIBLE);
            }
        }, 0).fetchAndShowIn(container);

    }


    // 快手开屏广告
    private static void loadKSSplash(ViewGroup container, ViewGroup container_front, String appId, long posId, Context mContext, CallBack callBack) {
        // The Kuaishou SDK is initialised before each request; if getLoadManager still returns
        // null, the method ends with no callback and index is not advanced.
        AdSDKInitUtil.initSDK(mContext);
        MyLogUtils.Log_e("快手广告appId：" + appId + "   快手广告posId：" + posId);
        KsScene scene = new KsScene.Builder(posId).build();
        if (KsAdSDK.getLoadManager() != null) {
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int i, String string) {
                    // A load failure counts toward index and moves on to Tencent splash.
                    index++;
                    MyLogUtils.Log_e("开屏失败次数：" + index);
                    callBack.onError("快手开屏广告错误：" + string);
                    if (index < 4) {
                        loadTXSplash(container, container_front, "YOUR_TX_APP_ID", "6093763119079861", mContext, callBack);
                    }
                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                    View splashView = ksSplashScreenAd.getView(mContext, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShowError(int code, String extra) {
                            // A show error reports onError but neither counts toward index nor
                            // tries another network.
                            callBack.onError("快手开屏广告错误：" + extra);
                        }

                        @Override
                        public void onAdShowStart() {

                        }

                        @Override
                        public void onAdShowEnd() {
                            // Both finishing and skipping the splash report onSuccess.
                            callBack.onSuccess();

                        }

                        @Override
                        public void onSkippedAd() {
                            callBack.onSuccess();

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
                    container_front.setVisibility(View.VISIBLE);
                    // Earlier children are removed so only the new splash view fills the
                    // container, at MATCH_PARENT in both directions.
                    container.removeAllViews();
                    splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(splashView);
                }

                @Override
                public void onRequestResult(int resultCode) {

                }
            });
        }

    }

    // 加载信息流广告
    public static void loadExpressAdvertAd(Context mContext, CallBack callBack) {
        // Same network choice as loadSplashAd: KS uses TestPosId's draw id, channels other than TX
        // or KS go to Baidu, and a null advert means no request and no callback.
        AdvertInfo expressAvert = AdvertManager.getInstance().getExpressAdvert();
        index = 0;
        if (expressAvert != null) {
            if (expressAvert.channels_id == BussConstant.AD_CHANNEL_TX) {
                loadTXExpressAdvert(expressAvert.media_code, expressAvert.position_code, mContext, callBack);
            } else if (expressAvert.channels_id == BussConstant.AD_CHANNEL_KS) {
                loadKSExpressAdvert("YOUR_KS_APP_ID", TestPosId.POSID_DRAW.posId, mContext, callBack);
            } else {
                loadBDExpressAdvert(expressAvert.media_code, expressAvert.position_code, mContext, callBack);
            }
        }

    }

    // 加载插屏广告
    public static void loadInterstitialAd(Context mContext, CallBack callBack) {
        // TX and BD take the advert's codes, KS takes TestPosId's interstitial id; with no
        // interstitial advert nothing happens.
        AdvertInfo interstitialAdvert = AdvertManager.getInstance().getInterstitialAdvert();

        index = 0;

        if (interstitialAdvert != null) {

            if (interstitialAdvert.channels_id == BussConstant.AD_CHANNEL_TX) {
                loadTXInterstitial(interstitialAdvert.media_code, interstitialAdvert.position_code, mContext, callBack);
            } else if (interstitialAdvert.channels_id == BussConstant.AD_CHANNEL_KS) {
                loadKSInterstitial("YOUR_KS_APP_ID", TestPosId.POSID_INTERSTITIAL.posId, mContext, callBack);
            } else {
                loadBDInterstitial(interstitialAdvert.media_code, interstitialAdvert.position_code, mContext, callBack);
            }

        }

    }

    // 加载激励视频广告
    public static void loadVideoAd(Context mContext, CallBack callBack) {
        // TX and BD take the advert's codes, KS takes TestPosId's reward id; with no video advert
        // nothing happens.
        AdvertInfo videoAdvert = AdvertManager.getInstance().getVideoAdvert();
        index = 0;
        if (videoAdvert != null) {
            if (videoAdvert.channels_id == BussConstant.AD_CHANNEL_TX) {
                loadTXVideo(videoAdvert.media_code, videoAdvert.position_code, mContext, callBack);
            } else if (videoAdvert.channels_id == BussConstant.AD_CHANNEL_KS) {
                loadKSVideo("YOUR_KS_APP_ID", TestPosId.POSID_REWARD.posId, mContext, callBack);
            } else {
                loadBDVideo(videoAdvert.media_code, videoAdvert.position_code, mContext, callBack);
            }

        }

    }

    // 百度视频广告
    private static void loadBDVideo(String appId, String posId, Context mContext, CallBack callBack) {
        // The ad shows itself once onAdLoaded fires; load() after construction starts the request.
        mBDRewardVideoAd = new RewardVideoAd(mContext, posId,
                new RewardVideoAd.RewardVideoAdListener() {
                    @Override
                    public void onAdShow() {
                        mBDRewardVideoAd.show();
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdClose(float v) {
                        // Closing reports onSuccess whether or not a reward was verified, since
                        // onRewardVerify does nothing.
                        callBack.onSuccess();

                    }

                    @Override
                    public void onAdFailed(String s) {
                        // Failures on this path only log and never call callBack.onError; at index
                        // 4 a toast asks the user to retry later, below 4 the chain moves to
                        // Kuaishou.
                        index++;
                        MyLogUtils.Log_e("请求广告次数：" + index);
                        MyLogUtils.Log_e("百度激励视频错误：" + s);
                        if (index == 4) {
                            ToastUtils.showShort("广告加载失败！请稍后再试");
                        } else if (index < 4) {
                            loadKSVideo("YOUR_KS_APP_ID", TestPosId.POSID_REWARD.posId, mContext, callBack);
                        }
                    }

                    @Override
                    public void onAdSkip(float v) {
                    }

                    @Override
                    public void onAdLoaded() {
                        mBDRewardVideoAd.show();
                    }

                    @Override
                    public void playCompletion() {

                    }

                    @Override
                    public void onVideoDownloadSuccess() {

                    }

                    @Override
                    public void onVideoDownloadFailed() {

                    }

                    @Override
                    public void onRewardVerify(boolean b) {

                    }
                }, false);
        mBDRewardVideoAd.load();
    }

    // 快手视频广告
    private static void loadKSVideo(String appId, long posId, Context mContext, CallBack callBack) {
        // The SDK is initialised before the request; on load the first ad is shown on the Activity
        // found from mContext.
        AdSDKInitUtil.initSDK(mContext);
        MyLogUtils.Log_e("快手视频广告appId：" + appId + "   快手视频广告posId：" + posId);
        KsScene scene = new KsScene.Builder(posId).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Every error reports onError; at index 4 the toast is shown, below 4 Tencent
                // video is tried next.
                index++;
                MyLogUtils.Log_e("请求广告次数：" + index);
                MyLogUtils.Log_e("快手激励视频错误：" + s);
                callBack.onError("快手激励视频错误：" + s);
                if (index == 4) {
                    ToastUtils.showShort("广告加载失败！请稍后再试");

                } else if (index < 4) {
                    loadTXVideo("YOUR_TX_APP_ID", "6073562149973809", mContext, callBack);
                }
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // A null or empty list returns with no callback and without advancing index, so
                // the chain ends here.
                if (list == null || list.size() <= 0) return;
                mRewardVideoAd = list.get(0);
                // An ad that reports itself not enabled is also dropped without a callback.
                if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
                    mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onPageDismiss() {
                            // Dismissing the reward page is this path's success signal.
                            callBack.onSuccess();

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {

                        }

                        @Override
                        public void onVideoPlayEnd() {

                        }

                        @Override
                        public void onVideoPlayStart() {

                        }

                        @Override
                        public void onVideoSkipToEnd(long l) {

                        }

                        @Override
                        public void onRewardVerify() {

                        }
                    });
                    mRewardVideoAd.showRewardVideoAd(scanForActivity(mContext), null);
                    // onADLoadingEnd is reported as soon as showRewardVideoAd returns, before the
                    // user closes the video.
                    callBack.onADLoadingEnd();
                }
            }

        });
    }

    // 腾讯视频广告
    private static void loadTXVideo(String appId, String posId, Context mContext, CallBack callBack) {
        // appId is only logged; rewardVideoAD is assigned before loadAD() so onADLoad can show it
        // through the field.
        MyLogUtils.Log_e("腾讯广告appId：" + appId + "   腾讯广告posId：" + posId);
        rewardVideoAD = new RewardVideoAD(mContext, posId,
                new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        if (rewardVideoAD != null) {
                            // hasShown() stops the same ad from being shown twice; an
                            // already-shown ad is only logged.
                            if (!rewardVideoAD.hasShown()) {
                                rewardVideoAD.showAD();
                            } else {
                                MyLogUtils.Log_e("激励视频广告已过期，请再次请求广告后进行广告展示！");
                            }
                        }
                    }

                    @Override
                    public void onVideoCached() {

                    }

                    @Override
                    public void onADShow() {

                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onReward(Map<String, Object> map) {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onADClick() {

                    }

                    @Override
                    public void onADClose() {
                        // Closing the video reports onSuccess.
                        callBack.onSuccess();

                    }

                    @Override
                    public void onError(AdError adError) {
                        // Every error reports onError with the SDK's code and message; the fourth
                        // also shows the toast and passes the ids plus the same formatted error to
                        // goADError, earlier ones move on to Baidu video.
                        index++;
                        MyLogUtils.Log_e("请求广告次数：" + index);
                        callBack.onError(String.format(Locale.getDefault(), "腾讯视频广告错误, error code: %d, error msg: %s",
                                adError.getErrorCode(),
                                adError.getErrorMsg()));
                        if (index == 4) {
                            ToastUtils.showShort("广告加载失败！请稍后再试");
                            goADError("腾讯广告appId：" + appId + "   腾讯广告posId：" + posId, "onError！" + String.format(Locale.getDefault(), "腾讯视频广告错误, error code: %d, error msg: %s",
                                    adError.getErrorCode(),
                                    adError.getErrorMsg()));
                        } else if (index < 4) {
                            loadBDVideo("YOUR_BD_APP_ID", "8196103", mContext, callBack);

                        }
                    }
                });
        rewardVideoAD.loadAD();
    }

    // 百度信息流广告
    private static void loadBDExpressAdvert(String appId, String posId, Context mContext, CallBack callBack) {
        // The request carries fixed page and book extras; appId is not used, only posId.
        RequestParameters parameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .addExtra("sex", "1")
                .addExtra("page_title", "测试书名")
                .addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category", "一级分类/二级分类")
                .addExtra("page_content_label", "标签1/标签2/标签3")
                .addExtra("fav_book", "这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_ctnts_l1", "测试一级目录，001")
                .addExtra("page_chptr_num", "12345")
                .addExtra("page_series_stat", "0")
                .addExtra("page_author_id", "123456")
                .addExtra("page_ctnts_l2", "测试二级目录，2000")
                .build();
        mBaiduNativeManager = new BaiduNativeManager(mContext, posId);
        mBaiduNativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {
            //原生广告请求成功
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                // Only the first response is used; its view goes to onRewardView before render()
                // is called on the response.
                if (list == null || list.size() <= 0) return;
                ExpressResponse response = list.get(0);
                if (response != null) {
                    callBack.onRewardView(response.getExpressAdView());
                    response.render();
                }
            }

            //            原生广告请求失败
            @Override
            public void onNativeFail(int i, String s) {
            }

            @Override
            public void onNoAd(int i, String s) {
                // Only onNoAd advances the chain; onNativeFail does nothing, so a failure reported
                // there ends the request with no callback.
                index++;
                MyLogUtils.Log_e("信息流失败次数：" + index);
                callBack.onError("百度信息流广告错误：" + s);
                if (index < 4) {
                    loadTXExpressAdvert("YOUR_TX_APP_ID", "1053667169088170", mContext, callBack);
                }
            }

            //            广告位点击落地页关闭
            @Override
            public void onLpClosed() {
            }

            //            视频物料支持的情况下，视频下载失败
            @Override
            public void onVideoDownloadFailed() {
            }

            //            视频物料支持的情况下，视频下载成功
            @Override
            public void onVideoDownloadSuccess() {
            }
        });
    }

    // 快手信息流广告
    private static void loadKSExpressAdvert(String appId, long posId, Context mContext, CallBack callBack) {
        // adNum(1) asks the SDK for a single feed ad.
        AdSDKInitUtil.initSDK(mContext);
        MyLogUtils.Log_e("快手信息流广告appId：" + appId + "   快手信息流广告posId：" + posId);
        KsScene scene = new KsScene.Builder(posId).adNum(1).build();
        KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                index++;
                MyLogUtils.Log_e("信息流失败次数：" + index);
                MyLogUtils.Log_e("快手信息流广告错误：" + s);
                callBack.onError("快手信息流广告错误：" + s);
                if (index < 4) {
                    loadBDExpressAdvert("YOUR_BD_APP_ID", "8196100", mContext, callBack);
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list, or a null first ad, returns with no callback.
                if (list == null || list.size() <= 0) return;
                KsFeedAd ksFeedAd = list.get(0);
                if (ksFeedAd == null) return;
                // The feed view is built for the Activity found from mContext and passed straight
                // to the caller.
                callBack.onRewardView(ksFeedAd.getFeedView(scanForActivity(mContext)));
            }
        });
    }

    // 腾讯信息流广告
    private static void loadTXExpressAdvert(String appId, String posId, Context mContext, CallBack callBack) {
        // appId is only logged; the ad is sized full width with automatic height, and loadAD(1)
        // requests one ad.
        MyLogUtils.Log_e("腾讯广告appId：" + appId + "   腾讯广告posId：" + posId);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                posId, new NativeExpressAD.NativeExpressADListener() {
            //加载成功回调
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // The first view is kept in the static field, handed to onRewardView, then
                // rendered.
                nativeExpressADView = list.get(0);

                if (nativeExpressADView != null) {
                    callBack.onRewardView(nativeExpressADView);
                    nativeExpressADView.render();
                }
            }

            //关闭回调
            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // Closing the feed ad is reported as onADLoadingEnd; the parameter here shadows
                // the static field of the same name.
                callBack.onADLoadingEnd();

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                // With no ad, the chain moves to Kuaishou feed with TestPosId's draw id while
                // index stays below 4.
                index++;
                MyLogUtils.Log_e("信息流失败次数：" + index);
                callBack.onError("腾讯信息流错误：" + adError.getErrorMsg());
                if (index < 4) {
                    loadKSExpressAdvert("YOUR_KS_APP_ID", TestPosId.POSID_DRAW.posId, mContext, callBack);
                }
            }
        });
        nativeExpressAD.loadAD(1);
    }

    // 百度插屏广告
    private static void loadBDInterstitial(String appId, String posId, Context mContext, CallBack callBack) {
        // The load listener is set before load(), and onADLoaded shows the ad on the Activity
        // found from mContext.
        expressInterstitialAd = new ExpressInterstitialAd(mContext, posId);
        //设置加载监听
        expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onAdFailed(int arg0, String str) {
                // onAdFailed and onNoAd below handle failure the same way: count it, report
                // onError and move to Tencent interstitial.
                index++;
                MyLogUtils.Log_e("插屏失败次数：" + index);
                callBack.onError("百度插屏广告错误：" + str);
                if (index < 4) {
                    loadTXInterstitial("YOUR_TX_APP_ID", "5003361129383062", mContext, callBack);
                }
            }

            //广告曝光成功
            @Override
            public void onADExposed() {
            }

            //广告被点击
            @Override
            public void onAdClick() {
            }

            @Override
            public void onADLoaded() {
                MyLogUtils.Log_e("百度插屏加载成功");
                // 调用展示
                expressInterstitialAd.show(scanForActivity(mContext));
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onNoAd(int arg0, String arg1) {
                index++;
                MyLogUtils.Log_e("插屏失败次数：" + index);
                callBack.onError("百度插屏广告错误：" + arg1);
                if (index < 4) {
                    loadTXInterstitial("YOUR_TX_APP_ID", "5003361129383062", mContext, callBack);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onADExposureFailed() {
            }

            @Override
            public void onLpClosed() {
            }
        });
        expressInterstitialAd.load();
    }

    // 快手插屏广告
    private static void loadKSInterstitial(String appId, long posId, Context mContext, CallBack callBack) {
        // On success the first ad is shown with a default KsVideoPlayConfig; no callback reports
        // success for interstitials.
        AdSDKInitUtil.initSDK(mContext);
        MyLogUtils.Log_e("快手广告appId：" + appId + "   快手广告posId：" + posId);
        KsScene scene = new KsScene.Builder(posId).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                // A load failure counts toward index and moves to Baidu interstitial.
                index++;
                MyLogUtils.Log_e("插屏失败次数：" + index);
                callBack.onError("快手插屏广告错误：" + s);
                if (index < 4) {
                    loadBDInterstitial("YOUR_BD_APP_ID", "8196102", mContext, callBack);
                }

            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // A null or empty list ends the request with no callback.
                if (list == null || list.size() <= 0) return;
                KsInterstitialAd mInterstitialAd = list.get(0);
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
                mInterstitialAd.showInterstitialAd(scanForActivity(mContext), config);
            }

            @Override
            public void onRequestResult(int i) {

            }
        });
    }

    // 腾讯插屏广告
    private static void loadTXInterstitial(String appId, String posId, Context mContext, CallBack callBack) {
        // The ad is built with the Activity from scanForActivity(mContext); show() waits for
        // onRenderSuccess, and loadAD() starts the request.
        MyLogUtils.Log_e("腾讯广告appId：" + appId + "   腾讯广告posId：" + posId);
        unifiedInterstitialAD = new UnifiedInterstitialAD(scanForActivity(mContext), posId, new UnifiedInterstitialADListener() {
            // 广告加载成功回调
            @Override
            public void onADReceive() {

            }

            // 视频素材缓存成功回调
            @Override
            public void onVideoCached() {

            }

            // 广告曝光回调
            @Override
            public void onADExposure() {

            }

            // 广告点击回调
            @Override
            public void onADClicked() {

            }

            // 广告关闭回调
            @Override
            public void onADClosed() {

            }

            // 广告拉起成功回调
            @Override
            public void onADOpened() {

            }

            // 渲染成功后展示广告
            @Override
            public void onRenderSuccess() {
                unifiedInterstitialAD.show();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // With no ad, the chain moves to Kuaishou interstitial with TestPosId's
                // interstitial id.
                index++;
                MyLogUtils.Log_e("插屏失败次数：" + index);
                callBack.onError("腾讯插屏广告：" + adError.getErrorMsg());
                if (index < 4) {
                    loadKSInterstitial("YOUR_KS_APP_ID", TestPosId.POSID_INTERSTITIAL.posId, mContext, callBack);
                }
            }

            // 渲染失败回调
            @Override
            public void onRenderFail() {
            }
        });
        unifiedInterstitialAD.loadAD();
    }

    /**
     * onSuccess ends splash and rewarded video, onRewardView delivers a feed view to place,
     * onError carries a message naming the network, and onADLoadingEnd comes from Kuaishou video
     * after show and from Tencent feed close; interstitials report only failures.
     */
    public interface CallBack {
        void onADLoadingEnd();

        void onSuccess();

        void onRewardView(View view);

        void onError(String message);
    }

    // 获取手机型号品牌及安卓版本
    private static String phoneMsg() {
        // Fields are joined with three spaces, for example brand X, model Y and release 13 give "X
        // Y   13".
        return Build.BRAND + "   " + Build.MODEL + "   " + Build.VERSION.RELEASE;
    }

    /**
     * Follows getBaseContext through ContextWrapper layers until an Activity appears; null input,
     * or a chain that ends without one such as the application context, gives null, which callers
     * pass on to the SDKs.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    /**
     * Called only from the Tencent rewarded-video error handler at the fourth failure, with the
     * ids and the formatted error text.
     */
    private static void goADError(String type, String e) {
    }
}
