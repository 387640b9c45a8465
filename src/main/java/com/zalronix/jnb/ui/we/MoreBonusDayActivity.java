/*
 * Shows a paged list of trade-day records, ten per page, for the record type passed in the
 * launching intent's "type" extra. initView wires the RecyclerView, adapter, empty view and
 * pull-to-refresh, then requests page 1. Scrolling to the end calls onLoadMoreRequested, which
 * raises the pageIndex field and requests the next page. Each reply replaces the list on page 1
 * and appends otherwise, then tells the adapter whether more pages may follow. A failed later page
 * rolls pageIndex back, so the next load-more retries it.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MoreBonusDayListAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.TeadeDaysBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.List;

public class MoreBonusDayActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.img_default_return)
    ImageView back;
    /**
     * Next page to request, counted from 1; reset to 1 on refresh, raised by one per load-more,
     * and lowered again when that page fails.
     */
    private int pageIndex = 1;
    /**
     * Sent unchanged as the "type" query parameter; null when the intent carries no such extra.
     */
    private String type;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    //空白提示布局
    private LinearLayout noDataView;
    private MoreBonusDayListAdapter bonusDayAdapter;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("复消记录");
        type = getIntent().getStringExtra("type");
        txtDefaultTitle.setText("复消记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bonusDayAdapter = new MoreBonusDayListAdapter();
        bonusDayAdapter.setOnLoadMoreListener(this, mRecyclerView);
        bonusDayAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(bonusDayAdapter);
        // The adapter shows this view in place of rows while its data list is empty, such as after
        // page 1 returns no records.
        noDataView = getEmptyView(mRecyclerView);
        bonusDayAdapter.setEmptyView(noDataView);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The swipe spinner stops at once; the progress dialog shown by loadData marks the
                // load instead.
                swipeLayout.setRefreshing(false);
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
        // First load, with pageIndex still at its initial 1.
        loadData(pageIndex);
        back.setOnClickListener(v -> finish());
    }

    /**
     * The parameter shadows the pageIndex field, so the callbacks below test the page this request
     * was made for, even if the field has moved on since.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("page", pageIndex);
        // Page size 10 must match the size check in onSuccess that decides whether more pages
        // exist.
        params.put("num", 10);
        // A cache time of -1 keeps entries with no expiry. The cache is read only after a failed
        // request, and onCacheSuccess shows it like a fresh response.
        OkGo.<LjbResponse<List<TeadeDaysBean>>>get("https://api.shop.example/api/User/getTradeDaysLog").tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<TeadeDaysBean>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<TeadeDaysBean>>> response) {
                        dissmissProgressDialog();
                        if (pageIndex == 1) {
                            bonusDayAdapter.setNewData(response.body().getData());
                        } else {
                            bonusDayAdapter.addData(response.body().getData());
                        }
                        // A short page ends paging. With 10 per page, a reply of 7 rows calls
                        // loadMoreEnd(true), while exactly 10 rows keep load-more open; if the
                        // next page then comes back empty, that reply ends it.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            bonusDayAdapter.loadMoreEnd(true);
                        } else {
                            bonusDayAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<TeadeDaysBean>>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<TeadeDaysBean>>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        // Only load-more failures are rolled back: page 3 failing sets the field
                        // to 2, so the next scroll asks for 3 again. A failed page 1 leaves the
                        // list as it was.
                        if (pageIndex > 1) {
                            MoreBonusDayActivity.this.pageIndex = pageIndex - 1;
                            bonusDayAdapter.loadMoreFail();
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_bonus_day;
    }

    @Override
    public void onRefresh() {
        // Starts over from the first page, so the reply replaces the list rather than appending to
        // it.
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // The field is raised before the request; onError lowers it again if this page fails.
        pageIndex += 1;
        loadData(pageIndex);
    }


    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }
}
