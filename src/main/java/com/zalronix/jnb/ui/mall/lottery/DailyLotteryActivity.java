/*
 * Shows a paged list of lottery entries with pull-to-refresh, an ad image banner above it and a
 * separately loaded ad view in a card. initView wires the list, registers with EventBus, then
 * fires the banner request and the page-1 request before initEvent attaches listeners. The
 * pageIndex field is shared state: load-more increments it, swipe refresh and
 * RefreshDailyLotteryEvent reset it to 1, and a failed later page steps it back. getData replaces
 * the list for page 1 and appends for later pages, and a page shorter than 10 items ends
 * load-more.
 */
package com.zalronix.jnb.ui.mall.lottery;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.studyou.library.view.BannerLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.LotteryAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.Lottery;
import com.zalronix.jnb.event.IEvent;
import com.zalronix.jnb.event.RefreshDailyLotteryEvent;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.set.SharePosterActivity;
import com.zalronix.jnb.utils.DensityUtil;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.widget.ADUtils;
import com.zalronix.jnb.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyLotteryActivity extends BaseActivity {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.img_default_return)
    ImageView mImgDefaultReturn;
    @BindView(R.id.txt_default_title)
    TextView mTxtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_ads_banner)
    CardView mFlAdsBanner;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    private LotteryAdapter mAdapter;
    /**
     * Page number of the newest list request, starting at 1; it is changed before the request is
     * sent, so it already holds the new page while that request is pending.
     */
    private int pageIndex = 1;
    /**
     * Placeholder shown by the adapter when the list is empty; it is handed to the adapter only
     * inside a successful response, so no empty placeholder appears before the first page arrives.
     */
    private LinearLayout noDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_lottery;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("每日抽奖页面");
        // Must stay paired with the unregister in onDestroy; onEvent receives nothing without this
        // registration.
        EventBus.getDefault().register(this);
        mTxtDefaultTitle.setText("每日抽奖");
        mSwipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(mContext, 15)));
        mAdapter = new LotteryAdapter();
        mRecyclerView.setAdapter(mAdapter);
        noDataView = getEmptyView(mRecyclerView);
        loadBanner();
        // The field already holds 1 here, so the field and the first request agree.
        getData(1);
        // Of the four callbacks only onRewardView acts, passing the loaded view to
        // loadFeedSuccess; on error the ad card keeps its current state.
        ADUtils.loadExpressAdvertAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onRewardView(View rewardView) {
                loadFeedSuccess(rewardView);
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onADLoadingEnd() {

            }
        });
        initEvent();
    }

    /**
     * 展示加载成功的广告
     */
    private void loadFeedSuccess(View view) {
        // The card is made visible and emptied before adding, so it holds at most one ad view and
        // a later load replaces the earlier one.
        if (mFlAdsBanner.getVisibility() != View.VISIBLE) {
            mFlAdsBanner.setVisibility(View.VISIBLE);
        }
        if (mFlAdsBanner.getChildCount() > 0) {
            mFlAdsBanner.removeAllViews();
        }
        mFlAdsBanner.addView(view);
    }

    private void initEvent() {
        mImgDefaultReturn.setOnClickListener(v -> onBackPressed());
        // The pre-increment updates the field before the call, e.g. after page 1 the next scroll
        // sends page 2 and the field holds 2.
        mAdapter.setOnLoadMoreListener(() -> getData(++pageIndex), mRecyclerView);// 加载更多
        mSwipeLayout.setOnRefreshListener(() -> { //下拉刷新
            loadBanner();
            // The assignment resets the field and passes 1 in one step, so the list is replaced
            // rather than appended.
            getData(pageIndex = 1);
        });
        // Opens the detail screen for the tapped entry, keyed by its lottery_id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(LotteryDetailActivity.actionToActivity(mContext, mAdapter.getItem(position).lottery_id)));
        mTvShare.setOnClickListener(v -> startActivity(SharePosterActivity.class, null));
    }

    /**
     * 网络请求数据
     */
    public void getData(final int pageIndex) {
        // The parameter pageIndex shadows the field; the callbacks below read the parameter, and
        // the error path compares it with the field. Each request asks for 10 items, the same size
        // used to detect the last page.
        OkGo.<LjbResponse<List<Lottery>>>get("https://api.shop.example/api/Lottery/getList")
                .tag(this)
                .params("page", pageIndex)
                .params("num", 10)
                .execute(new JsonCallback<LjbResponse<List<Lottery>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<Lottery>>> response) {
                        // Skips all view updates once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        mSwipeLayout.setRefreshing(false);
                        mAdapter.setEmptyView(noDataView);
                        // Page 1 replaces the whole list; any later page is appended to what is
                        // shown.
                        if (pageIndex == 1) {
                            mAdapter.setNewData(response.body().getData());
                        } else {
                            mAdapter.addData(response.body().getData());
                        }
                        // A short page marks the end: with 7 items loadMoreEnd(true) stops further
                        // paging, with exactly 10 loadMoreComplete keeps paging open.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            mAdapter.loadMoreEnd(true);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<Lottery>>> response) {
                        super.onError(response);
                        mSwipeLayout.setRefreshing(false);
                        // A failed first page clears the list shown.
                        if (pageIndex == 1) {
                            mAdapter.setNewData(null);
                        } else {
                            // A failed later page steps the counter back and ends the loading
                            // state, so scrolling can ask for the same page again.
                            if (DailyLotteryActivity.this.pageIndex == pageIndex) {
                                DailyLotteryActivity.this.pageIndex--;
                            }
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * 加载BANNER
     */
    private void loadBanner() {
        // Network first; the cached response, which never expires, is read only when the request
        // fails, so the banner can still show offline.
        OkGo.<LjbResponse<List<AdBean>>>get("https://api.shop.example/api/Ads/getAdList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params("cat_id",7)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<AdBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<AdBean>>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        refreshBanner(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<AdBean>>> response) {
                        super.onError(response);
                    }

                    // Cached data takes the same path as a fresh response.
                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<AdBean>>> response) {
                        super.onCacheSuccess(response);
                        refreshBanner(response.body().getData());
                    }
                });
    }

    /**
     * 刷新BANNER
     */
    private void refreshBanner(final List<AdBean> listBeans) {
        // Image URLs are built in the same order as listBeans, so a clicked banner position
        // indexes straight back into listBeans for its media type and link.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            images.add(listBeans.get(i).getAd_code());
        }
        mBanner.setFilletViewUrls(images, null);
        mBanner.setOnBannerItemClickListener(position->{
            IntentUtils.startAdActivity(mContext,listBeans.get(position).getMedia_type(),listBeans.get(position).getAd_link());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IEvent event) {
        // Other IEvent types are ignored; this reloads page 1 but not the banner.
        if (event instanceof RefreshDailyLotteryEvent) {
            getData(pageIndex = 1);
        }
    }
}
