/*
 * Shows the user's score and level from the PublicWelfarePoolsBean passed in the intent, above a
 * paged list of PublicGood/getScore records, ten per page. initView fills the header, wires the
 * adapter and loads page 1. onLoadMoreRequested advances pageIndex and loads the next page. Page 1
 * replaces the list, later pages are appended, and a failed load-more rolls pageIndex back. A text
 * link opens an image screen, and tapping a row's rl child only shows a toast.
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
import com.zalronix.jnb.adapter.MyLikedAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.GetScoreBean;
import com.zalronix.jnb.entity.PublicWelfarePoolsBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.ImageContentActivity;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

public class MyLikedActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener
        , BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    private MyLikedAdapter myLikedAdapter;
    private LinearLayout noDataView;
    /**
     * Next page to request, counted from 1. It moves forward before each load-more and back by one
     * when that request fails.
     */
    private int pageIndex = 1;
    private PublicWelfarePoolsBean bean;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("爱心值页面");
        txtDefaultTitle.setText("爱心值");
        // Precondition: the intent must carry a PublicWelfarePoolsBean under "bean" with a user
        // set, because the next lines dereference both.
        bean = (PublicWelfarePoolsBean) getIntent().getSerializableExtra("bean");
        tvScore.setText(bean.getUser().getScore() + "");
        tvLevel.setText(bean.getUser().getLevel() + " 级");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        myLikedAdapter = new MyLikedAdapter();
        myLikedAdapter.setOnLoadMoreListener(this, mRecyclerView);
        myLikedAdapter.setOnItemChildClickListener(this);
        myLikedAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(myLikedAdapter);
        noDataView = getEmptyView(mRecyclerView);
        // Set before the first load so that an empty first page shows this view rather than a
        // blank list.
        myLikedAdapter.setEmptyView(noDataView);
        loadData(pageIndex);
    }

    /**
     * The callback reads this captured parameter, not the field, to choose between replacing and
     * extending the list.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        // The page size is 10, matching the end-of-list check in onSuccess. The network is tried
        // first, and the stored copy of this request is read only when that fails; the stored copy
        // never expires.
        OkGo.<LjbResponse<List<GetScoreBean>>>get("https://api.mall.example/api/PublicGood/getScore")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params("page", pageIndex)
                .params("num", 10)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<GetScoreBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<GetScoreBean>>> response) {
                        // Returning early avoids touching the dialog and adapter of an activity
                        // that is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        if (pageIndex == 1) {//最新
                            myLikedAdapter.setNewData(response.body().getData());
                        } else {
                            myLikedAdapter.addData(response.body().getData());//加载更多
                        }

                        // Fewer than 10 rows ends paging, for example 4 rows. Exactly 10 keeps the
                        // footer live, and if the next page comes back empty, paging ends then.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            myLikedAdapter.loadMoreEnd(true);
                        } else {
                            myLikedAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<GetScoreBean>>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<GetScoreBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException()
                                .getMessage()));
                        dissmissProgressDialog();
                        // A page 1 failure leaves the field at 1. A failed page 2 sets the field
                        // back to 1, and loadMoreFail shows a retry footer whose retry asks for
                        // page 2 again.
                        if (pageIndex > 1) {
                            // The qualified name is needed because the parameter pageIndex hides
                            // the field.
                            MyLikedActivity.this.pageIndex = pageIndex - 1;
                            myLikedAdapter.loadMoreFail();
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
        return R.layout.activity_my_liked;
    }


    @OnClick({R.id.img_default_return, R.id.tv_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_text:
                Bundle bundle = new Bundle();
                // Passes the target screen a drawable resource id and a title, not a URL.
                bundle.putInt("_path", R.mipmap.icon_love_content);
                bundle.putString("_title", "爱心值");
                startActivity(ImageContentActivity.class, bundle);
                break;
            case R.id.img_default_return:
                finish();
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only the rl child is handled; clicks on other child views are ignored.
            case R.id.rl:
                ToastUtils.showShort("跳转详情");
                break;
        }
    }
}
