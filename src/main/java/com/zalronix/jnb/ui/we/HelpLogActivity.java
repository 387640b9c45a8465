/*
 * Shows a paged list of help entries fetched from the server, headed by two totals read from a
 * PublicWelfarePoolsBean in the starting intent. initView sets up the adapter and requests page 1.
 * The adapter's load-more callback raises pageIndex and calls loadData again. The response
 * callbacks replace the list for page 1 or append for later pages, then tell the adapter whether
 * more pages exist. A failed later page puts pageIndex back, so the next load-more asks for the
 * same page again.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.HelpLogAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.PublicHelpListBean;
import com.zalronix.jnb.entity.PublicWelfarePoolsBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

/**
 * 捐助记录
 */
public class HelpLogActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_total_help)
    TextView tvTotalHelp;
    @BindView(R.id.tv_total_give)
    TextView tvTotalGive;
    private HelpLogAdapter helpLogAdapter;
    /**
     * Number of the most recently requested page, starting at 1. onLoadMoreRequested raises it and
     * onError lowers it.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;
    private PublicWelfarePoolsBean bean;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("捐助记录");
        txtDefaultTitle.setText("捐助记录");
        // The caller must put a PublicWelfarePoolsBean under "bean", because its user totals are
        // read right away.
        bean = (PublicWelfarePoolsBean) getIntent().getSerializableExtra("bean");
        tvTotalHelp.setText("已完成帮助" + bean.getUser().getTotal_help() + "次");
        tvTotalGive.setText("共捐助" + bean.getUser().getTotal_give() + "元互助金");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        helpLogAdapter = new HelpLogAdapter();
        // Registering against the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls near the end.
        helpLogAdapter.setOnLoadMoreListener(this, mRecyclerView);
        helpLogAdapter.setOnItemChildClickListener(this);
        helpLogAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(helpLogAdapter);
        // The adapter shows this view from BaseActivity while it holds no rows.
        noDataView = getEmptyView(mRecyclerView);
        helpLogAdapter.setEmptyView(noDataView);
        loadData(pageIndex);
    }

    /**
     * The parameter shadows the field, so the callbacks below use the page number this call was
     * made for, not the field's later value. Page size is fixed at 10.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        // Network first; if the request fails the cached copy is served, and the never-expire
        // cache time keeps that copy indefinitely. The tag ties the request to this activity.
        OkGo.<LjbResponse<List<PublicHelpListBean>>>get("https://api.mall.example/api/PublicGood/helpList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params("page", pageIndex)
                .params("num", 10)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<PublicHelpListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<PublicHelpListBean>>> response) {
                        // UI updates are skipped once the activity is finishing, and the progress
                        // dialog is then left alone.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        // Page 1 replaces the rows so a reload does not duplicate them; later
                        // pages append.
                        if (pageIndex == 1) {
                            helpLogAdapter.setNewData(response.body().getData());
                        } else {
                            helpLogAdapter.addData(response.body().getData());
                        }
                        // A page shorter than the requested 10 counts as the last one. For
                        // example, 7 rows calls loadMoreEnd(true), which stops further loading.
                        // Exactly 10 rows calls loadMoreComplete, so the next scroll asks for
                        // another page.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            helpLogAdapter.loadMoreEnd(true);
                        } else {
                            helpLogAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<PublicHelpListBean>>> response) {
                        // A cached response, served after a failed request, goes through the same
                        // path, so a cached page 1 replaces the list just as a live one would.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<PublicHelpListBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                        // Only later pages roll back. If page 3 fails, the field returns to 2, the
                        // next load-more raises it to 3 again, and loadMoreFail lets the footer
                        // offer a retry. A failed page 1 leaves the field at 1.
                        if (pageIndex > 1) {
                            HelpLogActivity.this.pageIndex = pageIndex - 1;
                            helpLogAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes first, so the field holds the page now being loaded.
        pageIndex++;
        loadData(pageIndex);
    }

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        // Only the return image is routed here.
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_log;

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a row's rl child only shows a toast; nothing is opened.
        if (view.getId() == R.id.rl) {
            ToastUtils.showShort("跳转详情");
        }
    }
}
