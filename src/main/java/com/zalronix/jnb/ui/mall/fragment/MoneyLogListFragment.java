/*
 * Shows one type of store money log in a paged list with pull-to-refresh and load-more. getData
 * records the requested page and asks MoneyPresenter for ten rows. The reply comes back through
 * getStoreMoneyLog or onErrorData, which use pageIndex to decide whether to replace or append rows
 * and whether paging may continue. Tapping the empty or error view reloads page 1.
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
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MoneyLogListAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.MoneyLogListBean;
import com.zalronix.jnb.ui.mall.presenter.MoneyPresenter;
import com.zalronix.jnb.ui.mall.view.MoneyLogView;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the store bill: the store's money log of one type ("1" 待结算, "2" 已结算, "3" 提现记录),
 * ten per page from Store/getStoreMoneyLog.
 */
public class MoneyLogListFragment extends BaseFragment implements MoneyLogView.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Used when the fragment is built without getInstance.
     */
    private String type = "1";
    private int storeId;
    private MoneyPresenter presenter;
    private MoneyLogListAdapter mAdapter;
    private LinearLayout noDataView;
    private LinearLayout errorView;
    /**
     * The page most recently requested, starting at 1. The replies read it to decide between
     * replacing and appending.
     */
    private int pageIndex = 1;

    public static MoneyLogListFragment getInstance(String type, int storeId) {
        MoneyLogListFragment fragment = new MoneyLogListFragment();
        fragment.type = type;
        fragment.storeId = storeId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_log_list;
    }

    @Override
    protected void initView() {
        presenter = new MoneyPresenter(this);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoneyLogListAdapter(R.layout.item_money_log_list, new ArrayList<>(), type);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        errorView = getErrorView(mRecyclerView);
        errorView.setOnClickListener(v -> getData(1));
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> getData(1));
        getData(1);
    }

    private void getData(int page) {
        pageIndex = page;
        // Shows the loading view while the request runs. Both replies swap it for the empty or
        // error view.
        mAdapter.setEmptyView(getLoadView(mRecyclerView));
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("store_id", storeId);
        params.put("page", page);
        params.put("num", 10);
        presenter.getStoreMoneyLog(params);
    }

    @Override
    public void getStoreMoneyLog(List<MoneyLogListBean> list) {
        // Assumes the host context is an Activity; once it is finishing, the reply is ignored.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        mAdapter.setEmptyView(noDataView);
        // Page 1 (first load, refresh or retry) replaces the rows. Later pages are added to the
        // end.
        if (pageIndex == 1) {
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }
        // A full page of 10 means more may follow. Fewer, say 7, ends load-more for good until the
        // next refresh.
        if (list.size() >= 10) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onErrorData(String error) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        mAdapter.setEmptyView(errorView);
        // Steps back after a failed load-more so the next attempt asks for the same page. A
        // failure on page 3 sets pageIndex to 2, and the next load-more requests page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Clears the load-more spinner so load-more can be triggered again.
        mAdapter.loadMoreComplete();
        ToastUtils.showShort(error);
    }

    @Override
    public void onLoadMoreRequested() {
        getData(pageIndex + 1);
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands request cleanup to the presenter when the fragment is destroyed.
        presenter.cancelTag();
    }
}
