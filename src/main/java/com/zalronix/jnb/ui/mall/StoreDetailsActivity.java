/*
 * Shows one store's page: it reads the shop id from the launching intent, sends the store info and
 * store notice requests one after the other, and fills the header, the follow button and a
 * scrolling notice line from their answers. The tab pages are built only after the info answer
 * gives the super flag, so the pager holds no pages until then. Tab changes flow both ways:
 * tapping an icon moves the tab strip, and a tab selected in the strip repaints the icons through
 * doView. The follow state lives in isFollow and is set by the info answer, by a successful follow
 * request or by a bus event.
 */
package com.zalronix.jnb.ui.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.StoreDetailsInfoBean;
import com.zalronix.jnb.entity.StoreNoticeBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.fragment.StoreDetailsList1Fragment;
import com.zalronix.jnb.ui.mall.fragment.StoreDetailsList2Fragment;
import com.zalronix.jnb.ui.mall.order.fragment.OrderListFragment;
import com.zalronix.jnb.ui.set.SharePosterActivity;
import com.zalronix.jnb.ui.we.NoticeListActivity;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.widget.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情
 */
public class StoreDetailsActivity extends EventActivity {
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_tab_01)
    ImageView ivTab1;
    @BindView(R.id.iv_tab_02)
    ImageView ivTab2;
    @BindView(R.id.iv_tab_03)
    ImageView ivTab3;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_msg)
    TextView tvShopMsg;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.stv_notice)
    VerticalScrollTextView stvNotice;

    /**
     * Titles handed to the tab layout together with the fragment list in initViewPager.
     */
    private String[] listTitle = new String[]{"精选", "商品", "分类"};
    /**
     * Pages of the pager, filled by initViewPager: one page when isSuper is 0, three otherwise.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Last store info from the server; it stays null until the info request returns data, and
     * doFollow does nothing while it is null.
     */
    private StoreDetailsInfoBean shopBean;

    private String shopId;
    /**
     * 0 paints the follow button as not followed and 1 as followed; changeFollow leaves the button
     * unchanged for any other value.
     */
    private int isFollow = 0;//是否关注
    private int isSuper = 0;//0 - 否          1 - 是

    /**
     * Full notice beans, replaced by the notice answer and serialized to JSON when the notice line
     * is tapped.
     */
    private List<StoreNoticeBean> beanList = new ArrayList<>();

    /**
     * Reads the shop id and starts both shop requests. The requests answer later, so their results
     * reach the views only through the callbacks; the pages are built once the shop info tells
     * is_super.
     */
    @Override
    protected void initView() {
        MyLogUtils.Log_e("店铺详情");
        // The dialog is closed by the info request's success or by either request's error.
        showProgressDialog();
        // Null when the launching intent carries no shop_id extra.
        shopId = getIntent().getStringExtra("shop_id");

        // 3000 is handed to the widget as its pause between lines.
        stvNotice.setSleepTime(3000);
        stvNotice.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The whole notice list travels as a Gson JSON string under the extra "bean"; before
            // the notice answer arrives this is the empty initial list.
            intent.putExtra("bean", new Gson().toJson(beanList));
            intent.setClass(this, NoticeListActivity.class);
            startActivity(intent);
        });

        loadData(shopId);

        // Highlights the second icon to match the tab that the info answer later selects with
        // setCurrentTab(1).
        doView(1);
        // Keeps the icon images in step with the tab that the strip selects.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                doView(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void loadData(String shopId) {
        // Both requests below share this params object, so each sends store_id with the given id.
        HttpParams params = new HttpParams();
        params.put("store_id", shopId);
        // With REQUEST_FAILED_READ_CACHE a failed network call falls back to the cached answer,
        // and CACHE_NEVER_EXPIRE keeps that cache without a time limit, so a reopen without
        // network can still show the last store info.
        OkGo.<LjbResponse<StoreDetailsInfoBean>>get("https://api.mall.example/api/Store/getStoreInfo")
                .tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//非默认请求方式，在请求失败时读取缓存
                .execute(new JsonCallback<LjbResponse<StoreDetailsInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<StoreDetailsInfoBean>> response) {
                        // Drops the answer if the activity is finishing, so the views of a closing
                        // screen are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        // When getData is null the header keeps its layout values and no pages are
                        // built.
                        shopBean = response.body().getData();
                        if (shopBean != null) {
                            ImageUtil.loadErrorImageView(mContext, shopBean.getLogo(), ivShopImg);
                            tvName.setText(shopBean.getName());
                            // A follow count of 12, for example, shows as "12人关注".
                            tvShopMsg.setText(shopBean.getFollow() + "人关注");
                            isFollow = shopBean.getIs_follow();
                            changeFollow(isFollow);
                            isSuper = shopBean.getIs_super();
                            // The pages depend on is_super, so they can only be built here;
                            // setCurrentTab(1) then opens the second tab, the one doView(1)
                            // already marked.
                            initViewPager(isSuper);
                            tabLayout.setCurrentTab(1);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<StoreDetailsInfoBean>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        // Shows a short toast whose text StringUtils.isContainChinese derives from
                        // the exception message.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
        // Uses the same caching rules as the info request; this one fills the scrolling notice
        // line.
        OkGo.<LjbResponse<List<StoreNoticeBean>>>get("https://api.mall.example/api/Store/getStoreNotice")
                .tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//非默认请求方式，在请求失败时读取缓存
                .execute(new JsonCallback<LjbResponse<List<StoreNoticeBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<StoreNoticeBean>>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        beanList = response.body().getData();
                        // Only the titles go to the scroll widget; the beans stay in beanList for
                        // the notice list screen.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            list.add(response.body().getData().get(i).getTitle());
                        }
                        // An empty result shows a single placeholder line, so the widget is never
                        // given an empty list.
                        if (list.size() == 0) {
                            list.add("暂无内容");
                        }
                        // Playback starts from index 0 of the titles.
                        stvNotice.setDataSource(list, 0);
                        if (stvNotice != null) {
                            stvNotice.startPlay();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<StoreNoticeBean>>> response) {
                        super.onError(response);
                        // Either request failing closes the progress dialog, so the dialog also
                        // goes away when only the notice call fails.
                        dissmissProgressDialog();
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * Paints the follow button from a 0/1 flag: 0 shows the not-followed look with white text and
     * the icon, 1 the followed look with dark text and the icon hidden.
     */
    private void changeFollow(int isFollow) {
        if (isFollow == 0) {
            llFollow.setBackgroundResource(R.drawable.solid_11a45a_50_bg);
            tvFollow.setText("关注");
            tvFollow.setTextColor(Color.parseColor("#ffffff"));
            ivFollow.setImageResource(R.mipmap.icon_store_08_n);
            ivFollow.setVisibility(View.VISIBLE);
        } else if (isFollow == 1) {
            llFollow.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvFollow.setText("已关注");
            tvFollow.setTextColor(Color.parseColor("#333333"));
            ivFollow.setVisibility(View.GONE);
        }
    }

    /**
     * Index 0, 1 or 2 sets the matching icon to its _y image and the other two to _n; any other
     * value changes nothing.
     */
    private void doView(int i) {
        if (i == 0) {
            ivTab1.setImageResource(R.mipmap.icon_store_01_y);
            ivTab2.setImageResource(R.mipmap.icon_store_02_n);
            ivTab3.setImageResource(R.mipmap.icon_store_03_n);
        } else if (i == 1) {
            ivTab1.setImageResource(R.mipmap.icon_store_01_n);
            ivTab2.setImageResource(R.mipmap.icon_store_02_y);
            ivTab3.setImageResource(R.mipmap.icon_store_03_n);
        } else if (i == 2) {
            ivTab1.setImageResource(R.mipmap.icon_store_01_n);
            ivTab2.setImageResource(R.mipmap.icon_store_02_n);
            ivTab3.setImageResource(R.mipmap.icon_store_03_y);
        }
    }

    /**
     * isSuper 0 hides the bottom bar and builds only the second list page; any other value shows
     * the bar and builds three pages, both lists and an order list created with "2". The list is
     * not cleared first, so each call appends to the pages already there.
     */
    private void initViewPager(int isSuper) {
        if (isSuper == 0) {
            llBottom.setVisibility(View.GONE);
            fragments.add(StoreDetailsList2Fragment.getInstance(shopId));
        } else {
            llBottom.setVisibility(View.VISIBLE);
            fragments.add(StoreDetailsList1Fragment.getInstance(shopId));
            fragments.add(StoreDetailsList2Fragment.getInstance(shopId));
            fragments.add(OrderListFragment.getInstance("2"));
        }
        // Binds the strip to the pager with the titles and pages; the activity argument supplies
        // the fragment manager for the pages.
        tabLayout.setViewPager(viewPager, listTitle, this, fragments);
    }


    @OnClick({R.id.img_default_return, R.id.ll_main, R.id.ll_cart, R.id.ll_search,
            R.id.iv_more, R.id.iv_tab_01, R.id.iv_tab_02, R.id.iv_tab_03, R.id.rl_msg, R.id.ll_details, R.id.ll_follow, R.id.ll_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.iv_more:
                // The more button toggles the share popup between shown and hidden.
                if (rlShare.getVisibility() == View.VISIBLE) {
                    rlShare.setVisibility(View.GONE);
                } else {
                    rlShare.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_main:
                // Finishes this screen, then posts bus event code 100025 for any subscriber.
                finish();
                RxBus.getDefault().post(new MessageEvent(100025));
                rlShare.setVisibility(View.GONE);
                break;
            case R.id.ll_cart:
                startActivity(CartActivity.class, null);
                rlShare.setVisibility(View.GONE);
                break;
            case R.id.ll_follow:
                doFollow();
                break;
            case R.id.iv_tab_01:
                // Icon taps paint the highlight directly, then move the strip to the same index.
                doView(0);
                tabLayout.setCurrentTab(0);
                break;
            case R.id.iv_tab_02:
                doView(1);
                tabLayout.setCurrentTab(1);
                break;
            case R.id.iv_tab_03:
                doView(2);
                tabLayout.setCurrentTab(2);
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class, null);
                rlShare.setVisibility(View.GONE);
                break;
            case R.id.rl_msg:
            // Both views open the store info screen with the same shop_id.
            case R.id.ll_details:
                Bundle bundle = new Bundle();
                bundle.putString("shop_id", shopId);
                startActivity(StoreDetailsInfoActivity.class, bundle);
                rlShare.setVisibility(View.GONE);
                break;
            case R.id.ll_share:
                startActivity(SharePosterActivity.class, null);
                rlShare.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Toggles follow on the server; it needs shopBean, so taps before the info data arrives are
     * ignored, and it sends the id from shopBean rather than the shopId from the intent.
     */
    private void doFollow() {
        if (shopBean == null) return;
        HttpParams params = new HttpParams();
        params.put("store_id", shopBean.getId());
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Store/doStoreFollow")
                .tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//非默认请求方式，在请求失败时读取缓存
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // Success flips the local flag without reading the response body, 0 to 1
                        // and 1 to 0, then repaints the button.
                        if (isFollow == 0) {
                            isFollow = 1;
                        } else if (isFollow == 1) {
                            isFollow = 0;
                        }
                        changeFollow(isFollow);
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<Object>> response) {
                        super.onCacheSuccess(response);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_details;
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor("#20160D")
                .init();
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            case ConfigCode.REFRESH_STORE_DETAILS:
                // The follow flag comes from the event's data, which must be an Integer for this
                // unboxing cast to succeed, and the button is repainted from it.
                isFollow = (int) messageEvent.getData();
                changeFollow(isFollow);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the notice widget's play loop that the notice answer started.
        if (stvNotice != null) {
            stvNotice.stopPlay();
        }
    }
}
