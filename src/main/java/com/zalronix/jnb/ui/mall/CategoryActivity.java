/*
 * Shows one parent category's goods in a two-column grid, with child-category tabs, an ad banner
 * and a sort bar. loadCategoryInfo fetches the category first; its success callback builds the
 * tabs and banner, then calls getDataByType(0), which sets the sort code and calls getData for
 * page 1 through MallPresenter. Results come back through the MallView callbacks getGoodsList and
 * onErrorData. Three fields are shared by every request: catId (child tab or parent), orderBy
 * (sort code) and pageIndex (page being loaded). Tab switches, sort clicks and load-more all go
 * through getData.
 */
package com.zalronix.jnb.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.studyou.library.view.BannerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MallGoodsAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.ChildrenCategory;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.GoodsCategory;
import com.zalronix.jnb.entity.GoodsCategoryBean;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.presenter.MallPresenter;
import com.zalronix.jnb.ui.mall.view.MallView;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, MallView.View, SwipeRefreshLayout.OnRefreshListener {

    private String parentId;//父分类ID
    private String childId;
    private String catId;
    private String title;//父分类名称
    private MallGoodsAdapter mallGoodsAdapter;
    private LinearLayout noDataView;
    /**
     * Page most recently requested, starting at 1; onLoadMoreRequested advances it and onErrorData
     * steps it back when a later page fails.
     */
    private int pageIndex = 1;
    private ImageView imgDefaultReturn;
    private TextView txtDefaultTitle;
    private TabLayout tabLayout;
    private List<ChildrenCategory> childrenCategoryList = new ArrayList<>();//二级分类
    private RecyclerView mRecyclerView;
    private MallPresenter presenter;
    private BannerLayout banner;
    /**
     * Sort code sent as "orderBy", from 0 to 6 as listed in getDataByType; the sort click handlers
     * read it to decide between the ascending and descending code.
     */
    private int orderBy;
    private LinearLayout llAll;
    private TextView tvAll;
    private ImageView ivArrow1;
    private LinearLayout llSale;
    private TextView tvSale;
    private ImageView ivArrow2;
    private LinearLayout llPrice;
    private TextView tvPrice;
    private ImageView ivArrow3;
    private LinearLayout llDiamond;
    private TextView tvDiamond;
    private ImageView ivArrow4;
    private View mLayoutLoading;
    private View mLayoutError;
    private View mLlContent;
    private CardView cvBanner;

    @Override
    protected int getLayoutId() {
        // Layout that must hold every view id looked up in initView.
        return R.layout.activity_category;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("分类页面");
        imgDefaultReturn = findViewById(R.id.img_default_return);
        txtDefaultTitle = findViewById(R.id.txt_default_title);
        tabLayout = findViewById(R.id.tabLayout);
        banner = findViewById(R.id.banner);
        llAll = findViewById(R.id.ll_all);
        tvAll = findViewById(R.id.tv_all);
        ivArrow1 = findViewById(R.id.iv_arrow1);
        llSale = findViewById(R.id.ll_sale);
        tvSale = findViewById(R.id.tv_sale);
        ivArrow2 = findViewById(R.id.iv_arrow2);
        llPrice = findViewById(R.id.ll_price);
        tvPrice = findViewById(R.id.tv_price);
        ivArrow3 = findViewById(R.id.iv_arrow3);
        llDiamond = findViewById(R.id.ll_diamond);
        tvDiamond = findViewById(R.id.tv_diamond);
        ivArrow4 = findViewById(R.id.iv_arrow4);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLayoutLoading = findViewById(R.id.layout_loading);
        mLayoutError = findViewById(R.id.layout_error);
        mLlContent = findViewById(R.id.ll_content);
        cvBanner = findViewById(R.id.cv_banner);

        // These keys must match the extras written by actionToActivity.
        parentId = getIntent().getStringExtra("parentId");
        childId = getIntent().getStringExtra("childId");
        title = getIntent().getStringExtra("title");//父分类名称
        txtDefaultTitle.setText(title);

        // The request starts before the presenter and adapter exist. Its success path uses both,
        // so it relies on the callback arriving after initView returns.
        loadCategoryInfo();

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mallGoodsAdapter = new MallGoodsAdapter();

        // Scrolling to the end of the grid calls onLoadMoreRequested for the next page.
        mallGoodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mallGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mallGoodsAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mallGoodsAdapter);
        noDataView = getEmptyView(mRecyclerView);

        presenter = new MallPresenter(this);

        initEvent();
    }

    private void loadCategoryInfo() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);


        // cat_id is always the parent id here; the child id only picks a tab later. tag(this) lets
        // the request be cancelled by this activity as its tag.
        OkGo.<LjbResponse<GoodsCategory>>post("https://api.shop.example/api/Goods/getCategoryInfo")
                .tag(this)
                .params("cat_id", parentId)
                .execute(new JsonCallback<LjbResponse<GoodsCategory>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GoodsCategory>> response) {
                        // Drops the response if the screen is closing, so the views are not
                        // touched.
                        if (isFinishing()) return;

                        GoodsCategory goodsCategory = response.body().getData();

                        if (goodsCategory.getChildren() != null) {
                            // Children are added without clearing the list first. Retry is only
                            // reached from the error view, so the list is still empty at that
                            // point.
                            childrenCategoryList.addAll(goodsCategory.getChildren());
                        }

                        // Tabs must be built before the first goods request, because
                        // refreshChildCategory sets catId, which getData sends.
                        refreshChildCategory();
                        refreshBanner(goodsCategory.getAd());


                        // The first goods load always uses the overall order (0) and page 1, and
                        // it also resets the sort bar's arrows and highlight.
                        getDataByType(0);

                        mLlContent.setVisibility(View.VISIBLE);
                        mLayoutLoading.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Response<LjbResponse<GoodsCategory>> response) {
                        super.onError(response);
                        if (isFinishing()) return;

                        // The exception message goes through StringUtils.isContainChinese before
                        // being shown as a toast.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));

                        // Shows the error view; tapping it calls loadCategoryInfo again (see
                        // initEvent).
                        mLayoutError.setVisibility(View.VISIBLE);
                        mLayoutLoading.setVisibility(View.GONE);

                    }
                });
    }

    /**
     * 刷新TabLayout标题
     */
    private void refreshChildCategory() {

        // Each child becomes a tab whose tag is its cat_id as a string, which later becomes catId.
        // The tab whose id equals childId is selected. For example, with children 11, 12 and 13
        // and childId "12", tab 12 is selected.
        for (ChildrenCategory category : childrenCategoryList) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.item_category_tab);
            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
            tvTitle.setText(category.getName());
            tab.setTag("" + category.getCat_id());
            tabLayout.addTab(tab);
            if (childId.equals("" + category.getCat_id())) {
                tabLayout.selectTab(tab);
            }
        }

        // The selection listener is only added below, so selections made while building do not
        // trigger a load; catId is read from the selected tab here instead. With no tabs,
        // getSelectedTabPosition gives -1, getTabAt returns null, and the parent id is used.
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (tab != null) {
            catId = (String) tab.getTag();
        } else {
            catId = parentId;
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(true);

                // Switching tabs reloads page 1 of the new child category and keeps the current
                // sort order.
                catId = (String) tab.getTag();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The tab strip is hidden when the parent has no children; catId is then the parent id.
        if (childrenCategoryList.size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Banner images come from each ad's ad_code in list order. A click at a position opens the ad
     * at the same index using its media_type and ad_link. The card is hidden when the list is
     * empty.
     */
    private void refreshBanner(List<AdBean> adBeanList) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < adBeanList.size(); i++) {
            urls.add(adBeanList.get(i).getAd_code());
        }
        banner.setFilletViewUrls(urls,null);
        banner.setDefaultImage(R.drawable.moren_pic);
        banner.setOnBannerItemClickListener(position -> {
            IntentUtils.startAdActivity(mContext, adBeanList.get(position).getMedia_type(), adBeanList.get(position).getAd_link());
        });

        if (adBeanList.size() > 0) {
            cvBanner.setVisibility(View.VISIBLE);
        } else {
            cvBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Only getGoodsList and onErrorData do anything on this screen; this and the other empty
     * MallView callbacks are left with no body.
     */
    @Override
    public void getCartList(List<CalculateBean.CartListBean> cartList) {

    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> categoryBean) {

    }

    @Override
    public void getGoodsList(List<Goods> goodsList) {
        if (isFinishing()) return;

        // The empty view shows when the adapter ends up with no data, for example when page 1
        // returns nothing.
        mallGoodsAdapter.setEmptyView(noDataView);

        mallGoodsAdapter.setEmptyView(noDataView);
        // Page 1 replaces the grid, as after a tab switch, sort change or refresh; later pages are
        // appended.
        if (pageIndex == 1) {
            mallGoodsAdapter.replaceData(goodsList);
        } else {
            mallGoodsAdapter.addData(goodsList);
        }
        // A page shorter than the 10 items asked for in getData means there is nothing more, so
        // load-more stops. For example, 10 items on page 1 allow page 2; 7 items on page 2 end it.
        // The size check already covers an empty list.
        if (goodsList.isEmpty() || goodsList.size() < 10) {
            mallGoodsAdapter.loadMoreEnd(true);
        } else {
            mallGoodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean goodsDetailsBean) {

    }

    @Override
    public void addOrder(PayBean payBean) {

    }

    @Override
    public void onGetCartSum(CartCountBean countBean) {
    }

    @Override
    public void onAddCart(HttpParams params, int position, int goods_num) {
    }

    @Override
    public void onAddCart() {
    }

    @Override
    public void onRemoveCart(int position) {
    }

    @Override
    public void calculate(CalculateBean calculateBean) {

    }

    @Override
    public void buyNow(CalculateBean calculateBean) {

    }

    @Override
    public void onErrorData(String error) {
        if (isFinishing()) return;
        // Undoes the increment from onLoadMoreRequested, so the next load-more asks for the same
        // page again. For example, a failed page 3 sets pageIndex back to 2 and the retry requests
        // 3. A failed page 1 only shows the error.
        if (pageIndex > 1) {
            pageIndex--;
            mallGoodsAdapter.loadMoreFail();
        }
        showProgressError(error);
    }

    private void initEvent() {
        imgDefaultReturn.setOnClickListener(v -> {
            onBackPressed();
        });

        // Retry reruns the whole category request, not just the goods list.
        mLayoutError.setOnClickListener(v -> loadCategoryInfo());

        llAll.setOnClickListener(v -> getDataByType(0));
        // Each sort button toggles between its two codes: the first tap gives ascending (1), the
        // next gives descending (2), then it goes back to 1. Coming from any other sort, it always
        // starts at ascending. Price (3/4) and diamond (5/6) work the same way.
        llSale.setOnClickListener(v -> {
            if (orderBy == 1) {
                getDataByType(2);
            } else {
                getDataByType(1);
            }
        });
        llPrice.setOnClickListener(v -> {
            if (orderBy == 3) {
                getDataByType(4);
            } else {
                getDataByType(3);
            }
        });
        llDiamond.setOnClickListener(v -> {
            if (orderBy == 5) {
                getDataByType(6);
            } else {
                getDataByType(5);
            }
        });
    }

    /**
     * 切换排序方式
     */
    public void getDataByType(int type) {
//        0、总排列
//        1、销量正序
//        2、销量倒序
//        3、价格正序
//        4、价格倒序
//        5、用钻石兑换金币正序
//        6、用钻石兑换金币倒序
        switch (type) {
            // Each case stores the code, sets the four arrow images and text highlights so only
            // the chosen column is marked, and reloads from page 1. An unknown code does nothing
            // and sends no request.
            case 0:
                orderBy = 0;

                ivArrow1.setBackgroundResource(R.mipmap.triangle_xia);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);

                tvAll.setSelected(true);
                tvSale.setSelected(false);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(false);

                getData(1);

                break;

            case 1://切换为销量正序
                orderBy = 1;

                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle_top);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);

                tvAll.setSelected(false);
                tvSale.setSelected(true);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(false);

                getData(1);

                break;
            case 2://切换为销量倒序
                orderBy = 2;

                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle_bottom);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);

                tvAll.setSelected(false);
                tvSale.setSelected(true);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(false);

                getData(1);

                break;

            case 3://切换为价格正序
                orderBy = 3;

                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle_top);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);

                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(true);
                tvDiamond.setSelected(false);

                getData(1);

                break;
            case 4://切换为价格倒序
                orderBy = 4;

                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle_bottom);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);

                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(true);
                tvDiamond.setSelected(false);

                getData(1);

                break;
            case 5://切换为兑换金币正序
                orderBy = 5;

                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle_top);

                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(true);

                getData(1);

                break;
            case 6://切换为兑换金币倒序
                orderBy = 6;

                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle_bottom);

                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(true);

                getData(1);

                break;
            default:
                break;
        }
    }

    public void getData(int pageIndex) {

        // Writes the field, not just the parameter, so getGoodsList and onErrorData can tell a
        // first page from a later one.
        this.pageIndex = pageIndex;

        HttpParams httpParams = new HttpParams();
        httpParams.put("cat_id", catId);
        httpParams.put("orderBy", orderBy);
        httpParams.put("page", pageIndex);
        // The page size here is also the threshold getGoodsList uses to decide whether more pages
        // remain.
        httpParams.put("num", 10);
        presenter.getGoodsList(httpParams);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the item in the adapter's current data at the clicked position and opens goods
        // details for its goods_id.
        IntentUtils.startGoodsDetailsActivity(mContext, mallGoodsAdapter.getData().get(position).getGoods_id());
    }

    @Override
    public void onLoadMoreRequested() {

        // The pre-increment advances the field before the request, for example from 2 to 3;
        // getData then stores the same value again.
        getData(++pageIndex);
    }

    @Override
    public void onRefresh() {
        // Restarts paging for the current catId and orderBy. It is also called when a tab is
        // selected.
        pageIndex = 1;
        getData(1);
    }

    /**
     * 外部跳转
     */
    public static Intent actionToActivity(Context context, String parentId, String childId, String title) {
        // Builds the intent for this screen. childId picks the starting tab: if it matches no
        // child, the first child tab is used, and if the parent has no children, the parent id is
        // used.
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("parentId", parentId);//父分类ID
        intent.putExtra("childId", childId);//当前分类ID
        intent.putExtra("title", title);//分类标题
        return intent;
    }

}
