/*
 * Shows a paged list of stores, with a store count and a total amount, fetched ten at a time
 * through a signed GET request. initView sets up the RecyclerView and adapter, registers this
 * activity as the load-more listener and loads page 1. Each later page comes from
 * onLoadMoreRequested, which advances pageIndex before calling loadData. The response callback
 * replaces the list on page 1 and appends on later pages, and it uses the page size to decide
 * whether more pages may exist. When a later page fails, the counter is stepped back so the next
 * load-more asks for the same page again.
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
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.utils.Md5Utils;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.InvitationShopAdapter;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.InvitationShopBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

public class InvitationShopActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    private InvitationShopAdapter invitationShopAdapter;
    /**
     * Number of the last requested page, starting at 1; it is incremented before each load-more
     * request and decremented again when that request fails.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;

    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(R.id.fl_content).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_shop;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("商家邀请页面");
        txtDefaultTitle.setText("商家邀请");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        invitationShopAdapter = new InvitationShopAdapter();
        invitationShopAdapter.setOnLoadMoreListener(this, mRecyclerView);
        invitationShopAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(invitationShopAdapter);
        // The adapter shows this view whenever its list is empty, for example when page 1 returns
        // no stores.
        noDataView = getEmptyView(mRecyclerView);

        invitationShopAdapter.setEmptyView(noDataView);

        loadData(pageIndex);
    }


    /**
     * The pageIndex parameter shadows the field, so the callbacks below see the page this request
     * was made for, while the field is reached through InvitationShopActivity.this.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        // The sign is the MD5 of the query string followed by the user token; for page 2 its input
        // is "page=2&limit=10" plus the token. The 10 here must match the limit parameter and the
        // 10 in the has-more check below.
        String sign = "page=" + pageIndex + "&limit=10" + AppApplication.getInstance().getToken();
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("limit", 10);
        params.put("sign", Md5Utils.getMD5(sign));
        // The network is tried first; a cached response, which never expires, is read only when
        // the request fails.
        OkGo.<LjbResponse<InvitationShopBean>>get("https://api.shop.example/api/User/getMoneyByStore")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<InvitationShopBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<InvitationShopBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        // The header figures are refreshed from every page's response, not only
                        // the first.
                        tvStoreNum.setText(response.body().getData().getStore_num());
                        tvTotalMoney.setText(response.body().getData().getTotal_money());

                        // Page 1 replaces the list so that a reload starts clean; later pages
                        // append to it.
                        if (pageIndex == 1) {
                            invitationShopAdapter.setNewData(response.body().getData().getStore_list());
                        } else {
                            invitationShopAdapter.addData(response.body().getData().getStore_list());
                        }


                        // A full page of 10 items means more may follow, so load-more stays
                        // enabled. A short page, for example 7 items on page 3, ends loading, and
                        // passing true hides the end footer.
                        if (!response.body().getData().getStore_list().isEmpty() && response.body().getData().getStore_list().size() >= 10) {
                            invitationShopAdapter.loadMoreComplete();
                        } else {
                            invitationShopAdapter.loadMoreEnd(true);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<InvitationShopBean>> response) {
                        // A cached response is handled exactly like a fresh one, including the
                        // page-1 replace and the has-more check.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<InvitationShopBean>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                        // Only a failed load-more page rolls the counter back. For example, a
                        // failure on page 3 sets pageIndex back to 2, so the next load-more
                        // requests page 3 again.
                        if (pageIndex > 1) {
                            InvitationShopActivity.this.pageIndex--;
                            invitationShopAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment stores the new page number before the request is made.
        loadData(++pageIndex);
    }

    @OnClick(R.id.img_default_return)
    public void onClick(View view) {
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
