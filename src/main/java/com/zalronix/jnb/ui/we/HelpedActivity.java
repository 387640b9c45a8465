/*
 * Lists help entries from the server page by page in a single column. Unlike the other list
 * screens it reads nothing from the intent. initView requests page 1, and load-more requests raise
 * pageIndex and fetch the next page. Page 1 replaces the list, later pages append, and a failed
 * later page rolls pageIndex back. Tapping an entry's tv_add child opens GiveMoneyActivity with
 * the entry's name, ids and head picture, and tapping its ll child opens PublicPoolsDetailActivity
 * with the entry's id.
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
import com.zalronix.jnb.adapter.HelpedAdapter;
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
 * 我帮助过的
 */
public class HelpedActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    private HelpedAdapter helpedAdapter;
    /**
     * Most recently requested page, starting at 1. It is shared by onLoadMoreRequested and the
     * network callbacks.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我帮助过的");
        txtDefaultTitle.setText("我帮助过的");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        helpedAdapter = new HelpedAdapter();
        helpedAdapter.setOnLoadMoreListener(this, mRecyclerView);
        helpedAdapter.setOnItemChildClickListener(this);
        helpedAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(helpedAdapter);
        noDataView = getEmptyView(mRecyclerView);
        // The adapter shows this view from BaseActivity while it has no rows.
        helpedAdapter.setEmptyView(noDataView);
        loadData(pageIndex);
    }

    /**
     * The callbacks capture this parameter, not the field. Page size is fixed at 10.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        // Network first; on failure a cached copy, kept with no expiry, is served. The tag ties
        // the request to this activity.
        OkGo.<LjbResponse<List<PublicHelpListBean>>>get("https://api.mall.example/api/PublicGood/helpList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params("page", pageIndex)
                .params("num", 10)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<PublicHelpListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<PublicHelpListBean>>> response) {
                        // Nothing is updated once the activity is finishing, including the
                        // progress dialog.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        // A reload of page 1 replaces the rows instead of appending duplicates.
                        if (pageIndex == 1) {
                            helpedAdapter.setNewData(response.body().getData());
                        } else {
                            helpedAdapter.addData(response.body().getData());
                        }
                        // A short page ends paging. For example, 9 rows calls loadMoreEnd(true).
                        // Exactly 10 rows keeps load-more active for the next page.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            helpedAdapter.loadMoreEnd(true);
                        } else {
                            helpedAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<PublicHelpListBean>>> response) {
                        // A cached response after a failed request updates the list through the
                        // same steps as a live one.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<PublicHelpListBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                        // If page 4 fails, the field returns to 3 and the next load-more asks for
                        // 4 again. Page 1 has nothing to roll back.
                        if (pageIndex > 1) {
                            HelpedActivity.this.pageIndex = pageIndex - 1;
                            helpedAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before loading, so the field names the page now in flight.
        pageIndex++;
        loadData(pageIndex);
    }

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helped;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All four extras come from the tapped entry's getInfo(). Each is turned into a string
        // with "", so a null value arrives as the text "null".
        if (view.getId() == R.id.tv_add) {
            Bundle bundle = new Bundle();
            bundle.putString("_name", "" + ((PublicHelpListBean) adapter.getData().get(position)).getInfo().getNickname());
            bundle.putString("_id", "" + ((PublicHelpListBean) adapter.getData().get(position)).getInfo().getId());
            bundle.putString("_userId", "" + ((PublicHelpListBean) adapter.getData().get(position)).getInfo().getUser_id());
            bundle.putString("_head_pic", "" + ((PublicHelpListBean) adapter.getData().get(position)).getInfo().getHead_pic());
            startActivity(GiveMoneyActivity.class, bundle);
        } else if (view.getId() == R.id.ll) {
            Bundle bundle = new Bundle();
            // The detail screen gets the same "_id" key that HelpTrackActivity uses, taken here
            // from the entry's info rather than from the entry itself.
            bundle.putString("_id", "" + ((PublicHelpListBean) adapter.getData().get(position)).getInfo().getId());
            startActivity(PublicPoolsDetailActivity.class, bundle);
        }
    }
}
