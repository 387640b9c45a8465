/*
 * Shows a two-column grid of goods, loaded page by page through MallPresenter and sorted by one of
 * seven order codes that four header tabs choose. A tab tap goes through onClick to getDataByType,
 * which sets orderBy, updates the tab arrows and selected states, and reloads page 1. getData then
 * sends orderBy, the page, a page size of 10 and type "2" to presenter.getGoodsList. Results come
 * back through the MallView.View callback getGoodsList, which replaces the list for page 1 and
 * appends for later pages. Pull-to-refresh restarts at page 1, load-more advances pageIndex, and
 * onErrorData undoes that advance, so request and response share pageIndex and orderBy.
 */
package com.zalronix.jnb.ui.mall;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import java.util.List;

/**
 * The activity is its own listener for item taps, load-more, pull-to-refresh and tab clicks, and
 * it receives presenter results through MallView.View.
 */
public class FeaturedGoodsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, MallView.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private ImageView mImgDefaultReturn;
    private TextView mTxtDefaultTitle;
    private LinearLayout mLlAll;
    private TextView mTvAll;
    private ImageView mIvArrow1;
    private LinearLayout mLlSale;
    private TextView mTvSale;
    private ImageView mIvArrow2;
    private LinearLayout mLlPrice;
    private TextView mTvPrice;
    private ImageView mIvArrow3;
    private LinearLayout mLlDiamond;
    private TextView mTvDiamond;
    private ImageView mIvArrow4;
    private LinearLayout mLlSwipe;
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;

    /**
     * Holds the 1-based page of the latest request; getGoodsList reads it to decide between
     * replacing and appending, so it must match the request in flight.
     */
    private int pageIndex = 1;
    /**
     * Holds the sort code 0 to 6 sent as "orderBy"; onClick also reads it to decide which
     * direction the next tap on the same tab selects.
     */
    private int orderBy;

    private MallGoodsAdapter mallGoodsAdapter;
    private MallPresenter presenter;
    private LinearLayout noDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_featured_goods;
    }

    @Override
    protected void initView() {
        mImgDefaultReturn = findViewById(R.id.img_default_return);
        mTxtDefaultTitle = findViewById(R.id.txt_default_title);
        mLlAll = findViewById(R.id.ll_all);
        mTvAll = findViewById(R.id.tv_all);
        mIvArrow1 = findViewById(R.id.iv_arrow1);
        mLlSale = findViewById(R.id.ll_sale);
        mTvSale = findViewById(R.id.tv_sale);
        mIvArrow2 = findViewById(R.id.iv_arrow2);
        mLlPrice = findViewById(R.id.ll_price);
        mTvPrice = findViewById(R.id.tv_price);
        mIvArrow3 = findViewById(R.id.iv_arrow3);
        mLlDiamond = findViewById(R.id.ll_diamond);
        mTvDiamond = findViewById(R.id.tv_diamond);
        mIvArrow4 = findViewById(R.id.iv_arrow4);
        mLlSwipe = findViewById(R.id.ll_swipe);
        mSwipeLayout = findViewById(R.id.swipeLayout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTxtDefaultTitle.setText("商品精选");
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mallGoodsAdapter = new MallGoodsAdapter();
        // Binds load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        mallGoodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mallGoodsAdapter.openLoadAnimation(1);
        mallGoodsAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mallGoodsAdapter);
        // The empty view is built here but attached to the adapter only in getGoodsList, once a
        // response has arrived.
        noDataView = getEmptyView(mRecyclerView);
        // The presenter must exist before the first request below, because getDataByType ends in
        // presenter.getGoodsList.
        presenter = new MallPresenter(this);
        // The first load uses the default order and page 1.
        getDataByType(0);
        initEvent();
    }

    private void initEvent() {
        mImgDefaultReturn.setOnClickListener(v -> onBackPressed());
        mLlAll.setOnClickListener(this);
        mLlSale.setOnClickListener(this);
        mLlPrice.setOnClickListener(this);
        mLlDiamond.setOnClickListener(this);
    }

    /**
     * The type becomes the new orderBy: 0 is default, 1 and 2 sort by sales, 3 and 4 by price, and
     * 5 and 6 by diamond. Each case resets the other arrows, selects only the matching tab and
     * requests page 1. Any other value changes nothing and sends no request.
     */
    public void getDataByType(int type) {
        switch (type) {
            case 0:
                orderBy = 0;
                mIvArrow1.setBackgroundResource(R.mipmap.triangle_xia);
                mIvArrow2.setBackgroundResource(R.mipmap.triangle);
                mIvArrow3.setBackgroundResource(R.mipmap.triangle);
                mIvArrow4.setBackgroundResource(R.mipmap.triangle);

                mTvAll.setSelected(true);
                mTvSale.setSelected(false);
                mTvPrice.setSelected(false);
                mTvDiamond.setSelected(false);
                getData(1);
                break;
            case 1:
                orderBy = 1;
                mIvArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                // Within each pair, the odd code shows the triangle_top arrow and the even code
                // shows triangle_bottom.
                mIvArrow2.setBackgroundResource(R.mipmap.triangle_top);
                mIvArrow3.setBackgroundResource(R.mipmap.triangle);
                mIvArrow4.setBackgroundResource(R.mipmap.triangle);

                mTvAll.setSelected(false);
                mTvSale.setSelected(true);
                mTvPrice.setSelected(false);
                mTvDiamond.setSelected(false);
                getData(1);
                break;
            case 2:
                orderBy = 2;
                mIvArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                // Same tab as case 1 with the arrow reversed, so two taps on sales go 1 and then
                // 2.
                mIvArrow2.setBackgroundResource(R.mipmap.triangle_bottom);
                mIvArrow3.setBackgroundResource(R.mipmap.triangle);
                mIvArrow4.setBackgroundResource(R.mipmap.triangle);

                mTvAll.setSelected(false);
                mTvSale.setSelected(true);
                mTvPrice.setSelected(false);
                mTvDiamond.setSelected(false);
                getData(1);
                break;
            case 3:
                orderBy = 3;
                mIvArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                mIvArrow2.setBackgroundResource(R.mipmap.triangle);
                mIvArrow3.setBackgroundResource(R.mipmap.triangle_top);
                mIvArrow4.setBackgroundResource(R.mipmap.triangle);

                mTvAll.setSelected(false);
                mTvSale.setSelected(false);
                mTvPrice.setSelected(true);
                mTvDiamond.setSelected(false);
                getData(1);
                break;
            case 4:
                orderBy = 4;
                mIvArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                mIvArrow2.setBackgroundResource(R.mipmap.triangle);
                mIvArrow3.setBackgroundResource(R.mipmap.triangle_bottom);
                mIvArrow4.setBackgroundResource(R.mipmap.triangle);

                mTvAll.setSelected(false);
                mTvSale.setSelected(false);
                mTvPrice.setSelected(true);
                mTvDiamond.setSelected(false);
                getData(1);
                break;
            case 5:
                orderBy = 5;
                mIvArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                mIvArrow2.setBackgroundResource(R.mipmap.triangle);
                mIvArrow3.setBackgroundResource(R.mipmap.triangle);
                mIvArrow4.setBackgroundResource(R.mipmap.triangle_top);

                mTvAll.setSelected(false);
                mTvSale.setSelected(false);
                mTvPrice.setSelected(false);
                mTvDiamond.setSelected(true);
                getData(1);
                break;
            case 6:
                orderBy = 6;
                mIvArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                mIvArrow2.setBackgroundResource(R.mipmap.triangle);
                mIvArrow3.setBackgroundResource(R.mipmap.triangle);
                mIvArrow4.setBackgroundResource(R.mipmap.triangle_bottom);

                mTvAll.setSelected(false);
                mTvSale.setSelected(false);
                mTvPrice.setSelected(false);
                mTvDiamond.setSelected(true);
                getData(1);
                break;
        }
    }

    /**
     * The parameter shadows the field. It is stored first so that the response handler compares
     * against the page that was actually requested.
     */
    public void getData(int pageIndex) {
        this.pageIndex = pageIndex;
        HttpParams params = new HttpParams();
        params.put("orderBy", orderBy);
        params.put("page", pageIndex);
        // The page size of 10 must match the size check in getGoodsList, which treats a shorter
        // page as the last one.
        params.put("num", 10);
        params.put("type", "2");
        presenter.getGoodsList(params);
    }

    /**
     * A refresh keeps the current orderBy and reloads page 1, and getGoodsList then replaces all
     * shown items.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: after page 1 this requests page 2 and leaves pageIndex at 2 before the
        // response arrives. If the request fails, onErrorData moves it back to 1.
        getData(++pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds Goods items, which is what getGoodsList puts in.
        Goods goods = mallGoodsAdapter.getData().get(position);
        // The position indexes the adapter's list directly, and the goods id is passed to the
        // details screen.
        IntentUtils.startGoodsDetailsActivity(mContext, goods.getGoods_id());
    }

    @Override
    public void onErrorData(String throwable) {
        // Skips all UI updates when the activity is closing. The cast requires mContext to be an
        // Activity.
        if (((Activity) mContext).isFinishing()) {
            return;
        }

        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
        showProgressError(throwable);
        // Only a failed load-more is rolled back and reported to the adapter. A failed page-1
        // request leaves pageIndex at 1 and keeps the current list.
        if (pageIndex > 1) {
            pageIndex--;
            mallGoodsAdapter.loadMoreFail();
        }
    }

    @Override
    public void getGoodsList(List<Goods> goods) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
        // The empty placeholder is attached only after the first response, so it appears only when
        // a result comes back empty.
        mallGoodsAdapter.setEmptyView(noDataView);
        // A refresh or a sort change always requests page 1, so the old items are discarded here,
        // while later pages are appended.
        if (pageIndex == 1) {
            mallGoodsAdapter.replaceData(goods);
        } else {
            mallGoodsAdapter.addData(goods);
        }

        // A page shorter than 10 marks the end: 7 items stop load-more, while exactly 10 allow
        // another request, which may come back short or empty and end it then.
        if (goods.isEmpty() || goods.size() < 10) {
            // Ends load-more so that no further pages are requested until the next page-1 load.
            mallGoodsAdapter.loadMoreEnd(false);
        } else {
            mallGoodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onGetCartSum(CartCountBean cartCountBean) {

    }

    @Override
    public void onAddCart() {

    }

    @Override
    public void onRemoveCart(int position) {

    }

    @Override
    public void onAddCart(HttpParams httpParams, int position, int goods_num) {

    }

    @Override
    public void onClick(View view) {
        // The All tab always resets to code 0. The other tabs toggle within their pair.
        switch (view.getId()) {
            case R.id.ll_all:
                getDataByType(0);
                break;
            case R.id.ll_sale:
                // If sales ascending (1) is active, a tap switches to 2. From 2 or from any other
                // tab, a tap selects 1.
                if (orderBy == 1) {
                    getDataByType(2);
                } else {
                    getDataByType(1);
                }
                break;
            case R.id.ll_price:
                // Price toggles the same way: 3 becomes 4, and 4 or any other code becomes 3.
                if (orderBy == 3) {
                    getDataByType(4);
                } else {
                    getDataByType(3);
                }
                break;
            case R.id.ll_diamond:
                // Diamond toggles the same way: 5 becomes 6, and 6 or any other code becomes 5.
                if (orderBy == 5) {
                    getDataByType(6);
                } else {
                    getDataByType(5);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> goodsCategoryBean) {

    }

    @Override
    public void buyNow(CalculateBean calculateBean) {

    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> cartListBeanList) {

    }

    @Override
    public void calculate(CalculateBean calculateBean) {

    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean goodsDetailsBean) {

    }

    @Override
    public void addOrder(PayBean payBean) {

    }
}
