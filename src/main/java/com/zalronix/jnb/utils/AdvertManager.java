/*
 * Keeps an in-memory list of advert configurations, seeded from a JSON string cached in shared
 * preferences when the singleton is first created. init fetches a fresh list over the network,
 * replaces the list and rewrites the cache, then reports the first splash entry to the caller. On
 * a network error it reports from whatever list is already held. Each lookup method scans the
 * shared static list for the first entry of one position_type.
 */
package com.zalronix.jnb.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.entity.AdvertInfo;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdvertManager {

    private static AdvertManager instance;

    /**
     * Static and shared by all callers; only getInstance and a successful init assign it, and
     * every lookup iterates it without a null check.
     */
    private static List<AdvertInfo> advertInfoList;

    public static AdvertManager getInstance() {
        if (instance == null) {
            synchronized (AdvertManager.class) {
                if (instance == null) {
                    instance = new AdvertManager();
                    Type listType = new TypeToken<ArrayList<AdvertInfo>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // The default "[]" makes a first launch with nothing cached yield an empty
                    // list rather than null, so the lookups then return null.
                    advertInfoList = gson.fromJson(SharePreUtil.getStringData(AppApplication.getInstance(), "service_advertis_config", "[]"), listType);
                }
            }
        }
        return instance;
    }

    private AdvertManager() {

    }

    public void init(final CallBack callBack) {
        // Sends media_type 2 and tags the request with this singleton, so OkGo can cancel it by
        // that tag.
        OkGo.<LjbResponse<List<AdvertInfo>>>get("https://api.jnb.example/api/Advertis/getAdvertisList")
                .params("media_type", 2)
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<AdvertInfo>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<AdvertInfo>>> response) {
                        LjbResponse<List<AdvertInfo>> body = response.body();
                        advertInfoList = body.getData();
                        // Caching the new list here lets the next cold start's getInstance use it
                        // before init runs again.
                        SharePreUtil.saveStringData(AppApplication.getInstance(), "service_advertis_config", new Gson().toJson(advertInfoList));
                        AdvertInfo splashAdvert = getSplashAdvert();
                        if (splashAdvert != null) callBack.onInitSuccess(splashAdvert);
                        else callBack.onInitFail();
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<AdvertInfo>>> response) {
                        super.onError(response);
                        // Nothing is written on failure; the cached or earlier list alone decides
                        // whether the caller still gets a splash advert.
                        AdvertInfo splashAdvert = getSplashAdvert();
                        if (splashAdvert != null) callBack.onInitSuccess(splashAdvert);
                        else callBack.onInitFail();
                    }
                });
    }


    /**
     * Returns the first entry with position_type 1 in list order, or null if none matches; the
     * other three getters work the same way with types 2, 3 and 6.
     */
    public AdvertInfo getSplashAdvert() {
        AdvertInfo result = null;
        for (AdvertInfo advertInfo : advertInfoList) {
            if (advertInfo.position_type == 1) {
                result = advertInfo;
                break;
            }
        }
        return result;
    }

    public AdvertInfo getExpressAdvert() {
        AdvertInfo result = null;
        for (AdvertInfo advertInfo : advertInfoList) {
            if (advertInfo.position_type == 2) {
                result = advertInfo;
                break;
            }
        }
        return result;
    }

    public AdvertInfo getVideoAdvert() {
        AdvertInfo result = null;
        for (AdvertInfo advertInfo : advertInfoList) {
            if (advertInfo.position_type == 3) {
                result = advertInfo;
                break;
            }
        }
        return result;
    }

    public AdvertInfo getInterstitialAdvert() {
        AdvertInfo result = null;
        for (AdvertInfo advertInfo : advertInfoList) {
            if (advertInfo.position_type == 6) {
                result = advertInfo;
                break;
            }
        }
        return result;
    }

    private CallBack callBack;

    public interface CallBack {
        void onInitSuccess(AdvertInfo advertInfo);

        void onInitFail();
    }
}
