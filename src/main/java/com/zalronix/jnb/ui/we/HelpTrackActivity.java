/*
 * Shows a two-column grid of pool entries, fetched page by page with a fixed status of 3. The
 * header count comes from a PublicWelfarePoolsBean in the starting intent. initView builds the
 * grid and requests page 1, and load-more requests raise pageIndex and fetch again. Responses
 * replace the grid for page 1 or append for later pages, and a failed later page rolls pageIndex
 * back. Tapping an entry's ll child opens PublicPoolsDetailActivity with that entry's id.
 */
package com.zalronix.jnb.ui.we;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.HelpTrackAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.PublicWelfarePoolsBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

/**
 * 爱心足迹
 */
public class HelpTrackActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_total_finish)
    TextView tvTotalFinish;
    private HelpTrackAdapter helpTrackAdapter;
    /**
     * Most recently requested page, starting at 1. It is raised by onLoadMoreRequested and lowered
     * when a later page fails.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;
    private PublicWelfarePoolsBean bean;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("爱心足迹");
        txtDefaultTitle.setText("爱心足迹");
        // The caller must supply a PublicWelfarePoolsBean under "bean"; its finished total is read
        // at once.
        bean = (PublicWelfarePoolsBean) getIntent().getSerializableExtra("bean");
        tvTotalFinish.setText(bean.getTotal_finish() + "位成员度过难关");
        // Two items share each row, so a full page of 10 fills five rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        helpTrackAdapter = new HelpTrackAdapter();
        helpTrackAdapter.setOnLoadMoreListener(this, mRecyclerView);
        helpTrackAdapter.setOnItemChildClickListener(this);
        helpTrackAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(helpTrackAdapter);
        // The adapter shows this view from BaseActivity while it has no items.
        noDataView = getEmptyView(mRecyclerView);
        helpTrackAdapter.setEmptyView(noDataView);
        loadData(pageIndex);
    }

    /**
     * The callbacks use this parameter rather than the field. Every request asks for 10 items with
     * status 3.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        // Network first with a cached copy on failure, kept with no expiry. The tag ties the
        // request to this activity.
        OkGo.<LjbResponse<List<PublicWelfarePoolsBean.ListBean>>>get("https://api.mall.example/api/PublicGood/getList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params("status", 3)
                .params("page", pageIndex)
                .params("num", 10)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<PublicWelfarePoolsBean.ListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<PublicWelfarePoolsBean.ListBean>>> response) {
                        // The progress dialog is not dismissed when the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        // Page 1 replaces the grid's data, while later pages are appended after
                        // it.
                        if (pageIndex == 1) {
                            helpTrackAdapter.setNewData(response.body().getData());
                        } else {
                            helpTrackAdapter.addData(response.body().getData());
                        }
                        // Fewer than 10 items ends paging. For example, 4 items calls
                        // loadMoreEnd(true). A full 10 calls loadMoreComplete so scrolling can
                        // fetch the next page.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            helpTrackAdapter.loadMoreEnd(true);
                        } else {
                            helpTrackAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<PublicWelfarePoolsBean.ListBean>>> response) {
                        // Cached data served after a network failure is shown exactly as a live
                        // response would be.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<PublicWelfarePoolsBean.ListBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                        // A failed page 2 sets the field back to 1, so the next load-more retries
                        // page 2. A failed page 1 does not change the field.
                        if (pageIndex > 1) {
                            HelpTrackActivity.this.pageIndex = pageIndex - 1;
                            helpTrackAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the load, so the field always names the page in flight.
        pageIndex++;
        loadData(pageIndex);
    }

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        // Only the return image is routed to this method.
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_track;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on an item's ll child open the detail screen.
        if (view.getId() == R.id.ll) {
            Bundle bundle = new Bundle();
            // position is used directly as an index into the adapter's data. The id becomes a
            // string through concatenation with "", and the detail screen receives it under "_id".
            bundle.putString("_id", "" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getId());
            startActivity(PublicPoolsDetailActivity.class, bundle);
        }
    }
}
