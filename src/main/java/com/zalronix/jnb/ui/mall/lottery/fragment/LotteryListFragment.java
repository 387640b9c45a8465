/*
 * Shows a paged list of the user's lottery entries for the status given to getInstance, with
 * pull-to-refresh and loading on scroll. initView calls initData once. initData wires the swipe
 * layout, recycler view, adapter and the error and empty views, then calls getData(1). getData
 * asks for ten records of one page, then replaces the adapter's rows for page 1 or appends them
 * for any later page. The pageIndex field tracks the last page asked for: onLoadMoreRequested
 * raises it, onRefresh sets it to 1, and a failed later page lowers it again.
 */
package com.zalronix.jnb.ui.mall.lottery.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.LotteryAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.Lottery;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.lottery.LotteryDetailActivity;
import com.zalronix.jnb.utils.DensityUtil;
import com.zalronix.jnb.widget.SpacesItemDecoration;

import java.util.List;

public class LotteryListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener {
    /**
     * Last page asked for by scrolling or refresh; it starts at 1 because initData loads page 1
     * first.
     */
    private int pageIndex = 1;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private LinearLayout errorView, noDataView;

    /**
     * Sent as the "type" query parameter; STATUS_JOIN, STATUS_WON and STATUS_DRAW are the named
     * values getInstance can receive.
     */
    private int status;
    public static final int STATUS_JOIN = 1;
    public static final int STATUS_WON = 2;
    public static final int STATUS_DRAW = 3;
    private LotteryAdapter mAdapter;

    /**
     * Every request this fragment makes carries the given status as its type parameter.
     */
    public static LotteryListFragment getInstance(int status) {
        LotteryListFragment fragment = new LotteryListFragment();
        fragment.status = status;
        return fragment;
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(mContext, 15)));
        mAdapter = new LotteryAdapter(true);
        // Registers this fragment, so the adapter calls onLoadMoreRequested when the list scrolls
        // near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Opens the detail screen for the lottery_id of the tapped row; position indexes the
        // adapter's data list.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(LotteryDetailActivity.actionToActivity(mContext, mAdapter.getItem(position).lottery_id)));
        // Tapping the error view or the empty view reloads page 1 through getData(1).
        errorView = getErrorView(mRecyclerView);
        errorView.setOnClickListener(v -> {
            getData(1);
        });
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> {
            getData(1);
        });
        mRecyclerView.setAdapter(mAdapter);
        getData(1);
    }

    /**
     * The parameter shadows the pageIndex field. The callbacks below read the page of this
     * request, while LotteryListFragment.this.pageIndex is the shared counter, which may have
     * moved on before the reply arrives.
     */
    public void getData(int pageIndex) {
        // Shows a loading view while the request runs; on success it is replaced by noDataView.
        mAdapter.setEmptyView(getLoadView(mRecyclerView));

        // The page size is fixed at 10, and the same 10 is the threshold below for deciding that
        // no more pages exist.
        OkGo.<LjbResponse<List<Lottery>>>get("https://api.mall.example/api/Lottery/getUserLotteryList")
                .tag(this)
                .params("type", status)
                .params("page", pageIndex)
                .params("num", 10)
                .execute(new JsonCallback<LjbResponse<List<Lottery>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<Lottery>>> response) {
                        // Replies that arrive after the host activity starts finishing are
                        // dropped; the cast requires mContext to be an Activity.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEmptyView(noDataView);
                        // Page 1 replaces the list, so a refresh discards rows from older pages;
                        // later pages append.
                        if (pageIndex == 1) {
                            mAdapter.setNewData(response.body().getData());
                        } else {
                            mAdapter.addData(response.body().getData());
                        }
                        // A short page means there is nothing more. For example, page 3 returning
                        // 7 rows adds them and ends loading, while 10 rows completes this load so
                        // the next scroll asks for page 4.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            //第一页如果不够一页就不显示没有更多数据布局
                            mAdapter.loadMoreEnd(true);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<Lottery>>> response) {
                        super.onError(response);
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        swipeLayout.setRefreshing(false);
                        // A failed first page clears the list. A failed later page steps the
                        // counter back and ends the loading footer, so scrolling can ask for it again.
                        if (pageIndex == 1) {
                            mAdapter.setEmptyView(errorView);
                            mAdapter.setNewData(null);
                        } else {
                            // Steps back only if no refresh or newer load has moved the counter
                            // since this request; after a refresh has reset it to 1, decrementing
                            // would leave it at 0.
                            if (LotteryListFragment.this.pageIndex == pageIndex) {
                                LotteryListFragment.this.pageIndex--;
                            }
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes first, so page 2 is asked for after page 1, and the field holds that
        // number for the error path.
        getData(++pageIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_list;
    }

    @Override
    public void onRefresh() {
        // Resets the counter first so that later scroll loads continue from page 2.
        pageIndex = 1;
        getData(pageIndex);
    }
}
