/*
 * Shows the followed stores as a paged, pull-to-refresh list and lets the user unfollow the ones
 * they select. initView wires the adapter, refresh and edit toggle, then loads page 1. loadData
 * fetches one page of ten stores and either replaces or appends the adapter data; on failure it
 * moves the shared pageIndex back so the next load-more retries the same page. In edit mode the
 * adapter shows checkboxes and the bottom bar, tv_delete collects the checked ids and asks for
 * confirmation, and doDelete posts them, then reloads page 1 and leaves edit mode. Tapping a
 * store's goods or its go button opens goods or store details.
 */
package com.zalronix.jnb.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.FollowStoreAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.NearStoreBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;

import java.util.List;

/**
 * 关注门店
 */
public class MyFollowShopActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;

    @BindView(R.id.img_default_return)
    ImageView back;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Empty-state view given to the adapter, shown when the list has no rows.
     */
    private LinearLayout noDataView;
    private FollowStoreAdapter storeRecommendAdapter;
    /**
     * 1-based page last requested; onLoadMoreRequested advances it, a refresh or a delete resets
     * it to 1, and a failed later page moves it back by one.
     */
    private int pageIndex = 1;
    @BindView(R.id.checkbox_all)
    CheckBox checkBoxAll;


    @Override
    protected void initView() {
        MyLogUtils.Log_e("店铺关注");
        txtDefaultTitle.setText("店铺关注");
        txtDefaultSub.setText("编辑");

        txtDefaultSub.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //adapter
        storeRecommendAdapter = new FollowStoreAdapter();
        // Load-more fires as the list scrolls to its end and calls onLoadMoreRequested.
        storeRecommendAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //子view的点击事件
        storeRecommendAdapter.setOnItemChildClickListener(this);
        storeRecommendAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//设置默认动画
        mRecyclerView.setAdapter(storeRecommendAdapter);
        // Set before any data arrives, so an empty first page shows this view instead of a blank
        // list.
        noDataView = this.getEmptyView(mRecyclerView);
        storeRecommendAdapter.setEmptyView(noDataView);
        //刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(false);
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
        loadData(pageIndex);
        back.setOnClickListener(view -> finish());

        // The subtitle text doubles as the mode flag: 完成 means edit mode is on, so a tap leaves
        // it, while any other text enters it and shows checkboxes and the delete bar.
        txtDefaultSub.setOnClickListener((v) -> {
            if (txtDefaultSub.getText().toString().equals("完成")) {
                storeRecommendAdapter.viewCheckBox(false);
                txtDefaultSub.setText("编辑");
                rlBottom.setVisibility(View.GONE);

            } else {
                storeRecommendAdapter.viewCheckBox(true);
                txtDefaultSub.setText("完成");
                rlBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The parameter shadows the field, so the callbacks check the page this request was for, not
     * whatever pageIndex has become since.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        // num fixes the page size at 10, which the end-of-list check below relies on; goods_num is
        // 3, matching the three goods slots rl_01 to rl_03 in onItemChildClick.
        params.put("num", 10);
        params.put("goods_num", 3);
        OkGo.<LjbResponse<List<NearStoreBean>>>get("https://api.shop.example/api/Store/getFollowList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<NearStoreBean>>>() {


                    @Override
                    public void onSuccess(Response<LjbResponse<List<NearStoreBean>>> response) {
                        dissmissProgressDialog();
                        // Page 1 replaces the list (refresh or reload after a delete); later pages
                        // append.
                        if (pageIndex == 1) {
                            storeRecommendAdapter.setNewData(response.body().getData());
                        } else {
                            storeRecommendAdapter.addData(response.body().getData());
                        }
                        // A short page marks the end: 7 stores on page 2 calls loadMoreEnd and
                        // stops further load-more, while exactly 10 completes normally and allows
                        // page 3, so a full last page costs one more request that returns empty.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            storeRecommendAdapter.loadMoreEnd(true);
                        } else {
                            storeRecommendAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<NearStoreBean>>> response) {
                        // Cached data is not shown here; for a later page the counter is moved
                        // back, so failing page 3 leaves pageIndex at 2 and the next scroll
                        // requests 3 again.
                        dissmissProgressDialog();
                        if (pageIndex > 1) {
                            MyFollowShopActivity.this.pageIndex = pageIndex - 1;
                            storeRecommendAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<NearStoreBean>>> response) {
                        // Same rollback as the cache path; a failed page 1 only dismisses the
                        // dialog and keeps the current rows.
                        super.onError(response);
                        dissmissProgressDialog();
                        if (pageIndex > 1) {
                            MyFollowShopActivity.this.pageIndex = pageIndex - 1;
                            storeRecommendAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_folllow_shop;
    }

    public static Intent actionToActivity(Context context, String city_id) {
        return new Intent(context, MyFollowShopActivity.class);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; the failure callbacks in loadData undo this if the page
        // does not load.
        ++pageIndex;
        loadData(pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // rl_01, rl_02 and rl_03 open goods 0, 1 and 2 of the tapped store, so each slot needs the
        // store's goods list to hold that many entries.
        if (view.getId() == R.id.rl_01) {
            IntentUtils.startGoodsDetailsActivity(mContext, ((NearStoreBean) adapter.getData().get(position)).getGoods().get(0).getGoods_id());
        } else if (view.getId() == R.id.rl_02) {
            IntentUtils.startGoodsDetailsActivity(mContext, ((NearStoreBean) adapter.getData().get(position)).getGoods().get(1).getGoods_id());
        } else if (view.getId() == R.id.rl_03) {
            IntentUtils.startGoodsDetailsActivity(mContext, ((NearStoreBean) adapter.getData().get(position)).getGoods().get(2).getGoods_id());
        } else if (view.getId() == R.id.tv_go) {
            Bundle bundle = new Bundle();
            // The store id is passed to StoreDetailsActivity under the key shop_id.
            bundle.putString("shop_id", ((NearStoreBean) adapter.getData().get(position)).getId());//门店id
            startActivity(StoreDetailsActivity.class, bundle);
        }
    }

    @OnClick({R.id.checkbox_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all:
                // The checked state has already flipped when the click arrives, so it goes
                // straight to the adapter to select or clear every row.
                if (checkBoxAll.isChecked()) {
                    storeRecommendAdapter.checkBoxAll(true);
                } else {
                    storeRecommendAdapter.checkBoxAll(false);
                }
                break;
            case R.id.tv_delete://删除
                // An empty selection only shows a hint; otherwise deletion waits for the confirm
                // dialog's onSuccess.
                List<String> checked = storeRecommendAdapter.getChecked();
                if (checked.size() == 0) {
                    ToastUtils.showShort("请选择要删除的店铺");
                } else {
                    BaseTitleDialog dialog;
                    dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否取消关注选中店铺?");
                    dialog.show();
                    dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                        @Override
                        public void onSuccess() {
                            dialog.dismiss();
                            // checked.toString() gives text like [12, 34], and Gson wraps it as a
                            // quoted JSON string that doDelete strips again.
                            doDelete(new Gson().toJson(checked.toString()));
                        }

                        @Override
                        public void onFail() {
                            dialog.dismiss();
                        }
                    });

                }
                break;
        }
    }

    private void doDelete(String id) {
        HttpParams params = new HttpParams();
        // Removing every double quote turns the Gson output "[12, 34]", with its surrounding
        // quotes, back into [12, 34], which is sent as store_ids.
        params.put("store_ids", id.replace("\"", "").replace("\"", ""));
        MyLogUtils.Log_e(id.replace("\"", "").replace("\"", ""));
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Store/delFollowList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // After a successful unfollow, page 1 is reloaded and the screen returns
                        // to view mode with all checks cleared, matching the 完成 branch of the
                        // subtitle toggle.
                        ToastUtils.showShort("取消关注成功!");
                        pageIndex = 1;
                        loadData(pageIndex);
                        storeRecommendAdapter.viewCheckBox(false);
                        txtDefaultSub.setText("编辑");
                        rlBottom.setVisibility(View.GONE);
                        storeRecommendAdapter.checkBoxAll(false);

                    }

                    // A cached reply is ignored, so the list and edit mode stay as they are.
                    @Override
                    public void onCacheSuccess(Response<LjbResponse<Object>> response) {

                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // The exception message passes through StringUtils.isContainChinese before
                        // it is toasted; edit mode and the selection stay as they were, so the
                        // user can retry.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

}
