/*
 * Shows a two-level shop category browser with a per-category ad banner and a cart count badge.
 * ShopPresenter loads the categories and the cart sum, and its callbacks fill the top-level list,
 * the three-column grid of child categories and the banner. selectFirstCategory and
 * getGoodsCategory update the same shared state the same way: the chosen flags, childrenCategorys,
 * bannerList and bannerUrls. Pull-to-refresh repeats both requests. Event-bus messages update the
 * badge or reselect the first category.
 */
package com.zalronix.jnb.ui.main.tab;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.studyou.library.view.BannerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.ShopCategoryAdapter;
import com.zalronix.jnb.adapter.base.ChildrenCategoryAdapter;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.StatedFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.ChildrenCategory;
import com.zalronix.jnb.entity.GoodsCategory;
import com.zalronix.jnb.ui.mall.CartActivity;
import com.zalronix.jnb.ui.mall.GoodsListActivity;
import com.zalronix.jnb.ui.mall.SearchActivity;
import com.zalronix.jnb.ui.mall.presenter.ShopPresenter;
import com.zalronix.jnb.ui.mall.view.ShopView;
import com.zalronix.jnb.utils.DensityUtil;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城
 */

public class ShopMallFragment extends StatedFragment implements ShopView.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initView before any request is made; every result comes back through the
     * ShopView.View callbacks in this class.
     */
    private ShopPresenter presenter;
    //一级目录
    private List<GoodsCategory> goodsCategorys = new ArrayList<>();

    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_find)
    LinearLayout llFind;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.f_cart)
    FrameLayout fCart;
    @BindView(R.id.re_layout)
    RelativeLayout reLayout;
    @BindView(R.id.rv_root)
    RecyclerView rvRoot;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.rv_sub)
    RecyclerView rvSub;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    private RxPermissions rxPermissions;

    /**
     * Both adapters start on this fragment's initial lists and later receive new data through
     * replaceData.
     */
    private ShopCategoryAdapter shopCategoryAdapter;
    private ChildrenCategoryAdapter childrenAdapter;

    /**
     * Child categories of the selected top-level entry. The whole list is replaced, not edited in
     * place, whenever a category is chosen.
     */
    private List<ChildrenCategory> childrenCategorys = new ArrayList<>();


    private String cityId = "";

    private int pageIndex = 1;
    /**
     * bannerList holds the selected category's ads and bannerUrls holds their ad codes in the same
     * order, so the position of a banner click indexes bannerList directly.
     */
    private List<AdBean> bannerList = new ArrayList<>();
    private List<String> bannerUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        // The refresh spinner is green; its refreshing state is cleared only when category data
        // arrives.
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);
        ivCart.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        presenter = new ShopPresenter(this);
        rvRoot.setLayoutManager(new LinearLayoutManager(mContext));
        shopCategoryAdapter = new ShopCategoryAdapter(R.layout.item_goods_category, goodsCategorys);
        shopCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                selectFirstCategory(position);
            }
        });
        rvRoot.setAdapter(shopCategoryAdapter);
        // Child categories are laid out three per row.
        rvSub.setLayoutManager(new GridLayoutManager(mContext, 3));
        childrenAdapter = new ChildrenCategoryAdapter(R.layout.item_children_category, childrenCategorys);
        rvSub.setAdapter(childrenAdapter);
        childrenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                //跳转二级页面
                Bundle bundle = new Bundle();
                // Reads the cat_id of the tapped child from the adapter's current data, so it
                // matches whatever was last passed to replaceData.
                bundle.putInt("cat_id", childrenAdapter.getData().get(position).getCat_id());
                startActivity(GoodsListActivity.class, bundle);
            }
        });
        // Binds the banner to bannerUrls, which is still empty at this point; the real URLs are
        // set once categories load.
        banner.setFilletViewUrls(bannerUrls, swipeLayout);
        banner.setDefaultImage(R.drawable.moren_pic);
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转广告页
                IntentUtils.startAdActivity(mContext, bannerList.get(position).getMedia_type(), bannerList.get(position).getAd_link());
            }
        });

        // Runs after the presenter and both adapters exist, because the requests it starts call
        // back into them.
        initData();

        ViewGroup.LayoutParams lp;
        lp = banner.getLayoutParams();
        //计算图的大小
        lp.height = (DensityUtil.getWidth(mContext) - DensityUtil.dip2px(mContext, 134)) * 100 / 240;
        banner.setLayoutParams(lp);
    }

    /**
     * 选择一级分类
     *
     * @param position
     */
    private void selectFirstCategory(int position) {
        // Exactly one entry, the one at position, ends up chosen, and any earlier choice is
        // cleared.
        for (int i = 0; i < goodsCategorys.size(); i++) {
            if (i == position) {
                goodsCategorys.get(i).setChoose(true);
            } else {
                goodsCategorys.get(i).setChoose(false);
            }
        }
        shopCategoryAdapter.notifyDataSetChanged();

        // position must be a valid index into goodsCategorys, or get throws.
        childrenCategorys = goodsCategorys.get(position).getChildren();
        // A null children list empties the grid.
        if (childrenCategorys != null) {
            childrenAdapter.replaceData(childrenCategorys);
        } else {
            childrenAdapter.replaceData(new ArrayList<ChildrenCategory>());
        }
        // Cleared before refilling so that the previous category's ads never stay in the banner.
        bannerUrls.clear();
        bannerList = goodsCategorys.get(position).getAd();
        if (bannerList != null && !bannerList.isEmpty()) {
            for (int i = 0; i < bannerList.size(); i++) {
                bannerUrls.add(bannerList.get(i).getAd_code());
            }
        }
        // bannerUrls is never null here, so this test only decides between showing and hiding the
        // banner container.
        if (bannerUrls != null && !bannerUrls.isEmpty()) {
            llBanner.setVisibility(android.view.View.VISIBLE);
            banner.setFilletViewUrls(bannerUrls, swipeLayout);
        } else {
            llBanner.setVisibility(android.view.View.GONE);
        }
    }

    private void initData() {
        // The category and cart-sum requests are independent, and each result reaches its own
        // callback.
        presenter.getGoodsCategory();
        presenter.getCartSum();
        rxPermissions = new RxPermissions(this);
        //如果有默认城市，则给默认值
        if (!TextUtils.isEmpty(SharePreUtil.getStringData(mContext, "cityid", ""))) {
            tvCity.setText(SharePreUtil.getStringData(mContext, "city", ""));
            cityId = SharePreUtil.getStringData(mContext, "cityid", "");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // banner is null after the binding is cleared, so auto-play is toggled only while the
        // views are bound.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onGetCartSum(CartCountBean countBean) {
        // Callbacks can arrive after the host activity has started finishing, and then the update
        // is skipped. The cast assumes mContext is an Activity.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // A count of 3 shows the badge with the text "3"; a count of 0 or less hides it.
        if (countBean.getCount() > 0) {
            tvCount.setVisibility(android.view.View.VISIBLE);
            tvCount.setText(countBean.getCount() + "");
        } else {
            tvCount.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            case ConfigCode.CART_COUNT://购物车角标
                // The event data must be an Integer; anything else fails on the cast, and null
                // fails when it is unboxed.
                if ((Integer) messageEvent.getData() > 0) {
                    tvCount.setVisibility(android.view.View.VISIBLE);
                    tvCount.setText((Integer) messageEvent.getData() + "");
                } else {
                    tvCount.setVisibility(android.view.View.GONE);
                }
                break;
            case 10015://重新选中第一个一级分类
                selectFirstCategory(0);
                break;

            default:
                break;
        }
    }

    /**
     * Clicks are debounced by the generated binding before they reach this method.
     */
    @OnClick({R.id.ll_city, R.id.ll_find, R.id.f_cart})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.f_cart:
                startActivity(CartActivity.class, null);
                break;
            case R.id.ll_find:
                startActivity(SearchActivity.class, null);
                break;
        }
    }

    @Override
    public void onErrorData(String error) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        ToastUtils.showShort(error);
    }

    @Override
    public void getGoodsCategory(List<GoodsCategory> goodsCategory) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // The spinner is stopped before the empty check, so a refresh that returns no categories
        // still ends its animation.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        if (goodsCategory == null || goodsCategory.isEmpty()) {
            return;
        }
        // The field now refers to the received list, so later calls to selectFirstCategory index
        // the same data the adapter shows.
        goodsCategorys = goodsCategory;

        GoodsCategory data = goodsCategory.get(0);
        if (data == null) {
            return;
        }
        // Only the first entry is marked chosen here; the other entries keep whatever chosen flags
        // they arrived with.
        data.setChoose(true);
        shopCategoryAdapter.replaceData(goodsCategory);

        childrenCategorys = data.getChildren();
        if (childrenCategorys != null) {
            childrenAdapter.replaceData(childrenCategorys);
        } else {
            childrenAdapter.replaceData(new ArrayList<ChildrenCategory>());
        }
        // Repeats selectFirstCategory's child and banner update for the first entry, without
        // resetting the other entries' flags.
        bannerUrls.clear();
        bannerList = data.getAd();
        if (bannerList != null && !bannerList.isEmpty()) {
            for (int i = 0; i < bannerList.size(); i++) {
                bannerUrls.add(bannerList.get(i).getAd_code());
            }
        }
        if (bannerUrls != null && !bannerUrls.isEmpty()) {
            llBanner.setVisibility(android.view.View.VISIBLE);
            banner.setFilletViewUrls(bannerUrls, swipeLayout);
        } else {
            llBanner.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onRefresh() {
        // Does not touch the spinner; getGoodsCategory stops it when the result arrives.
        presenter.getGoodsCategory();
        presenter.getCartSum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if initView never ran, so cancelTag is called only on a presenter that
        // was created.
        if (presenter != null) {
            presenter.cancelTag();
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
