/*
 * Shows a two-column grid of auction items fetched page by page, ten per request, with an ad
 * banner above it and an interstitial ad loaded on open. initView binds the views, wires the
 * listeners through initEvent, then starts the banner request, the first page request and the ad
 * load. Pull-to-refresh resets the pageIndex field to 1 and requests both the banner and the first
 * page again. Scrolling to the end requests the next page. The callbacks update the adapter, the
 * swipe indicator and the page counter.
 */
package com.zalronix.jnb.ui.auction;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.studyou.library.view.BannerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.AuctionAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.Auction;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:竞拍中心
 */
public class AuctionCenterActivity extends BaseActivity {

    private SwipeRefreshLayout mSwipeLayout;
    private ImageView mImgDefaultReturn;
    private TextView mTxtDefaultTitle;
    private RecyclerView mRecycler;
    private BannerLayout mBanner;

    /**
     * Next page to request, counting from 1. It is incremented before each load-more request and
     * decremented when that request fails, so after a failed page 3 the next scroll asks for page
     * 3 again.
     */
    private int pageIndex = 1;

    private AuctionAdapter mAdapter;
    /**
     * Empty-state view from the base class. It is attached to the adapter only after a successful
     * response, so no empty state shows while the first page is loading.
     */
    private LinearLayout noDataView;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("竞拍中心页面");
        return R.layout.activity_auction_center;
    }

    @Override
    protected void initView() {
        mSwipeLayout = findViewById(R.id.swipeLayout);
        mImgDefaultReturn = findViewById(R.id.img_default_return);
        mTxtDefaultTitle = findViewById(R.id.txt_default_title);
        mRecycler = findViewById(R.id.recycler);
        mBanner = findViewById(R.id.banner);

        mTxtDefaultTitle.setText("聚牛宝商城竞拍");
        mSwipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));

        // Two items per row.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new AuctionAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecycler.setAdapter(mAdapter);
        // initEvent needs both mAdapter and mRecycler, so it runs only after they are set up.
        noDataView = getEmptyView(mRecycler);
        initEvent();

        loadBanner();
        getData(1);

        loadUnifiedInterstitialADs();
    }

    private void initEvent() {
        mImgDefaultReturn.setOnClickListener(v -> onBackPressed());
        // The field is incremented before the call, so the request goes out for the next page. A
        // failed request undoes this in getData's error callback.
        mAdapter.setOnLoadMoreListener(() -> getData(++pageIndex), mRecycler);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Auction item = mAdapter.getItem(position);
            // auction_id is turned into a string by concatenation before it is passed to the
            // detail screen.
            startActivity(AuctionDetailActivity.actionToActivity(mContext, item.auction_id + ""));
        });
        // Resetting pageIndex before getData makes the success callback replace the list instead
        // of appending to it.
        mSwipeLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            loadBanner();
            getData(pageIndex);
        });
    }


    /**
     * 描述 ：竞拍中心广告图
     */
    private void loadBanner() {
        // Requests ad category 8. With REQUEST_FAILED_READ_CACHE the network is tried first, and
        // only if that fails is the never-expiring cached copy passed to onCacheSuccess. So after
        // one successful load, the banner still fills when the request fails.
        OkGo
                .<LjbResponse<List<AdBean>>>get("https://api.shop.example/api/Ads/getAdList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params("cat_id", 8)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<AdBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<AdBean>>> response) {
                        // Passes the server's list straight to refreshBanner. onCacheSuccess below
                        // does the same with the cached copy.
                        refreshBanner(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<AdBean>>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<AdBean>>> response) {
                        super.onCacheSuccess(response);
                        refreshBanner(response.body().getData());
                    }
                });
    }

    /**
     * 更新广告图
     */
    private void refreshBanner(final List<AdBean> adBeanList) {
        // The banner takes a list of strings, so each ad's ad_code is copied out in list order.
        // The click listener indexes adBeanList with the same position, which keeps each click
        // matched to its ad.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adBeanList.size(); i++) {
            list.add(adBeanList.get(i).getAd_code());
        }
        mBanner.setFilletViewUrls(list, null);
        mBanner.setDefaultImage(R.drawable.moren_pic);
        mBanner.setOnBannerItemClickListener(position -> IntentUtils.startAdActivity(mContext, adBeanList.get(position).getMedia_type(), adBeanList.get(position).getAd_link()));
    }

    /**
     * The parameter shadows the field. The pageIndex == 1 checks in the callbacks read this call's
     * page, while the error path decrements the field through AuctionCenterActivity.this.
     */
    public void getData(int pageIndex) {
        OkGo
                .<LjbResponse<List<Auction>>>get("https://api.shop.example/api/Auction/getList")
                .tag(this)
                .params("page", pageIndex)
                .params("num", 10)
                .execute(new JsonCallback<LjbResponse<List<Auction>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<Auction>>> response) {
                        mSwipeLayout.setRefreshing(false);
                        mAdapter.setEmptyView(noDataView);
                        // Page 1 replaces the adapter's data (first load or refresh); any later
                        // page is appended.
                        if (pageIndex == 1) {
                            mAdapter.setNewData(response.body().getData());
                        } else {
                            mAdapter.addData(response.body().getData());
                        }
                        // A page shorter than the 10 requested ends load-more: for example, 7
                        // items lead to loadMoreEnd(true) and no further page requests until a
                        // refresh. Exactly 10 items lead to loadMoreComplete, so the next scroll
                        // to the bottom loads again.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            mAdapter.loadMoreEnd(true);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<Auction>>> response) {
                        super.onError(response);
                        // Stops the refresh indicator on failure too, so a failed pull-to-refresh
                        // does not leave it spinning.
                        mSwipeLayout.setRefreshing(false);
                        // A failed first page empties the list. A failed later page marks the
                        // load-more as failed (tapping the footer retries), keeps the items already
                        // shown and steps the page counter back.
                        if (pageIndex == 1) {
                            mAdapter.setNewData(null);
                        } else {
                            AuctionCenterActivity.this.pageIndex--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar
                .with(this)
                .titleBar(R.id.v_statusbar)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Current interstitial ad. It is replaced on each load and released in onDestroy.
     */
    private UnifiedInterstitialAD uiAD;

    /**
     * Any earlier instance is closed and destroyed before a new one is created, so at most one ad
     * object is held at a time.
     */
    private void loadUnifiedInterstitialADs() {
        // 加载插屏广告
        //记得关闭旧的广告
        if (uiAD != null) {
            uiAD.close();
            uiAD.destroy();
            uiAD = null;
        }
        uiAD = new UnifiedInterstitialAD(this, "YOUR_AD_POSITION_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Logger.e("onADReceive");
                // The ad is shown as soon as it arrives, unless the activity is already finishing,
                // so a late response is not shown over a closing screen.
                if (!isFinishing()) {
                    uiAD.show();
                }
            }

            @Override
            public void onVideoCached() {
                Logger.e("onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger.e("onNoAD");
            }

            @Override
            public void onADOpened() {
                Logger.e("onADOpened");
            }

            @Override
            public void onADExposure() {
                Logger.e("onADExposure");
            }

            @Override
            public void onADClicked() {
                Logger.e("onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                Logger.e("onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                Logger.e("onADClosed");
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        // Loading runs asynchronously; the result arrives through onADReceive or onNoAD.
        uiAD.loadAD();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad before the base class finishes tearing down the activity.
        if (uiAD != null) {
            uiAD.close();
            uiAD.destroy();
            uiAD = null;
        }
        super.onDestroy();
    }
}
