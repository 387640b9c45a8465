/*
 * Lists stores page by page from a remote store-list endpoint, filtered by city, by the name typed
 * into the search box and by one of two sort modes, and opens store or goods detail screens on
 * tap. Every filter change (city pick, text edit, sort tap, pull-to-refresh) resets to page 1 and
 * calls loadData, while the adapter's load-more hook asks for the next page. The pageIndex, sort,
 * type and cityId fields are shared state that loadData reads when it builds each query. queryGen
 * lets each callback tell whether its reply still belongs to the latest page-1 query. City choice
 * goes through CityListActivity and comes back in onActivityResult.
 */
package com.zalronix.jnb.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.zalronix.jnb.adapter.MoreStoreAdapter;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.NearStoreBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.address.CityListActivity;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.List;

/**
 * 本地商家
 */
public class LocalShopActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_default_return)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.tv_ph)
    TextView tvPh;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private MoreStoreAdapter storeRecommendAdapter;

    /**
     * 1-based page last requested; load-more increments it before sending, and a failed load-more
     * steps it back.
     */
    private int pageIndex = 1;
    /**
     * Bumped on every page-1 request; replies carrying an older value are ignored.
     */
    private int queryGen;
    /**
     * Empty means no sort parameter is sent; the ranking tab sets it to follow.
     */
    private String sort = "";
    /**
     * Order sent as type: desc or asc, flipped by each ranking tap and reset to desc by the all
     * tab.
     */
    private String type = "desc";
    private LinearLayout noDataView;
    /**
     * Stays null until a city comes back from CityListActivity in onActivityResult.
     */
    private String cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_shop;
    }

    @OnClick({R.id.ll_all, R.id.ll_ph})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                //综合
            {
                ivArrow1.setBackgroundResource(R.mipmap.triangle_xia);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                tvAll.setSelected(true);
                tvPh.setSelected(false);
                // Returns to the default order and restarts the list from page 1.
                pageIndex = 1;
                sort = "";
                type = "desc";
                loadData(1);
            }
            break;
            case R.id.ll_ph:
                //排行
            {
                sort = "follow";
                //升序与降序切换

                if (type.equals("desc")){
                    type = "asc";
                    ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                    ivArrow2.setBackgroundResource(R.mipmap.triangle_top);
                    tvAll.setSelected(false);
                    tvPh.setSelected(true);
                }else {
                    type = "desc";
                    ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                    ivArrow2.setBackgroundResource(R.mipmap.triangle_bottom);
                    tvAll.setSelected(false);
                    tvPh.setSelected(true);
                }

                pageIndex = 1;
                loadData(1);
            }
            break;
        }
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("本地商家");
        tvCity.setText("全国");
        txtDefaultTitle.setText("商家");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        storeRecommendAdapter = new MoreStoreAdapter();
        // The adapter needs the RecyclerView to notice scrolling to the end and call
        // onLoadMoreRequested.
        storeRecommendAdapter.setOnLoadMoreListener(this, mRecyclerView);
        storeRecommendAdapter.setOnItemChildClickListener(this);
        storeRecommendAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(storeRecommendAdapter);
        noDataView = getEmptyView(mRecyclerView);
        storeRecommendAdapter.setEmptyView(noDataView);
        // The dialog is closed by the first reply of any request, success or error, even a stale
        // one.
        showProgressDialog();
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once instead of waiting for the reply.
                swipeLayout.setRefreshing(false);
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
        // First load uses page 1, no sort, desc order and an empty name.
        loadData(pageIndex);
        tvAll.setSelected(true);

        back.setOnClickListener((v) -> finish());

        llCity.setOnClickListener((v) -> {
            Intent intent = new Intent();
            intent.setClass(mContext, CityListActivity.class);
            // onActivityResult matches this request code to read the picked city.
            startActivityForResult(intent, 10005);
        });


        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on each edit, so typing one character at a time sends one page-1 query per
                // change; queryGen keeps only the newest reply.
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
    }

    /**
     * Builds the query from the current filters and the given page, which shadows the field, and
     * sends it asynchronously. A page-1 call starts a new generation, while later pages reuse the
     * current one, so their replies are dropped if a new search starts before they arrive.
     */
    private void loadData(final int pageIndex) {
        if (pageIndex == 1) {
            queryGen++;
        }
        final int gen = queryGen;
        HttpParams params = new HttpParams();
        params.put("city_id", cityId);
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        params.put("type", type);
        params.put("name", etMsg.getText().toString().trim());
        params.put("page", pageIndex);
        // Page size is 10, which the reply handler compares against to decide whether more pages
        // exist.
        params.put("num", 10);
        params.put("goods_num", 3);
        // With REQUEST_FAILED_READ_CACHE, a network failure falls back to the cached reply, which
        // never expires, delivered through onCacheSuccess.
        OkGo.<LjbResponse<List<NearStoreBean>>>get("https://api.shop.example/api/Store/getStoreList")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<NearStoreBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<NearStoreBean>>> response) {
                        dissmissProgressDialog();
                        // Example: page 2 goes out with gen 4, then the user types and gen becomes
                        // 5; the page-2 reply sees 4 != 5 and leaves the list alone.
                        if (gen != queryGen) {
                            return;
                        }
                        // Tests the requested page, not the field; replies to an older query are
                        // ignored above.
                        if (pageIndex == 1) {
                            storeRecommendAdapter.setNewData(response.body().getData());
                        } else {
                            storeRecommendAdapter.addData(response.body().getData());
                        }
                        // A reply of 10 stores calls loadMoreComplete so the next scroll asks for
                        // another page; 7 or 0 stores call loadMoreEnd(true) and load-more stops.
                        if (!response.body().getData().isEmpty() && response.body().getData().size() >= 10) {
                            storeRecommendAdapter.loadMoreComplete();
                        } else {
                            storeRecommendAdapter.loadMoreEnd(true);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<NearStoreBean>>> response) {
                        // Cached replies pass through the same generation check and list update.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<NearStoreBean>>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        if (gen != queryGen) {
                            return;
                        }
                        // Example: loading page 3 fails, the field goes back to 2, and the next
                        // load-more asks for 3 again; a failed page 1 leaves the list as it was.
                        if (pageIndex > 1) {
                            LocalShopActivity.this.pageIndex = pageIndex - 1;
                            storeRecommendAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment sends the new page number, so from page 1 the next request is page 2.
        loadData(++pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_01) {
            IntentUtils.startGoodsDetailsActivity(mContext, ((NearStoreBean) adapter.getData().get(position)).getGoods().get(0).getGoods_id());
        } else if (view.getId() == R.id.rl_02) {
            IntentUtils.startGoodsDetailsActivity(mContext, ((NearStoreBean) adapter.getData().get(position)).getGoods().get(1).getGoods_id());
        } else if (view.getId() == R.id.rl_03) {
            IntentUtils.startGoodsDetailsActivity(mContext, ((NearStoreBean) adapter.getData().get(position)).getGoods().get(2).getGoods_id());
        } else if (view.getId() == R.id.tv_go || view.getId() == R.id.iv_shop_img || view.getId() == R.id.tv_title || view.getId() == R.id.tv_follow) {
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", ((NearStoreBean) adapter.getData().get(position)).getId());
            startActivity(StoreDetailsActivity.class, bundle);
        }
    }

    @BindView(R.id.ll_city)
    LinearLayout llCity;

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // Event code 100025 closes this screen; other codes are ignored.
        switch (messageEvent.getEventCode()) {
            case 100025:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the city request applies it: the picked city's name is shown, and
        // its code becomes the city filter for a fresh page-1 load.
        if (requestCode == 10005 && resultCode == RESULT_OK) {
            tvCity.setText(data.getStringExtra("name"));
            cityId = data.getStringExtra("code");
            pageIndex = 1;
            loadData(pageIndex);
        }
    }
}
