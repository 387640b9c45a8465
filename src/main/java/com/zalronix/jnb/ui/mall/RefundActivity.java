/*
 * Shows a paged list of orders fetched with status 7 on an after-sales screen, ten per page, with
 * swipe-to-refresh and scroll-to-load-more. initView binds the adapter and requests page 1;
 * refresh resets the page counter to 1 and load-more raises it, and loadData replaces the
 * adapter's data for page 1 or appends it otherwise. The pageIndex field is shared by these
 * callbacks and is rolled back when a load-more request fails. Tapping a row's order area or shop
 * area opens the matching details screen.
 */
package com.zalronix.jnb.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.RefundListAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.OrderListBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.order.RefundDetailsActivity;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

public class RefundActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_default_return)
    ImageView back;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RefundListAdapter refundAdapter;
    /**
     * Last requested page, 1-based; raised before a load-more request and lowered again if that
     * page fails.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("售后");
        txtDefaultTitle.setText("售后");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refundAdapter = new RefundListAdapter();
        refundAdapter.setOnLoadMoreListener(this, mRecyclerView);
        refundAdapter.setOnItemChildClickListener(this);
        refundAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(refundAdapter);
        noDataView = getEmptyView(mRecyclerView);//设置该页面无数据时显示
        refundAdapter.setEmptyView(noDataView);
        // The swipe layout gets its own listener rather than this activity; it hides the spinner
        // at once, so the progress dialog shown by loadData is the only loading indicator.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(false);
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
        loadData(pageIndex);

        back.setOnClickListener(view -> finish());
    }

    /**
     * The parameter shadows the field, so the callbacks below see the page this request asked for,
     * even if the field has changed by the time the response arrives.
     */
    private void loadData(final int pageIndex) {
        HttpParams params = new HttpParams();
        params.put("status", 7);
        params.put("page", pageIndex);
        // Page size 10 must match the size check in onSuccess that decides whether more pages
        // exist.
        params.put("num", 10);
        showProgressDialog();
        // tag(this) allows pending requests to be cancelled by this activity. If the request
        // fails, the cached reply is read, and cacheTime -1 keeps that entry without expiry.
        // onCacheSuccess ends the load as a failure, so cached data does not reach the adapter.
        OkGo.<LjbResponse<List<OrderListBean>>>get("https://api.mall.example/api/Order/getList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//缓存时间
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE) //缓存模式
                .execute(new JsonCallback<LjbResponse<List<OrderListBean>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<OrderListBean>>> response) {
                        dissmissProgressDialog();

                        // Page 1 replaces the list, so a refresh discards earlier pages; later
                        // pages are appended.
                        if (pageIndex == 1) {
                            refundAdapter.setNewData(response.body().getData());
                        } else {
                            refundAdapter.addData(response.body().getData());
                        }
                        // A short page marks the end: with 7 items loadMoreEnd(true) stops further
                        // requests, while exactly 10 items lets loadMoreComplete allow scrolling
                        // to request the next page.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            //显示加载到底的提示
                            refundAdapter.loadMoreEnd(true);
                        } else {
                            refundAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<OrderListBean>>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        // Only a load-more failure shows the retry state and rolls back the
                        // counter; a failed page 1 leaves the counter at 1.
                        if (pageIndex > 1) {
                            refundAdapter.loadMoreFail();
                            // The rollback applies only if no newer request moved the counter: if
                            // loading page 3 fails, the field returns to 2 and the next scroll
                            // asks for page 3 again, but if a refresh already reset it to 1 it
                            // stays 1.
                            if (RefundActivity.this.pageIndex == pageIndex) {
                                RefundActivity.this.pageIndex--;
                            }
                        }
                        // The toast text is derived from the exception message through
                        // StringUtils.isContainChinese.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<OrderListBean>>> response) {
                        super.onCacheSuccess(response);
                        dissmissProgressDialog();
                        // Same rollback as onError but without a toast, so a failed request that
                        // finds a cached reply fails silently.
                        if (pageIndex > 1) {
                            refundAdapter.loadMoreFail();
                            if (RefundActivity.this.pageIndex == pageIndex) {
                                RefundActivity.this.pageIndex--;
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace, not extend, the adapter's data.
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before loading; onError or onCacheSuccess lowers it again if this page fails.
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The order id or store id is turned into text before going into the bundle under orderId
        // or shop_id; taps on any other child view are ignored.
        if (view.getId() == R.id.ll) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", "" + ((OrderListBean) adapter.getData().get(position)).getOrder_id());
            startActivity(RefundDetailsActivity.class, bundle);
        } else if (view.getId() == R.id.ll_shop) {
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", "" + ((OrderListBean) adapter.getData().get(position)).getStore_id());
            startActivity(StoreDetailsActivity.class, bundle);
        }
    }
}
