/*
 * Shows either the products or the stores of one category, passed in through the launch intent,
 * and switches between a two-column product grid and a paged store list. The shop tab and the sort
 * tabs share one header. view() shows the stores and sets loadType to 2, while getDataByType()
 * shows the products, records orderBy and requests page 1 through the presenter. Both adapters
 * send load-more to onLoadMoreRequested, which uses loadType to pick the page counter to advance
 * and the request to send. Product pages return through the MallView callbacks getGoodsList and
 * onErrorData; stores and category info return through their own request callbacks.
 */
package com.zalronix.jnb.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MallGoodsAdapter;
import com.zalronix.jnb.adapter.MoreStoreAdapter;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.ChildrenCategory;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.GoodsCategory;
import com.zalronix.jnb.entity.GoodsCategoryBean;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.entity.NearStoreBean;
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

public class CategoryShopActivity extends EventActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, MallView.View, SwipeRefreshLayout.OnRefreshListener {
    //返回
    private ImageView imgDefaultReturn;

    //标题
    private TextView txtDefaultTitle;
    //店铺
    private LinearLayout llShop;
    private TextView tvShop;
    //综合
    private LinearLayout llAll;
    private TextView tvAll;
    private ImageView ivArrow1;
    //销量
    private LinearLayout llSale;
    private TextView tvSale;
    private ImageView ivArrow2;
    //价格
    private LinearLayout llPrice;
    private TextView tvPrice;
    private ImageView ivArrow3;
    //金币价
    private LinearLayout llDiamond;
    private TextView tvDiamond;
    private ImageView ivArrow4;
    //数据

    private String catId;
    private String title;
    /**
     * Filled with the child categories from loadCategoryInfo; each success appends, and nothing in
     * this class clears it.
     */
    private List<ChildrenCategory> childrenCategoryList = new ArrayList<>();

    /**
     * The error and loading overlays belong to the category info request; tapping the error
     * overlay sends that request again.
     */
    private View mLayoutError;
    private View mLayoutLoading;
    //以上是顶部的筛选控件

