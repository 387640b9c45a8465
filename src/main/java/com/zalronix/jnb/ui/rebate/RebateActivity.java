/*
 * Shows a paged list of goods, requested with type 3, that the user can sort through four header
 * tabs, refresh by pulling down, and extend by scrolling. initView wires the views and adapter,
 * then initData creates the MallPresenter and loads the default sort. Every request goes through
 * getData, which records the page in pageIndex before asking the presenter for goods. The
 * presenter answers through getGoodsList or onErrorData, and both use pageIndex to decide whether
 * to replace or append rows, or to undo a failed page. orderBy is the other shared state:
 * getDataByType sets it and every later page request sends it.
 */
package com.zalronix.jnb.ui.rebate;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.RebateAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.GoodsCategoryBean;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.ui.mall.presenter.MallPresenter;
import com.zalronix.jnb.ui.mall.view.MallView;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.widget.SpacesItemDecoration;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 超级返利
 */
public class RebateActivity extends BaseActivity implements  BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, MallView.View, SwipeRefreshLayout.OnRefreshListener {


    private ImageView imgDefaultReturn;
    private TextView mTxtDefaultTitle;
    private LinearLayout llAll;
    private TextView tvAll;
    private ImageView ivArrow1;
    private LinearLayout llSale;
    private TextView tvSale;
    private ImageView ivArrow2;
    private LinearLayout llPrice;
    private TextView tvPrice;
    private ImageView ivArrow3;
    private TextView tvDiamond;
    private ImageView ivArrow4;
    private LinearLayout llDiamond;
    private LinearLayout llSwipe;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private RebateAdapter mAdapter;
    private LinearLayout noDataView;
    /**
     * Current sort code, 0 to 6, as listed above getDataByType. Tab clicks compare against it to
     * flip the sort direction.
     */
    private int orderBy;
    private MallPresenter presenter;
    /**
     * Page most recently requested, starting at 1. The response callbacks read it, so getData must
     * set it before the request goes out.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate;
    }

    @Override
    protected void initView() {
        imgDefaultReturn = findViewById(R.id.img_default_return);
        mTxtDefaultTitle = findViewById(R.id.txt_default_title);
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
        llSwipe = findViewById(R.id.ll_swipe);
        swipeLayout = findViewById(R.id.swipeLayout);
        recyclerView = findViewById(R.id.recycler_view);

        mTxtDefaultTitle.setText("超级返利");
        // Pull-to-refresh calls onRefresh, which reloads page 1 and keeps the current sort.
        swipeLayout.setOnRefreshListener(this);
        //设置颜色变化的样式
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));

        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new RebateAdapter();
        // Reaching the end of the list calls onLoadMoreRequested for the next page.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // The empty view is built here but attached only in getGoodsList, so it does not appear
        // before the first response arrives.
        noDataView = getEmptyView(recyclerView);

        //设置分割线
        SpacesItemDecoration decoration = new SpacesItemDecoration(AutoSizeUtils.dp2px(mContext, 17));
        recyclerView.addItemDecoration(decoration);
        // initData runs after the adapter is set on the RecyclerView because the first response is
        // written into mAdapter.
        initData();
        initEvent();

    }

    private void initEvent() {
        imgDefaultReturn.setOnClickListener(view -> RebateActivity.this.onBackPressed());
        // The all tab always sends 0, so a repeated tap simply reloads page 1.
        llAll.setOnClickListener(view -> getDataByType(0));
        // A tap while orderBy is 1 sends 2; a tap in any other state, including 2 or another tab,
        // sends 1. Repeated taps therefore alternate 1, 2, 1. The price tab (3/4) and diamond tab
        // (5/6) follow the same pattern.
        llSale.setOnClickListener(view -> {
            if (orderBy == 1) {
                getDataByType(2);
            } else {
                getDataByType(1);
            }
        });
        llPrice.setOnClickListener(view -> {
            if (orderBy == 3) {
                getDataByType(4);
            } else {
                getDataByType(3);
            }
        });
        llDiamond.setOnClickListener(view -> {
            if (orderBy == 5) {
                getDataByType(6);
            } else {
                getDataByType(5);
            }
        });

    }

    private void initData() {
        presenter = new MallPresenter(this);
        getDataByType(0);
    }


    /**
     * num 10 is the page size. getGoodsList treats fewer than 10 rows as the last page, so the two
     * values must change together.
     */
    public void getData(int pageIndex) {
        this.pageIndex = pageIndex;
        HttpParams params = new HttpParams();
        params.put("orderBy", orderBy);
        params.put("page", pageIndex);
        params.put("num", 10);
        params.put("type", 3);
        presenter.getGoodsList(params);
    }

    /**
     * 0 综合 1、2 销量 3、4 价格 5、6 返钻
     */
    public void getDataByType(int type) {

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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mAdapter's data list directly, and that row's goods id opens the
        // details screen.
        IntentUtils.startGoodsDetailsActivity(mContext, mAdapter.getData().get(position).getGoods_id());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. For example, after page 2 this asks for 3, and
        // if that fails, onErrorData puts pageIndex back to 2 so the next attempt asks for 3
        // again.
        getData(++pageIndex);
    }

    @Override
    public void onAddCart() {

    }

    @Override
    public void onAddCart(HttpParams params, int position, int type) {

    }

    @Override
    public void onRemoveCart(int position) {

    }

    @Override
    public void onErrorData(String msg) {
        // When the activity is finishing, the late response is dropped instead of updating views
        // that are going away.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // Only load-more pages are rolled back. A failed page 1 keeps pageIndex at 1 and marks no
        // load-more failure.
        if (pageIndex > 1) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
        showProgressError(msg);
    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> goodsCategories) {

    }

    @Override
    public void getGoodsList(List<Goods> goodsFrontPage) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        mAdapter.setEmptyView(noDataView);
        // Page 1 comes from the first load, a tab change or a refresh, so its rows replace the
        // list; later pages are appended.
        if (pageIndex == 1) {
            mAdapter.replaceData(goodsFrontPage);
        } else {
            mAdapter.addData(goodsFrontPage);
        }
        // Fewer than 10 rows, including none, ends loading more. Exactly 10 allows one more
        // request even if no further page exists; that request then returns empty and ends it.
        if (goodsFrontPage.isEmpty() || goodsFrontPage.size() < 10) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean detailsBean) {

    }

    @Override
    public void onGetCartSum(CartCountBean countBean) {

    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> cartListBeans) {

    }

    @Override
    public void calculate(CalculateBean calculateBean) {

    }

    @Override
    public void addOrder(PayBean payBean) {

    }

    @Override
    public void buyNow(CalculateBean calculateBean) {

    }

    @Override
    public void onRefresh() {
        // Unlike the all tab, refresh leaves orderBy unchanged, so the list reloads in the current
        // sort.
        pageIndex = 1;
        getData(1);
    }
}
