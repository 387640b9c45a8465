/*
 * Shows the share-log records from the Shares/getSharesLog endpoint in a RecyclerView, ten per
 * page. initView wires the adapter and loads page 1. When the adapter's footer comes into view,
 * onLoadMoreRequested advances pageIndex and loads the next page. Page 1 replaces the list and
 * later pages are appended. A failed load-more rolls pageIndex back so the same page is requested
 * again.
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MyBonusNumListAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.GetSharesLogBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

public class MyBonusNumListActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MyBonusNumListAdapter bonusNumListAdapter;
    private LinearLayout noDataView;
    /**
     * Next page to request, counted from 1. It moves forward before each load-more and back by one
     * when that request fails.
     */
    private int pageIndex = 1;
    private int num = -1;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的持股");
        txtDefaultTitle.setText("个人持股量");
        // Stage filter sent with each request; it is 0 when the intent has no "num" extra.
        num = getIntent().getIntExtra("num", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        bonusNumListAdapter = new MyBonusNumListAdapter();
        bonusNumListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        bonusNumListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(bonusNumListAdapter);
        noDataView = getEmptyView(mRecyclerView);
        // Set before the first load so that an empty first page shows this view rather than a
        // blank list.
        bonusNumListAdapter.setEmptyView(noDataView);
        loadData(pageIndex);
    }

    /**
     * The callback reads this captured parameter, not the field, to decide whether a response
     * replaces or extends the list.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        // Page size of 10, which must match the 10 in the end-of-list check in onSuccess.
        params.put("num", 10);
        params.put("page", pageIndex);
        params.put("type", 2);
        params.put("stage", num);
        // The network is tried first. The stored copy of this request is read only when that
        // fails, and the stored copy never expires.
        OkGo.<LjbResponse<List<GetSharesLogBean>>>get("https://api.mall.example/api/Shares/getSharesLog")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<GetSharesLogBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<GetSharesLogBean>>> response) {
                        // Returning early avoids touching the dialog and adapter of an activity
                        // that is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        if (pageIndex == 1) {//最新
                            bonusNumListAdapter.setNewData(response.body().getData());
                        } else {
                            bonusNumListAdapter.addData(response.body().getData());//加载更多
                        }

                        // A page shorter than 10 rows ends paging, for example 7 rows. Exactly 10
                        // keeps the footer live, and if the next request comes back empty, paging
                        // ends then.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            bonusNumListAdapter.loadMoreEnd(true);
                        } else {
                            bonusNumListAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<GetSharesLogBean>>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<GetSharesLogBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException()
                                .getMessage()));
                        dissmissProgressDialog();
                        // Only load-more failures roll back. For example, the field is 3 after
                        // onLoadMoreRequested and page 3 fails, so the field returns to 2.
                        // loadMoreFail then shows a retry footer, and its retry asks for page 3
                        // again.
                        if (pageIndex > 1) {
                            // The qualified name is needed because the parameter pageIndex hides
                            // the field.
                            MyBonusNumListActivity.this.pageIndex = pageIndex - 1;
                            bonusNumListAdapter.loadMoreFail();
                        }
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        loadData(++pageIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bonus_num_list;
    }


    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
            default:
                break;
        }
    }
}
