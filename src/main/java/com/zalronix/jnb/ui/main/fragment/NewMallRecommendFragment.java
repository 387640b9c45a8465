/*
 * Renders the mall's recommendation page from one HomeIndexBean handed to getInstance; the content
 * itself is not fetched here. initView reads the bean back from the arguments and creates the
 * adapters. It then fills the notice scroller, banner, nearby stores, hot and recommended goods
 * and a child RecommendGoodsFragment through loadData, builds the menu grid through loadAd, and
 * attaches item listeners last. Pull-to-refresh reruns loadData on the same bean. Menu entries
 * route to activities, a bus event, a web page, a reader, or a rewarded video whose completion
 * triggers a reward request.
 */
package com.zalronix.jnb.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.studyou.library.view.BannerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.iBookStar.views.YmConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MallRebateRecommendAdapter;
import com.zalronix.jnb.adapter.MallStoreRecommendAdapter;
import com.zalronix.jnb.adapter.MallTabAdapter;
import com.zalronix.jnb.app.StatedFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.ArticleBean;
import com.zalronix.jnb.entity.HomeIndexBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.freepurchase.FreePurchaseActivity;
import com.zalronix.jnb.ui.mall.LocalShopActivity;
import com.zalronix.jnb.ui.mall.MoreCategoryActivity;
import com.zalronix.jnb.ui.mall.StoreDetailsActivity;
import com.zalronix.jnb.ui.mall.fragment.RecommendGoodsFragment;
import com.zalronix.jnb.ui.mall.lottery.DailyLotteryActivity;
import com.zalronix.jnb.ui.we.NewFingerGuideActivity;
import com.zalronix.jnb.ui.we.NewsActivity;
import com.zalronix.jnb.ui.we.PublicWelfarePoolsActivity;
import com.zalronix.jnb.ui.we.RedPacketActivity;
import com.zalronix.jnb.ui.we.SignActivity;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseResultDialog;
import com.zalronix.jnb.view.HomeAlertDialog;
import com.zalronix.jnb.widget.ADUtils;
import com.zalronix.jnb.widget.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.List;

