/*
 * Shows a pool summary and a paged list of entries, ten per page, fetched with status 2. initView
 * reads a serialized PublicWelfarePoolsBean from the intent's "bean" extra for the totals, sets up
 * the adapter with load-more and child-click listeners, then requests page 1. Scrolling to the end
 * raises pageIndex and fetches the next page; replies replace the list on page 1 and append
 * otherwise. Tapping an entry's add button or its row opens another screen, with that entry's
 * fields passed as strings.
 */
package com.zalronix.jnb.ui.we;

import android.os.Bundle;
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
import com.zalronix.jnb.adapter.PublicWelfarePoolsAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.PublicWelfarePoolsBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

public class MoreNeedHelpActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    /**
     * Next page to fetch, counted from 1. With no refresh here, it only goes up on load-more and
     * back down when that page fails.
     */
    private int pageIndex = 1;
    @BindView(R.id.tv_total_user)
    TextView tvTotalUser;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    //空白提示布局
    private LinearLayout noDataView;
    private PublicWelfarePoolsAdapter poolsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_need_help;
    }


    @Override
    protected void initView() {
        MyLogUtils.Log_e("爱心互助");
        txtDefaultTitle.setText("爱心互助");
        // Precondition: the intent must carry the "bean" extra, since the next line dereferences
        // it.
        bean = (PublicWelfarePoolsBean) getIntent().getSerializableExtra("bean");
        // Both totals are shown as returned, each followed by its unit suffix.
        tvTotalUser.setText(bean.getTotal_user() + "人");
        tvTotalMoney.setText(bean.getTotal_money() + "元");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        poolsAdapter = new PublicWelfarePoolsAdapter();
        poolsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        poolsAdapter.setOnItemChildClickListener(this);
        poolsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(poolsAdapter);
        noDataView = getEmptyView(mRecyclerView);
        poolsAdapter.setEmptyView(noDataView);
        loadData(pageIndex);
    }


    /**
     * The parameter shadows the pageIndex field, so the callbacks test the page this request was
     * made for.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        // A cache time that never expires plus REQUEST_FAILED_READ_CACHE means a stored reply is
        // read only after a failed request, and onCacheSuccess then treats it like a fresh one.
        OkGo.<LjbResponse<List<PublicWelfarePoolsBean.ListBean>>>get("https://api.shop.example/api/PublicGood/getList").tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params("status", 2)
                .params("page", pageIndex)
                .params("num", 10)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<PublicWelfarePoolsBean.ListBean>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<PublicWelfarePoolsBean.ListBean>>> response) {
                        // A reply that arrives after the activity began finishing is dropped, and
                        // neither the adapter nor the dialog is touched.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        if (pageIndex == 1) {
                            poolsAdapter.setNewData(response.body().getData());
                        } else {
                            poolsAdapter.addData(response.body().getData());
                        }
                        // With 10 per page, a reply of 4 rows calls loadMoreEnd(true), while
                        // exactly 10 rows leave load-more open for another request.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            poolsAdapter.loadMoreEnd(true);
                        } else {
                            poolsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<PublicWelfarePoolsBean.ListBean>>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<PublicWelfarePoolsBean.ListBean>>> response) {
                        super.onError(response);
                        // After the base class handling, shows a short toast of whatever
                        // StringUtils.isContainChinese returns for the exception message.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                        // Only load-more failures are rolled back. For example, page 2 failing
                        // sets the field back to 1, so the next scroll asks for 2 again.
                        if (pageIndex > 1) {
                            MoreNeedHelpActivity.this.pageIndex = pageIndex - 1;
                            poolsAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Pool summary from the launching intent; set in initView before any list request.
     */
    private PublicWelfarePoolsBean bean;

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; onError lowers it again if this page fails.
        pageIndex += 1;
        loadData(pageIndex);
    }


    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child view ids from the row layout pick the action: tv_add opens GiveMoneyActivity with
        // four values, and ll opens PublicPoolsDetailActivity with the id alone.
        if (view.getId() == R.id.tv_add) {
            Bundle bundle = new Bundle();
            // Prefixing with "" turns each value into a string, so a null field is passed as the
            // text "null" rather than left out.
            bundle.putString("_name", ("" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getNickname()));
            bundle.putString("_id", ("" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getId()));
            bundle.putString("_head_pic", ("" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getHead_pic()));
            bundle.putString("_userId", ("" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getUser_id()));
            startActivity(GiveMoneyActivity.class, bundle);
        } else if (view.getId() == R.id.ll) {
            Bundle bundle = new Bundle();
            bundle.putString("_id", ("" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getId()));
            startActivity(PublicPoolsDetailActivity.class, bundle);
        }
    }
}
