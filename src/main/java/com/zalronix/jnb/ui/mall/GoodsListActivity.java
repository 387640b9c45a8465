/*
 * Shows the goods of one category as a two-column grid that loads ten items per page, with header
 * buttons that choose and reverse the sort order. initView sets up the grid, adapter and
 * pull-to-refresh, then initData reads cat_id from the Intent extras and makes the first request.
 * Each request goes through getData, which stores the page in pageIndex and sends cat_id, orderBy,
 * page and num to the presenter. The MallView callbacks getGoodsList and onErrorData then update
 * the list. These two callbacks rely on pageIndex to decide whether to replace the list, append to
 * it or roll the page back.
 */
package com.zalronix.jnb.ui.mall;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MallGoodsAdapter;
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
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.List;

public class GoodsListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, MallView.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.search_finsh)
    ImageView searchFinsh;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.iv_arrow3)
    ImageView ivArrow3;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_swipe)
    LinearLayout llSwipe;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.iv_arrow4)
    ImageView ivArrow4;
    @BindView(R.id.ll_diamond)
    LinearLayout llDiamond;
    /**
     * The pairs 1/2, 3/4 and 5/6 are the two directions of one header, and onViewClicked picks
     * between them by comparing with the current value.
     */
    private int orderBy;//排序方式 0-默认 1/2-销量 3/4-价格 5/6-钻石价格
    private LinearLayout noDataView;
    /**
     * Raised before each load-more request and lowered again in onErrorData, so a failed page is
     * asked for again on the next attempt.
     */
    private int pageIndex = 1;//页码
    private MallGoodsAdapter mallGoodsAdapter;
    private MallPresenter presenter;
    /**
     * Read once from the extras in initData and sent with every list request; it is also handed to
     * the search screen as a String.
     */
    private int cat_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks on the @OnClick ids to onViewClicked;
        // initView depends on these fields being set.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("商品列表");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        // Two cells per row; each goods item fills one cell.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //创建适配器
        mallGoodsAdapter = new MallGoodsAdapter();
        // Binding the listener to mRecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the last item.
        mallGoodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mallGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mallGoodsAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mallGoodsAdapter);
        // The empty view is only built here; getGoodsList attaches it, so the no-data layout
        // cannot appear before the first response.
        noDataView = getEmptyView(mRecyclerView);
        initData();
    }

    private void initData() {
        // getExtras() is null if the Intent has no extras, which would throw here, so whoever
        // starts this screen must put an int "cat_id"; if the key is missing, getInt yields 0.
        cat_id = getIntent().getExtras().getInt("cat_id");
        presenter = new MallPresenter(this);
        // The first load uses the default sort, and getDataByType sets the header icons to match.
        getDataByType(0);
    }

    //cat_id=分类ID  orderBy=排序方式  page=页码 num=数量
    public void getData(int pageIndex) {
        // Storing the page first lets getGoodsList and onErrorData know whether the answer belongs
        // to page 1 or to a later page.
        this.pageIndex = pageIndex;
        HttpParams httpParams = new HttpParams();
        httpParams.put("cat_id", cat_id);
        httpParams.put("orderBy", orderBy);
        httpParams.put("page", pageIndex);
        // Page size 10 must agree with the size check in getGoodsList, which treats a shorter page
        // as the last one.
        httpParams.put("num", 10);
        presenter.getGoodsList(httpParams);
    }

    @OnClick({R.id.search_finsh, R.id.ll_all, R.id.ll_sale, R.id.ll_price, R.id.ll_diamond, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all://默认排序
                getDataByType(0);
                break;
            case R.id.ll_sale:
                // Worked toggle: orderBy 0 then a sales click gives 1; a second click gives 2; a
                // third click gives 1 again because orderBy is no longer 1. Price and diamond
                // follow the same pattern with 3/4 and 5/6.
                if (orderBy == 1) {
                    getDataByType(2);
                } else {
                    getDataByType(1);
                }
                break;
            case R.id.ll_price:
                if (orderBy == 3) {
                    getDataByType(4);
                } else {
                    getDataByType(3);
                }
                break;
            case R.id.ll_diamond:
                if (orderBy == 5) {
                    getDataByType(6);
                } else {
                    getDataByType(5);
                }
                break;
            case R.id.search_finsh:
                finish();
                break;
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                // Sent as a String under the same key, while this screen receives it as an int.
                bundle.putString("cat_id", cat_id + "");
                startActivity(SearchActivity.class, bundle);
                break;

        }
    }

    //type=0-默认 1/2-销量 3/4-价格 5/6-钻石价格，同一项再次点击切换方向
    public void getDataByType(int type) {
        // Every case sets orderBy, selects exactly one of the four labels and restarts at page 1.
        // The active header's arrow shows triangle_top or triangle_bottom by direction, and the
        // other headers show triangle. The "all" arrow shows triangle_xia only when type is 0 and
        // triangle_moren otherwise. A type outside 0–6 changes nothing and sends no request.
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
        // position indexes the adapter's own list, which holds all pages loaded so far for the
        // current sort.
        IntentUtils.startGoodsDetailsActivity(mContext, mallGoodsAdapter.getData().get(position).getGoods_id());
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: with pageIndex 2 this requests page 3, and getData stores 3.
        getData(++this.pageIndex);
    }

    @Override
    public void calculate(CalculateBean bean) {

    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> carts) {

    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean goodsDetails) {

    }

    @Override
    public void onAddCart() {

    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> goodsCategoryBeanList) {

    }

    @Override
    public void onAddCart(HttpParams httpParams, int position, int goods_num) {

    }

    @Override
    public void onGetCartSum(CartCountBean data) {

    }

    @Override
    public void onRemoveCart(int cart_id) {

    }

    @Override
    public void onErrorData(String errorMsg) {
        // A response can arrive after the screen has started closing; returning early avoids
        // touching views and the adapter of a finishing Activity.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // Only load-more failures are rolled back. If page 3 fails, pageIndex returns to 2 and the
        // footer offers a retry that asks for page 3 again. A failure on page 1 only stops the
        // refresh and shows the error.
        if (pageIndex > 1) {
            pageIndex--;
            mallGoodsAdapter.loadMoreFail();
        }
        showProgressError(errorMsg);
    }

    @Override
    public void getGoodsList(List<Goods> goods) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }

        mallGoodsAdapter.setEmptyView(noDataView);
        // Page 1 comes from the first load, a sort change or pull-to-refresh, so it replaces the
        // list; later pages are appended.
        if (pageIndex == 1) {
            mallGoodsAdapter.replaceData(goods);
        } else {
            mallGoodsAdapter.addData(goods);
        }
        // A page of 7 items ends loading. A full page of 10 keeps load-more open even if it was
        // the last one; the next request then returns an empty list and ends loading there.
        if (goods.isEmpty() || goods.size() < 10) {
            //不足一页时结束加载更多，且不显示没有更多数据布局
            mallGoodsAdapter.loadMoreEnd(true);
        } else {
            mallGoodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void addOrder(PayBean data) {

    }

    @Override
    public void buyNow(CalculateBean data) {

    }

    @Override
    public void onRefresh() {
        // getData sets pageIndex again; orderBy is kept, so a refresh reloads page 1 in the
        // current sort.
        pageIndex = 1;
        getData(1);
    }
}
