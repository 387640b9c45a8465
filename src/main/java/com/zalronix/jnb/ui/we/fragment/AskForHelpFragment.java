/*
 * Lists the user's help requests for one status, ten per page, fetched directly with OkGo.
 * initView wires the adapter, empty view and refresh listener, loads page 1, and opens
 * PublicPoolsDetailActivity with a row's id when its ll child is tapped. loadData shows a progress
 * dialog and sends status, page and num; the callback then replaces or appends rows and either
 * ends or continues paging. If the request fails, OkGo can serve a cached copy, which
 * onCacheSuccess sends down the same onSuccess path. pageIndex holds the last page requested and
 * is rolled back when a load-more fails.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.zalronix.jnb.adapter.AskForHelpHelpedAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.GetMyApplyBean;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.PublicPoolsDetailActivity;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请求助/我的求助
 */
public class AskForHelpFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private AskForHelpHelpedAdapter adapter;

    /**
     * getInstance overwrites this default, and initView passes it to the adapter, so it must be
     * set before the view is built.
     */
    private String status = "1";

    private List<Goods> datas = new ArrayList<>();

    /**
     * 当前页面
     */
    private int pageIndex = 1;

    private LinearLayout noDataView;

    public static AskForHelpFragment getInstance(String status) {
        AskForHelpFragment fragment = new AskForHelpFragment();
        fragment.status = status;
        return fragment;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AskForHelpHelpedAdapter(status);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(adapter);
        //设置空白页面
        noDataView = getEmptyView(mRecyclerView);
        // The empty view is set at the start, so it shows whenever the adapter holds no rows.
        adapter.setEmptyView(noDataView);
        swipeLayout.setOnRefreshListener(this);

        loadData(pageIndex);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll:
                        Bundle bundle = new Bundle();
                        // Casts the tapped row to GetMyApplyBean and passes its id as text under
                        // "_id"; the "" + turns a non-string id into a string.
                        bundle.putString("_id", "" + ((GetMyApplyBean) adapter.getData().get(position)).getId());
                        startActivity(PublicPoolsDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    private void loadData(int pageIndex) {
        // The dialog is dismissed in both onSuccess and onError.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("status", status);
        params.put("page", pageIndex);
        params.put("num", 10);
        // tag(this) groups the request under this fragment. REQUEST_FAILED_READ_CACHE with a
        // never-expiring cache means a failed request falls back to the last stored response for
        // it, however old.
        OkGo.<LjbResponse<List<GetMyApplyBean>>>get("https://api.shop.example/api/PublicGood/getMyApply")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<GetMyApplyBean>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<GetMyApplyBean>>> response) {
                        // Returns before touching the dialog or the adapter once the activity is
                        // finishing.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        dismissProgressDialog();
                        // pageIndex here is the loadData parameter captured by the callback, not
                        // the field, so each response is judged by the page it asked for. Page 1
                        // replaces the rows through setNewData; later pages are appended.
                        if (pageIndex == 1) {
                            adapter.setNewData(response.body().getData());
                        } else {
                            adapter.addData(response.body().getData());
                        }
                        // Fewer than 10 rows, for example 4, ends paging; a full 10 calls
                        // loadMoreComplete.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<GetMyApplyBean>>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        if (pageIndex > 1) {
                            // Rolls the field back only if no later request has moved it on. If
                            // page 3 fails while the field is still 3, it drops to 2; if the field
                            // is already 4, it stays.
                            if (AskForHelpFragment.this.pageIndex == pageIndex) {
                                AskForHelpFragment.this.pageIndex--;
                            }
                            adapter.loadMoreFail();
                        }
                        // Toasts whatever StringUtils.isContainChinese returns for the exception's
                        // message.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<GetMyApplyBean>>> response) {
                        super.onCacheSuccess(response);
                        // Cached data goes through the same path as a live response, including the
                        // page-1 replace and the end-of-list check.
                        onSuccess(response);
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_help_list;
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(++pageIndex);
    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once, because loadData's progress dialog shows the load
        // instead.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        // Resets to page 1 before loading, so the response replaces the list instead of appending.
        pageIndex = 1;
        loadData(pageIndex);
    }
}