    private RecyclerView mRecyclerView;
    private LinearLayout noDataView;
    private MallGoodsAdapter mallGoodsAdapter;
    /**
     * Current product page, starting at 1; it is raised before a load-more request and lowered
     * again if that request fails, so it names the last page that loaded.
     */
    private int pageIndex = 1;
    /**
     * Sort code sent as orderBy: 0 for overall, 1 and 2 for sales, 3 and 4 for price, 5 and 6 for
     * gold-coin price; the second code of each pair shows the bottom arrow instead of the top one.
     */
    private int orderBy;
    /**
     * 1 while the product grid is shown, 2 while the store list is shown; initView calls view(),
     * so the screen opens on the store list with 2.
     */
    private int loadType = 1;
    @BindView(R.id.local_recycler_view)
    RecyclerView mLocalRecyclerView;
    @BindView(R.id.ll_local)
    LinearLayout llLocal;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private MoreStoreAdapter storeRecommendAdapter;
    /**
     * Store list page, counted apart from pageIndex; no tab switch resets it.
     */
    private int shopPageIndex = 1;
    private MallPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_category;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("分类店铺");
        imgDefaultReturn = findViewById(R.id.img_default_return);
        txtDefaultTitle = findViewById(R.id.txt_default_title);
        llShop = findViewById(R.id.ll_shop);
        tvShop = findViewById(R.id.tv_shop);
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
        // Both extras are written by actionToActivity; getStringExtra gives null when the screen
        // is started without them.
        catId = getIntent().getStringExtra(CategoryShopActivity.CATID);
        title = getIntent().getStringExtra(CategoryShopActivity.TITLE);
        //默认标题
        txtDefaultTitle.setText(title);
        // Shows the loading overlay until the category info reply arrives.
        loadCategoryInfo();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mallGoodsAdapter = new MallGoodsAdapter();
        // This activity is the load-more listener of both adapters, so onLoadMoreRequested has to
        // route by loadType.
        mallGoodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mallGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mallGoodsAdapter.setOnItemClickListener(this);
        //设置空数据提示
        mRecyclerView.setAdapter(mallGoodsAdapter);
        // Built here, but only attached in getGoodsList, so the grid shows no "no data" view
        // before its first reply.
        noDataView = getEmptyView(mRecyclerView);
        presenter = new MallPresenter(this);
        mLocalRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        storeRecommendAdapter = new MoreStoreAdapter();
        storeRecommendAdapter.setOnLoadMoreListener(this, mLocalRecyclerView);
        storeRecommendAdapter.setOnItemChildClickListener(this);
        storeRecommendAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mLocalRecyclerView.setAdapter(storeRecommendAdapter);
        // Listeners are set, the first store page is requested and the shop tab is selected; no
        // products are requested until a sort tab is tapped.
        initEvent();
        loadShopData();
        view();
    }


    /**
     * Requests one page of stores for the category, 10 stores per page with 3 goods each
     * (goods_num). The cache never expires and is read when the request fails, and onCacheSuccess
     * sends cached replies through onSuccess.
     */
    private void loadShopData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", shopPageIndex);
        httpParams.put("cat_id", catId);
        httpParams.put("num", 10);
        httpParams.put("goods_num", 3);
        GetRequest<LjbResponse<List<NearStoreBean>>> request = OkGo.<LjbResponse<List<NearStoreBean>>>get("https://api.shop.example/api/Store/getStoreList").tag(this).cacheTime(CacheEntity.CACHE_NEVER_EXPIRE).params(httpParams).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        request.execute(new JsonCallback<LjbResponse<List<NearStoreBean>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<NearStoreBean>>> response) {
                // A reply that arrives while the screen is finishing is dropped, so a closing
                // screen's views are not touched.
                if (isFinishing())
                    return;
                MyLogUtils.Log_e("分类店铺访问成功");
                // Page 1 replaces the list. If page 1 is empty, the empty layout takes the list's
                // place and the method returns before any load-more state is set.
                if (shopPageIndex == 1) {
                    if (response.body().getData().size() == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        mLocalRecyclerView.setVisibility(View.GONE);
                        return;
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                        mLocalRecyclerView.setVisibility(View.VISIBLE);
                        storeRecommendAdapter.setNewData(response.body().getData());
                    }
                } else {
                    storeRecommendAdapter.addData(response.body().getData());
                }
                // A page shorter than 10 is taken as the last one: 7 stores end paging, while
                // exactly 10 allow one more request, which ends paging if it comes back short.
                if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                    storeRecommendAdapter.loadMoreEnd(true);
                } else {
                    storeRecommendAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onCacheSuccess(Response<LjbResponse<List<NearStoreBean>>> response) {
                onSuccess(response);
            }

            @Override
            public void onError(Response<LjbResponse<List<NearStoreBean>>> response) {
                super.onError(response);
                // Undoes the increment made by onLoadMoreRequested so the next attempt asks for
                // the same page; a failure on page 1 leaves the list as it was.
                if (shopPageIndex > 1) {
                    shopPageIndex--;
                    storeRecommendAdapter.loadMoreFail();
                }
            }
        });
    }

    //分类信息
    private void loadCategoryInfo() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        PostRequest<LjbResponse<GoodsCategory>> request = OkGo.<LjbResponse<GoodsCategory>>post("https://api.shop.example/api/Goods/getCategoryInfo").tag(this);
        request.params("cat_id", catId);
        request.execute(new JsonCallback<LjbResponse<GoodsCategory>>() {
            @Override
            public void onSuccess(Response<LjbResponse<GoodsCategory>> response) {
                if (isFinishing()) {
                    return;
                }
                GoodsCategory goodsCategory = response.body().getData();
                if (goodsCategory.getChildren() != null) {
                    childrenCategoryList.addAll(goodsCategory.getChildren());
                }
                mLayoutLoading.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response<LjbResponse<GoodsCategory>> response) {
                super.onError(response);
                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                mLayoutError.setVisibility(View.VISIBLE);
                mLayoutLoading.setVisibility(View.GONE);
            }
        });
    }

    private void initEvent() {
        imgDefaultReturn.setOnClickListener(v -> onBackPressed());
        mLayoutError.setOnClickListener(v -> loadCategoryInfo());
        llAll.setOnClickListener(v -> getDataByType(0));
        // The first tap picks 1; a tap while 1 is active picks 2, and a tap while 2 is active goes
        // back to 1. Price and gold-coin price below follow the same pattern with 3/4 and 5/6.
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
        // Only switches the view; the store list keeps its data and its page.
        llShop.setOnClickListener(v -> view());
    }

    /**
     * Switches to the store list: hides the grid, sets loadType to 2, resets the arrows and
     * highlights only the shop tab. orderBy and the product data stay as they were.
     */
    private void view() {
        mRecyclerView.setVisibility(View.GONE);
        llLocal.setVisibility(View.VISIBLE);
        loadType = 2;
        ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
        ivArrow2.setBackgroundResource(R.mipmap.triangle);
        ivArrow3.setBackgroundResource(R.mipmap.triangle);
        ivArrow4.setBackgroundResource(R.mipmap.triangle);
        tvAll.setSelected(false);
        tvSale.setSelected(false);
        tvPrice.setSelected(false);
        tvDiamond.setSelected(false);
        tvShop.setSelected(true);
    }

    /**
     * Switches to the product grid for sort code 0 to 6, sets its arrows and highlights, and
     * requests page 1. Any other value only switches the view and loadType and sends no request.
     */
    public void getDataByType(int type) {
        loadType = 1;
        mRecyclerView.setVisibility(View.VISIBLE);
        llLocal.setVisibility(View.GONE);
        tvShop.setSelected(false);
        switch (type) {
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
            case 1:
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
            case 2:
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
            case 3:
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
            case 4:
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
            case 5:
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
            case 6:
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
        }
    }

    /**
     * Saves the page before the request so getGoodsList and onErrorData can tell page 1, which
     * replaces the list, from later pages, which append to it.
     */
    public void getData(int page) {
        this.pageIndex = page;
        HttpParams httpParams = new HttpParams();
        httpParams.put("cat_id", catId);
        httpParams.put("orderBy", orderBy);
        httpParams.put("page", page);
        httpParams.put("num", 10);
        presenter.getGoodsList(httpParams);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // An event with code 100025 closes this screen.
        if (messageEvent.getEventCode() == 100025) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the product adapter's own data list.
        IntentUtils.startGoodsDetailsActivity(mContext, mallGoodsAdapter.getData().get(position).getGoods_id());
    }

    @Override
    public void onErrorData(String errMsg) {
        if (isFinishing()) {
            return;
        }
        // Rolls back the page raised by onLoadMoreRequested and marks load-more as failed so it
        // can be retried.
        if (pageIndex > 1) {
            pageIndex--;
            mallGoodsAdapter.loadMoreFail();
        }
        showProgressError(errMsg);
    }

    @Override
    public void getGoodsList(List<Goods> goodsList) {
        if (isFinishing()) {
            return;
        }
        // The empty view is attached only now, once a reply exists, and replaceData on page 1 with
        // no goods shows it. Paging ends on the same rule as the store list: fewer than 10 items
        // marks the last page.
        mallGoodsAdapter.setEmptyView(noDataView);
        if (pageIndex == 1) {
            mallGoodsAdapter.replaceData(goodsList);
        } else {
            mallGoodsAdapter.addData(goodsList);
        }
        if (goodsList.isEmpty() || goodsList.size() < 10) {
            mallGoodsAdapter.loadMoreEnd(true);
        } else {
            mallGoodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (loadType == 1) {
            // The pre-increment makes the request ask for the next page and leaves pageIndex equal
            // to it.
            getData(++pageIndex);
        } else if (loadType == 2) {
            shopPageIndex++;
            loadShopData();
        }
    }

    /**
     * The MallView callbacks with empty bodies from here down to getGoodsCategory do nothing on
     * this screen.
     */
    @Override
    public void addOrder(PayBean payBean) {

    }

    @Override
    public void calculate(CalculateBean calculateBean) {

    }

    @Override
    public void buyNow(CalculateBean calculateBean) {

    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean goodsDetailsBean) {

    }

    /**
     * Starts the current sort order again from its first page.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData(1);
    }

    private static final String CATID = "catId";
    private static final String TITLE = "title";

    /**
     * Builds the intent whose two extras initView reads back as the category id and the title.
     */
    public static Intent actionToActivity(Context context, String catId, String mName) {
        Intent intent = new Intent(context, CategoryShopActivity.class);
        intent.putExtra(CATID, catId);
        intent.putExtra(TITLE, mName);
        return intent;
    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> carts) {

    }

    @Override
    public void onGetCartSum(CartCountBean cartCountBean) {

    }

    @Override
    public void onAddCart(HttpParams httpParams, int index, int goods_num) {

    }

    @Override
    public void onRemoveCart(int position) {

    }

    @Override
    public void onAddCart() {

    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> goodsCategoryList) {

    }

    /**
     * rl_01, rl_02 and rl_03 open the first, second and third goods of the tapped store row. The
     * go, image, title and follow views open store details, passing the store id as shop_id.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_01) {
            IntentUtils.startGoodsDetailsActivity(mContext, ((NearStoreBean) adapter.getData().get(position)).getGoods().get(0).getGoods_id());
        } else if (view.getId() == R.id.rl_02) {
            IntentUtils.startGoodsDetailsActivity(mContext, ((NearStoreBean) adapter.getData().get(position)).getGoods().get(1).getGoods_id());
        } else if (view.getId() == R.id.rl_03) {
            IntentUtils.startGoodsDetailsActivity(mContext, ((NearStoreBean) adapter.getData().get(position)).getGoods().get(2).getGoods_id());
        } else if (view.getId() == R.id.tv_go || view.getId() == R.id.iv_shop_img || view.getId() == R.id.tv_title || view.getId() == R.id.tv_follow) {
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", ((NearStoreBean) adapter.getData().get(position)).getId());
            startActivity(StoreDetailsActivity.class, bundle);
        }
    }
}
