/*
 * Shows one store's goods as a pull-to-refresh, load-more list. initView wires the refresh layout
 * and adapter and asks for page 1. Swiping down restarts at page 1 through onRefresh, and reaching
 * the end asks for pageIndex + 1 through onLoadMoreRequested. Both go through loadData, which
 * records the requested page in pageIndex before sending, and its callback replaces the rows for
 * page 1 or appends them for later pages. getInstance must set the store id before initView runs,
 * since every request reads it.
 */
package com.zalronix.jnb.ui.mall.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.StoreGoodsItem1Adapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

/**
 * 精选 tab of a super store: the store's featured goods (Goods/getGoodsList with store_id and type
 * 2, ten per page), one row each.
 */
public class StoreDetailsList1Fragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private StoreGoodsItem1Adapter mAdapter;
    private LinearLayout noDataView;
    /**
     * Last page asked for. loadData sets it before sending and onError steps it back after a
     * failed load-more, so it always names the page the next load-more follows.
     */
    private int pageIndex = 1;
    private String shopId = "";

    /**
     * The argument becomes the store_id sent with every list request from this fragment.
     */
    public static StoreDetailsList1Fragment getInstance(String shopId) {
        StoreDetailsList1Fragment fragment = new StoreDetailsList1Fragment();
        fragment.shopId = shopId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_details_item1;
    }

    @Override
    protected void initView() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StoreGoodsItem1Adapter();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Tapping a row opens the goods-details screen for the goods_id of the item at that
        // position in the adapter's current data.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                IntentUtils.startGoodsDetailsActivity(mContext, mAdapter.getData().get(position).getGoods_id()));
        mRecyclerView.setAdapter(mAdapter);
        noDataView = getEmptyView(mRecyclerView);
        loadData(1);
    }

    private void loadData(final int page) {
        pageIndex = page;
        HttpParams params = new HttpParams();
        params.put("store_id", shopId);
        params.put("type", 2);
        params.put("page", page);
        params.put("num", 10);
        OkGo.<LjbResponse<List<Goods>>>get("https://api.shop.example/api/Goods/getGoodsList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<Goods>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<Goods>>> response) {
                        // A response can arrive after the host Activity has begun finishing;
                        // returning here keeps it from touching views being torn down. The cast
                        // means mContext must be the hosting Activity.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        swipeLayout.setRefreshing(false);
                        // The empty view is installed only once the server has answered, so it
                        // does not show while page 1 is still loading.
                        mAdapter.setEmptyView(noDataView);
                        List<Goods> data = response.body().getData();
                        // Page 1 replaces every row, on first load or pull-to-refresh; later pages
                        // append.
                        if (page == 1) {
                            mAdapter.setNewData(data);
                        } else {
                            mAdapter.addData(data);
                        }
                        // A page shorter than the requested 10 is taken as the last one. With 23
                        // goods, pages 1 and 2 bring 10 each and keep load-more armed, and page 3
                        // brings 3 and ends it with the footer hidden.
                        if (data.isEmpty() || data.size() < 10) {
                            mAdapter.loadMoreEnd(true);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<Goods>>> response) {
                        super.onError(response);
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        swipeLayout.setRefreshing(false);
                        // Only a failed load-more rolls back. If page 3 fails while pageIndex is
                        // still 3, it returns to 2, so the next load-more asks for 3 again. If a
                        // refresh started meanwhile, pageIndex no longer equals page and is left
                        // alone.
                        if (page > 1) {
                            if (pageIndex == page) {
                                pageIndex = page - 1;
                            }
                            mAdapter.loadMoreFail();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(pageIndex + 1);
    }

    @Override
    public void onRefresh() {
        loadData(1);
    }
}