public class NewMallRecommendFragment extends StatedFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.rv_rebate_recommend)
    RecyclerView rvRebateRecommend;
    @BindView(R.id.rv_new_recommend)
    RecyclerView rvNewRecommend;
    @BindView(R.id.rv_store_recommend)
    RecyclerView rvStoreRecommend;
    @BindView(R.id.stv_notice)
    VerticalScrollTextView stvNotice;
    private MallRebateRecommendAdapter rebateRecommendAdapter;
    private MallRebateRecommendAdapter reNewRecommendAdapter;
    private MallStoreRecommendAdapter reStoreRecommendAdapter;
    /**
     * Kept in a field so that onDestroy can dismiss the notice popup.
     */
    private HomeAlertDialog alertDialog;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Reward result dialog, also dismissed in onDestroy.
     */
    private BaseResultDialog dialog;

    /**
     * Single source for every section; the loaders read it without making further requests.
     */
    private HomeIndexBean homeIndexBean;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.tab_rv)
    RecyclerView rvTab;
    private MallTabAdapter tabAdapter;

    /**
     * The bean is kept in the arguments too, so a page that Android brings back (after the screen
     * is turned) has it. Every loader dereferences it, so it must be non-null, as must its goods,
     * store, menu and banner lists.
     */
    public static NewMallRecommendFragment getInstance(HomeIndexBean homeIndexBean) {
        NewMallRecommendFragment recommendFragment = new NewMallRecommendFragment();
        recommendFragment.homeIndexBean = homeIndexBean;
        Bundle args = new Bundle();
        args.putSerializable("homeIndexBean", homeIndexBean);
        recommendFragment.setArguments(args);
        return recommendFragment;
    }

    /**
     * Fixed shortcuts: the red packet, free purchase and the more link to local shops.
     */
    @OnClick({R.id.rl_red_packet, R.id.ll_more, R.id.rl_free_purchase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_red_packet:
                startActivity(RedPacketActivity.class, null);
                break;
            case R.id.rl_free_purchase:
                startActivity(FreePurchaseActivity.class, null);
                break;
            case R.id.ll_more:
                startActivity(LocalShopActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("首页—热门推荐");
        // The copy in the arguments wins over the field, which is empty when Android has recreated
        // the fragment through its no-argument constructor.
        if (getArguments() != null) {
            homeIndexBean = (HomeIndexBean) getArguments().getSerializable("homeIndexBean");
        }
        stvNotice.setSleepTime(3000);
        stvNotice.setOnClickListener(v -> {
            startActivity(NewsActivity.class, null);
        });
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);
        // Hot goods, new recommendations and stores each scroll horizontally; the first two share
        // one adapter type.
        rvRebateRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rebateRecommendAdapter = new MallRebateRecommendAdapter();
        rvRebateRecommend.setAdapter(rebateRecommendAdapter);

        rvNewRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        reNewRecommendAdapter = new MallRebateRecommendAdapter();
        rvNewRecommend.setAdapter(reNewRecommendAdapter);

        rvStoreRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        reStoreRecommendAdapter = new MallStoreRecommendAdapter();
        rvStoreRecommend.setAdapter(reStoreRecommendAdapter);

        // Menu entries sit in a five-column grid.
        rvTab.setLayoutManager(new GridLayoutManager(mContext, 5));
        tabAdapter = new MallTabAdapter();
        rvTab.setAdapter(tabAdapter);

        // The adapters above must exist before these calls run, since each loader writes into one;
        // the item listeners are attached last.
        loadData();
        loadAd();
        initEvent();
    }

    private void initEvent() {
        // Each click reads the tapped item's id from the adapter's current list, so it follows
        // whatever loadData last set.
        rebateRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailsActivity(mContext, rebateRecommendAdapter.getData().get(position).getGoods_id());
        });
        reNewRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailsActivity(mContext, reNewRecommendAdapter.getData().get(position).getGoods_id());
        });
        reStoreRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", reStoreRecommendAdapter.getData().get(position).getId());
            startActivity(StoreDetailsActivity.class, bundle);
        });
    }

    /**
     * Only fills the menu grid; onRefresh does not call it, so the menu keeps its first content.
     */
    private void loadAd() {
        loadTab();
    }


    /**
     * Each call replaces the child fragment in fl_featured with a new RecommendGoodsFragment;
     * commit schedules the swap rather than performing it at once.
     */
    private void loadData() {
        getArticleListData();
        loadBanner();
        loadNearStore();
        loadHotGoods();
        loadRecommendedGoods();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_featured, RecommendGoodsFragment.getInstance(homeIndexBean.getGoods())).commit();
    }

    private void loadTab() {
        // Logs the menu list as JSON before showing it.
        MyLogUtils.Log_e(new Gson().toJson(homeIndexBean.getMenu()));
        tabAdapter.replaceData(homeIndexBean.getMenu());
        tabAdapter.notifyDataSetChanged();
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // each menu entry's type selects its destination
                int type = tabAdapter.getData().get(position).getType();
                if (type == 1) {
                    startActivity(MoreCategoryActivity.class, null);
                } else if (type == 2) {
                    // Type 2 only posts a bare event code on the bus for another screen to handle;
                    // nothing is started here.
                    RxBus.getDefault().post(new MessageEvent(100023));
                } else if (type == 3) {
                    Bundle bundle = new Bundle();
                    // NewFingerGuideActivity receives type 0.
                    bundle.putInt("type", 0);
                    startActivity(NewFingerGuideActivity.class, bundle);
                } else if (type == 4) {
                    startActivity(SignActivity.class, null);
                } else if (type == 5) {
                    IntentUtils.startWebViewActivity(mContext, "充值中心", "https://s.phone580.com/center/v2/gzxj1446.html", "url");
                } else if (type == 6) {
                    // The reader SDK is initialised on each tap, just before it is opened.
                    YmConfig.initNovel(mContext, "YOUR_YM_APP_ID");
                    YmConfig.openReader();
                } else if (type == 7) {
                    startActivity(RedPacketActivity.class, null);
                } else if (type == 8) {
                    // Opens only when the bean's flag equals the string 1; any other value shows a
                    // toast instead.
                    if (homeIndexBean.getPublic_good_open().equals("1")) {
                        startActivity(PublicWelfarePoolsActivity.class, null);
                    } else {
                        ToastUtils.showShort("敬请期待！");
                    }

                } else if (type == 9) {
                    startActivity(DailyLotteryActivity.class, null);
                } else if (type == 10) {
                    // Taps that CommonUtil.isFastClick reports as too quick are dropped, so quick
                    // repeat taps do not start another ad load.
                    if (!CommonUtil.isFastClick()) {
                        requestVideoAd();
                    }
                }
            }
        });
    }

    /**
     * Shows a progress dialog, then loads a rewarded video through ADUtils. onError, onSuccess and
     * onADLoadingEnd each dismiss the dialog, and onRewardView ignores its view.
     */
    public void requestVideoAd() {
        showProgressDialog("视频加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onError(String msg) {
                dismissProgressDialog();
            }

            @Override
            public void onRewardView(View view) {
            }

            @Override
            public void onSuccess() {
                dismissProgressDialog();
                // The reward dialog is shown only after the reward request succeeds. A failure is
                // logged and its message shown in a toast.
                OkGo.<LjbResponse<Object>>get("https://api.mall.example/api/Activity/makeMoney").tag(this)
                        .execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                MyLogUtils.Log_e("成功");
                                // The response may arrive after the fragment has left its
                                // activity; in that case no dialog is shown.
                                if (getActivity() == null) {
                                    return;
                                }
                                // Stored in the dialog field so that onDestroy dismisses it.
                                dialog = new BaseResultDialog(getActivity(), R.style.SubmitDialog, R.mipmap.cart_yes, "看视频奖励", "#2285F5", "经验值和活跃值+5");
                                dialog.show();
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);
                                // The exception message is passed through
                                // StringUtils.isContainChinese, and the result is both logged and
                                // shown.
                                MyLogUtils.Log_e("失败" + StringUtils.isContainChinese(response.getException().getMessage()));
                                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));

                            }});
            }

            @Override
            public void onADLoadingEnd() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Without articles, the notice scroller stays unset and no popup appears.
     */
    private void getArticleListData() {
        if (homeIndexBean.getArticle() == null) {
            return;
        }
        refreshArticle(homeIndexBean.getArticle());
    }

    /**
     * Titles go to the scroller in list order; only the first article is checked for the popup.
     */
    private void refreshArticle(List<ArticleBean> articles) {
        List<String> newsList = new ArrayList<>();
        for (int i = 0; i < articles.size(); i++) {
            newsList.add(articles.get(i).getTitle());
        }
        stvNotice.setDataSource(newsList, 0);
        if (articles != null && articles.size() > 0) {
            checkLastNotice(articles.get(0));
        }
    }

    /**
     * Shows each first article once per id. With 12 stored, article 12 shows nothing, while
     * article 13 opens the dialog and stores 13. An empty stored value, as on first launch, always
     * shows it. Ids are compared as strings.
     */
    private void checkLastNotice(ArticleBean articleBean) {
        String last_notice_id = SharePreUtil.getStringData(mContext, "last_notice_id", "");
        if (TextUtils.isEmpty(last_notice_id) || !last_notice_id.equals("" + articleBean.getArticle_id())) {
            alertDialog = new HomeAlertDialog(mContext, "" + articleBean.getArticle_id(), articleBean.getTitle());
            alertDialog.show();
            SharePreUtil.saveStringData(mContext, "last_notice_id", "" + articleBean.getArticle_id());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_new_recommend;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.fl_content)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Re-renders every loadData section from the same in-memory bean; loadHotGoods and
     * loadRecommendedGoods stop the spinner.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        messageEvent.getEventCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notice scroller runs only between onResume and onPause.
        if (stvNotice != null) {
            stvNotice.startPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (stvNotice != null) {
            stvNotice.stopPlay();
        }
    }

    private void loadBanner() {
        refreshBanner(homeIndexBean.getBanner());
    }

    /**
     * Each ad's ad_code is handed to the banner as an image URL. A click uses the tapped position
     * to look up the media type and link in the same list.
     */
    private void refreshBanner(List<AdBean> adBeanList) {
        List<String> filleUrlList = new ArrayList<>();
        for (int i = 0; i < adBeanList.size(); i++) {
            filleUrlList.add(adBeanList.get(i).getAd_code());
        }
        banner.setFilletViewUrls(filleUrlList, swipeLayout);
        banner.setDefaultImage(R.drawable.moren_pic);
        banner.setOnBannerItemClickListener(position -> {
            IntentUtils.startAdActivity(mContext, adBeanList.get(position).getMedia_type(), adBeanList.get(position).getAd_link());
        });
    }

    private void loadNearStore() {
        // An empty store list shows the placeholder, hides the list and returns early, so the
        // adapter keeps whatever it held before.
        if (homeIndexBean.getStore().size() == 0) {
            layout_empty.setVisibility(View.VISIBLE);
            rvStoreRecommend.setVisibility(View.GONE);
            return;
        } else {
            layout_empty.setVisibility(View.GONE);
            rvStoreRecommend.setVisibility(View.VISIBLE);
        }
        reStoreRecommendAdapter.setNewData(homeIndexBean.getStore());
    }

    private void loadRecommendedGoods() {

        // setNewData replaces the list; both goods loaders stop the refresh spinner once their
        // list is set.
        reNewRecommendAdapter.setNewData(homeIndexBean.getGoods().getIs_recommend());
        swipeLayout.setRefreshing(false);
    }

    private void loadHotGoods() {
        rebateRecommendAdapter.setNewData(homeIndexBean.getGoods().getIs_hot());
        swipeLayout.setRefreshing(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismiss the notice and reward dialogs so they do not outlive the fragment.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (banner != null) {
            banner.destroyDrawingCache();
            banner = null;
        }
    }

}
