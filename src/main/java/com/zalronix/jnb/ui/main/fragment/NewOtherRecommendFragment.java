/*
 * Shows one category's page: a banner of ads, a five-column grid of category shortcuts trimmed to
 * ten with a more/fold toggle, and a two-column goods list. The goods list is fetched ten items
 * per page in a sort order the user can pick. initView reads the inputs back from the arguments
 * set by getInstance, builds the adapters, starts the first page load, fills the menu and banner,
 * and wires pull-to-refresh and load-more. orderBy, pageIndex and hasmoredata are shared state:
 * sort buttons and refresh reset pageIndex to 1, load-more raises it, and each successful response
 * decides whether more pages exist.
 */
package com.zalronix.jnb.ui.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.studyou.library.view.BannerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MallMenuOtherAdapter;
import com.zalronix.jnb.adapter.RecommendGoodsAdapter;
import com.zalronix.jnb.app.StatedFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.ChildrenCategory;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.CategoryActivity;
import com.zalronix.jnb.ui.mall.CategoryShopActivity;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.GridSpaceItemDecoration;
import com.zalronix.jnb.view.HomeAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NewOtherRecommendFragment extends StatedFragment {

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.banner)
    BannerLayout banner;
    /**
     * The four arrows sit beside the combined, sales, price and points labels in that order, and
     * getDataByType changes their backgrounds to show the active sort and its direction.
     */
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.iv_arrow3)
    ImageView ivArrow3;
    @BindView(R.id.iv_arrow4)
    ImageView ivArrow4;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    /**
     * Visible only when there are more than ten categories; onClick reads its text as the toggle
     * state.
     */
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private RecommendGoodsAdapter mAdapter;

    private List<ChildrenCategory> goodsCategories = new ArrayList<>();//菜单全部列表
    /**
     * Gets the first ten entries of goodsCategories only when there are more than ten; otherwise
     * it stays empty, and the menu uses the full list instead.
     */
    private List<ChildrenCategory> goodsCategories_10 = new ArrayList<>();//菜单10个列表
    private MallMenuOtherAdapter menuAdapter;//菜单适配器

    private List<AdBean> adList = new ArrayList<>();

    private HomeAlertDialog alertDialog;//提示弹框

    /**
     * catId goes with every goods request and to the shop screen; mName goes only to the shop
     * screen.
     */
    private int catId;
    private String mName;
    //排序规则：0综合，1、2销量，3、4价格，5、6积分
    private int orderBy = 0;
    /**
     * Holds the page of the latest request, starting at 1; onError moves it back after a failed
     * later page.
     */
    private int pageIndex = 1;//页数

    /**
     * Each successful non-empty response sets this; it becomes false when a page has fewer than
     * ten items, and load-more then shows a toast and sends no request.
     */
    boolean hasmoredata = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_other_recommend;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Pads the view with id fl_content below the status bar and requests dark status bar
        // icons.
        ImmersionBar.with(NewOtherRecommendFragment.this).titleBar(R.id.fl_content).statusBarDarkFont(true).init();
    }

    @Override
    public void initEvent(MessageEvent event) {
        event.getEventCode();
    }

    /**
     * Values are kept in the arguments too, so a page that Android brings back (after the screen
     * is turned) has them. The lists are stored by reference, so later changes the caller makes
     * to them show here.
     */
    public static NewOtherRecommendFragment getInstance(List<ChildrenCategory> goodsCategories, List<AdBean> adList, int catId, String mName) {
        NewOtherRecommendFragment mFragment = new NewOtherRecommendFragment();
        mFragment.goodsCategories = goodsCategories;
        mFragment.adList = adList;
        mFragment.catId = catId;
        mFragment.mName = mName;
        Bundle args = new Bundle();
        args.putSerializable("goodsCategories", (Serializable) goodsCategories);
        args.putSerializable("adList", (Serializable) adList);
        args.putInt("catId", catId);
        args.putString("mName", mName);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("首页—其他tab");
        // Values in the arguments take precedence over the fields set by getInstance. Without
        // arguments, the field defaults stay: empty lists, id 0 and a null name.
        if (getArguments() != null) {
            goodsCategories = (List<ChildrenCategory>) getArguments().getSerializable("goodsCategories");
            adList = (List<AdBean>) getArguments().getSerializable("adList");
            catId = getArguments().getInt("catId");
            mName = getArguments().getString("mName");
        }
        //处理菜单
        rvMenu.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Five columns, so a trimmed menu of ten fills exactly two rows.
        menuAdapter = new MallMenuOtherAdapter();
        rvMenu.setAdapter(menuAdapter);
        //处理列表
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new RecommendGoodsAdapter();
        // The spacing is converted from dp to pixels, so the gaps scale with screen density.
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, AutoSizeUtils.dp2px(mContext, 10), AutoSizeUtils.dp2px(mContext, 6)));
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // position indexes the adapter's current data, which after load-more holds every page
        // appended so far.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailsActivity(mContext, mAdapter.getData().get(position).getGoods_id());
        });
        mRecyclerView.setAdapter(mAdapter);
        initEvent();
        // The first load uses the initial orderBy of 0 and page 1, so the list starts in the
        // combined order.
        loadData(catId, pageIndex);

        loadTopMenu(goodsCategories);
        //大于10个全部处理
        if (goodsCategories.size() > 10) {
            // Copies entries 0 to 9 into the trimmed list; with 14 categories, entries 10 to 13
            // show only after tapping more.
            for (int i = 0; i < 10; i++) {
                ChildrenCategory categoryBean = goodsCategories.get(i);
                goodsCategories_10.add(categoryBean);
            }
        }

        loadBanner(adList);

        //刷新加载
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads page 1 after one second; finishRefresh runs right after the request
                // starts, not when the response arrives, so the spinner stops whatever the network
                // does.
                mRefreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        loadData(catId, pageIndex);
                        mRefreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // hasmoredata reflects the last successful response, so after a failed
                        // page it keeps its earlier value and load-more asks for that page number
                        // again.
                        if (hasmoredata) {
                            pageIndex = pageIndex + 1;
                            loadData(catId, pageIndex);
                            mRefreshLayout.finishLoadMore();
                        } else {
                            ToastUtils.showShort("没有更多数据了");
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }, 1000);
            }
        });

    }

    //菜单点击事件
    private void initEvent() {
        // Opens the category screen for the tapped entry, passing the parent id and the entry's
        // own id as strings.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChildrenCategory categoryBean = menuAdapter.getItem(position);
            startActivity(CategoryActivity.actionToActivity(mContext, "" + categoryBean.getParent_id(), "" + categoryBean.getCat_id(), categoryBean.getName()));
        });

    }

    /**
     * 加载数据
     */
    private void loadData(int cat_id, int pageIndex) {
        // Each page holds ten goods, and onSuccess uses the same figure to decide whether more
        // pages exist, so the two values must change together.
        HttpParams params = new HttpParams();
        params.put("cat_id", cat_id);
        params.put("orderBy", orderBy);
        params.put("page", pageIndex);
        params.put("num", 10);
        // With REQUEST_FAILED_READ_CACHE, a failed request falls back to a stored response that
        // never expires, and that response arrives through onCacheSuccess.
        OkGo.<LjbResponse<List<Goods>>>get("https://api.shop.example/api/Goods/getGoodsList")//
                .tag(this)//
                .params(params)//
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//
                .execute(new JsonCallback<LjbResponse<List<Goods>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<Goods>>> response) {
                        // Drops the response while the hosting activity is finishing; the cast
                        // requires mContext to be an Activity.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }

                        // This pageIndex is the method parameter, the page this request asked for,
                        // not the field, so a page-1 response replaces the list even if the field
                        // has moved on.
                        if (pageIndex == 1) {
                            // An empty first page shows the empty layout and returns early, which
                            // leaves hasmoredata unchanged.
                            if (response.body().getData().size() == 0) {
                                layoutEmpty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                return;
                            } else {
                                layoutEmpty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                //进行赋值
                                mAdapter.setNewData(response.body().getData());
                            }

                        } else {
                            MyLogUtils.Log_e("加载更多数据");
                            // Later pages are appended as they arrive, even when empty.
                            mAdapter.addData(response.body().getData());
                        }

                        // For example, a page of 10 items keeps hasmoredata true, while 7 or 0
                        // items set it false; after a full last page, one more request must come
                        // back short or empty before load-more stops.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            hasmoredata = false;
                        } else {
                            hasmoredata = true;
                        }

                    }

                    @Override
                    public void onError(Response<LjbResponse<List<Goods>>> response) {
                        super.onError(response);
                        // Moves the field back only for a failed later page, and only if no other
                        // request has changed it. For example, if load-more to page 3 fails while
                        // the field is still 3, the field returns to 2 and the next load-more asks
                        // for page 3 again.
                        if (pageIndex > 1 && NewOtherRecommendFragment.this.pageIndex == pageIndex) {
                            NewOtherRecommendFragment.this.pageIndex--;
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<Goods>>> response) {
                        super.onCacheSuccess(response);
                        // Cached data takes the same path as fresh data, including the page-1 and
                        // has-more logic.
                        onSuccess(response);
                    }
                });
    }

    //加载顶部banner
    private void loadBanner(List<AdBean> adList) {
        if (adList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            refreshBanner(adList);
        }
    }

    //刷新Banner
    private void refreshBanner(List<AdBean> adBeanList) {
        // The URL list keeps the order of adBeanList, so a banner position indexes straight back
        // to its ad's media type and link.
        List<String> listPath = new ArrayList<>();
        for (int i = 0; i < adBeanList.size(); i++) {
            listPath.add(adBeanList.get(i).getAd_code());
        }
        banner.setFilletViewUrls(listPath, null);
        banner.setDefaultImage(R.drawable.moren_pic);
        banner.setOnBannerItemClickListener(position -> {
            IntentUtils.startAdActivity(mContext, adBeanList.get(position).getMedia_type(), adBeanList.get(position).getAd_link());
        });
    }

    //加载顶部菜单
    private void loadTopMenu(List<ChildrenCategory> goodsCategories) {
        // The same more-than-ten rule as in initView picks the trimmed or full list and decides
        // whether the more button shows.
        if (goodsCategories.size() > 10) {
            menuAdapter.setNewData(goodsCategories_10);
            tvMore.setVisibility(View.VISIBLE);
        } else {
            menuAdapter.setNewData(goodsCategories);
            tvMore.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_more, R.id.ll_all, R.id.ll_sale, R.id.ll_price, R.id.ll_diamond, R.id.ll_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            // The button text is the only toggle state: text containing the more label expands to
            // the full list, text containing the fold label restores the ten, and any other text
            // leaves the menu unchanged.
            case R.id.tv_more://更多分类
                 /*
                 * 收起和更多：
                 * 默认显示10条，剩下的可以点击“更多分类”显示，点击后显示全部且按钮文字变为“收起”
                 * “收起”点击则恢复成10条展示
                 * */
                if (tvMore.getText().toString().contains("更多分类")) {
                    menuAdapter.setNewData(goodsCategories);
                    tvMore.setText("收起");
                } else if (tvMore.getText().toString().contains("收起")) {
                    menuAdapter.setNewData(goodsCategories_10);
                    tvMore.setText("更多分类 >");
                }
                break;
            case R.id.ll_all://综合筛选
                getDataByType(0);
                break;
            case R.id.ll_sale://销量排序
                // Tapping the same sort again flips its direction: orderBy 1 becomes 2, while 2 or
                // any other value starts at 1; price uses 3 and 4, and points uses 5 and 6.
                if (orderBy == 1) {
                    //销量由高到低
                    getDataByType(2);
                } else {
                    //销量由低到高
                    getDataByType(1);
                }
                break;
            case R.id.ll_price://价格排序
                if (orderBy == 3) {
                    //价格由高到低
                    getDataByType(4);
                } else {
                    //价格由低到高
                    getDataByType(3);
                }
                break;
            case R.id.ll_diamond://积分排序
                if (orderBy == 5) {
                    //积分由高到低
                    getDataByType(6);
                } else {
                    //积分由低到高
                    getDataByType(5);
                }
                break;
            case R.id.ll_shop:
                // Opens the shop list for this category, with catId turned into a string.
                startActivity(CategoryShopActivity.actionToActivity(mContext, catId + "", mName));
                break;
        }
    }

    //切换不同效果图
    public void getDataByType(int type) {
        // Each case sets orderBy, selects its own label and deselects the others, sets the four
        // arrow backgrounds for that state, and reloads from page 1; a type outside 0 to 6 changes
        // nothing.
        switch (type) {
            case 0:
                //综合
                orderBy = 0;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_xia);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);
                tvAll.setSelected(true);
                tvSale.setSelected(false);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(false);
                // Resetting to page 1 makes onSuccess replace the list instead of appending to it.
                pageIndex = 1;
                loadData(catId, pageIndex);
                break;
            case 1:
                //销量由低到高
                orderBy = 1;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle_top);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);
                tvAll.setSelected(false);
                tvSale.setSelected(true);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(false);
                pageIndex = 1;
                loadData(catId, pageIndex);
                break;
            case 2:
                //销量由高到低
                orderBy = 2;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle_bottom);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);
                tvAll.setSelected(false);
                tvSale.setSelected(true);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(false);
                pageIndex = 1;
                loadData(catId, pageIndex);
                break;
            case 3:
                //价格由低到高
                orderBy = 3;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle_top);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);
                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(true);
                tvDiamond.setSelected(false);
                pageIndex = 1;
                loadData(catId, pageIndex);
                break;
            case 4:
                //价格由高到低
                orderBy = 4;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle_bottom);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);
                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(true);
                tvDiamond.setSelected(false);
                pageIndex = 1;
                loadData(catId, pageIndex);
                break;
            case 5:
                //积分由低到高
                orderBy = 5;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle_top);
                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(true);
                pageIndex = 1;
                loadData(catId, pageIndex);
                break;
            case 6:
                //积分由高到低
                orderBy = 6;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle_bottom);
                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(true);
                pageIndex = 1;
                loadData(catId, pageIndex);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the prompt dialog if one is held, so it does not outlive the fragment.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
