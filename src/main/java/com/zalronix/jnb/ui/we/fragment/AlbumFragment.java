/*
 * Shows photo albums in a paged two-column grid with pull-to-refresh and load-more. getData
 * requests a page of ten, and refreshList replaces the list for page 1 or appends for later pages.
 * refreshList stops load-more when a page has fewer than ten items. Refresh and taps on the error
 * or empty view reset pageIndex to 1 before reloading. The adapter's empty view shows a loading
 * view during a request, then the error or no-data view depending on the result.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.AlbumAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.Album;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.AlbumDetailActivity;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

public class AlbumFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Page last requested; refreshList reads it to choose between replacing and appending, so it
     * must be updated before getData runs.
     */
    private int pageIndex = 1;

    private AlbumAdapter mAdapater;

    private LinearLayout loadingView;
    private LinearLayout errorView;
    private LinearLayout noDataView;

    public static AlbumFragment getInstance() {
        return new AlbumFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);

        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        mAdapater = new AlbumAdapter();
        mAdapater.setOnLoadMoreListener(this, mRecyclerView);
        mAdapater.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        loadingView = getLoadView(mRecyclerView);
        errorView = getErrorView(mRecyclerView);
        noDataView = getEmptyView(mRecyclerView);

        mRecyclerView.setAdapter(mAdapater);
        // Shows the loading view until the first response replaces it.
        mAdapater.setEmptyView(loadingView);

        getData(1);
        initEvent();
    }

    private void initEvent() {
        errorView.setOnClickListener(v -> {
            pageIndex = 1;
            getData(1);
        });
        noDataView.setOnClickListener(v -> {
            pageIndex = 1;
            getData(1);
        });

        mAdapater.setOnItemClickListener((adapter, view, position) -> {
            Album album=mAdapater.getItem(position);
            // The album's img_id is turned into a string for the detail screen.
            startActivity(AlbumDetailActivity.actionToActivity(
                    mContext,album.img_id+"")
            );
        });
    }

    public void getData(int page) {
        // Each request installs a new loading view, which shows only while the list has no items.
        mAdapater.setEmptyView(getLoadView(mRecyclerView));
        OkGo.<LjbResponse<List<Album>>>get("https://api.mall-app.example/api/Photo/getList")
                .tag(this)
                .params("page", page)
                .params("num", 10)
                .execute(new JsonCallback<LjbResponse<List<Album>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<Album>>> response) {
                refreshList(response.body().getData());
            }

            @Override
            public void onError(Response<LjbResponse<List<Album>>> response) {
                super.onError(response);
                swipeLayout.setRefreshing(false);
                // Clearing the data makes the error view visible; tapping it reloads page 1.
                mAdapater.setEmptyView(errorView);
                mAdapater.setNewData(null);
                // The toast text comes from StringUtils.isContainChinese applied to the exception
                // message.
                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Pre-increment advances pageIndex before the request, so after page 1 this asks for page
        // 2 and refreshList appends the result.
        getData(++pageIndex);
    }

    public void refreshList(List<Album> list) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }

        // Set after every load, so the no-data view shows only when the list ends up empty.
        mAdapater.setEmptyView(noDataView);

        if (pageIndex == 1) {
            mAdapater.replaceData(list);
        } else {
            mAdapater.addData(list);
        }

        // With num fixed at 10, a page of 7 calls loadMoreEnd and stops further requests, while a
        // full page of 10 allows one more request.
        if (list.isEmpty() || list.size() < 10) {
            mAdapater.loadMoreEnd(true);
        } else {
            mAdapater.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes refreshList replace the list instead of appending to it.
        pageIndex = 1;
        mAdapater.setEmptyView(loadingView);
        getData(pageIndex);
    }
}
