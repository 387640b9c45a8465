/*
 * Searches store goods by typed text and shows them in a two-column list with pull-to-refresh and
 * paged load-more. A search, from the button or the keyboard key, stores the trimmed text in
 * keyword and calls loadData(1). Refresh reloads page 1, and load-more asks for pageIndex + 1.
 * Both reuse keyword and catId, so editing the field changes nothing until the next search. Every
 * response first checks that the activity is not finishing before it touches views.
 */
package com.zalronix.jnb.ui.mall;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MallGoodsAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

/**
 * 商品搜索. The typed text is sent to Goods/getGoodsList as "name", the search-text parameter the
 * store search uses; a "cat_id" extra (a String, from GoodsListActivity) narrows it to a category.
 */
public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MallGoodsAdapter mallGoodsAdapter;
    private LinearLayout noDataView;
    /**
     * The page last requested, set as each request starts; a failed load-more can roll it back by
     * one.
     */
    private int pageIndex = 1;
    /**
     * Empty means no category filter, so cat_id is left out of the request.
     */
    private String catId = "";
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("商品搜索");
        Bundle extras = getIntent().getExtras();
        // The null check keeps catId at "" when the extra is absent, rather than null.
        if (extras != null && extras.getString("cat_id") != null) {
            catId = extras.getString("cat_id");
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mallGoodsAdapter = new MallGoodsAdapter();
        mallGoodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mallGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mallGoodsAdapter.setOnItemClickListener((adapter, view, position) ->
                IntentUtils.startGoodsDetailsActivity(mContext, mallGoodsAdapter.getData().get(position).getGoods_id()));
        mRecyclerView.setAdapter(mallGoodsAdapter);
        // The empty view is kept here but handed to the adapter only in onSuccess, so the no-data
        // view does not show before the first search returns.
        noDataView = getEmptyView(mRecyclerView);
        // The keyboard's search key runs the same search as the 搜索 button.
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                // Returning true consumes the search action; any other action falls through to the
                // default handling.
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.img_default_return, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void search() {
        // Trimming makes whitespace-only input count as empty, so it gets the prompt toast instead
        // of a request.
        String text = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        keyword = text;
        showProgressDialog();
        loadData(1);
    }

    /**
     * Page 1 replaces the list and later pages are appended; a page shorter than 10 ends paging.
     */
    private void loadData(final int page) {
        // Set before the request goes out, so while it is in flight pageIndex already names the
        // page being fetched.
        pageIndex = page;
        HttpParams params = new HttpParams();
        params.put("name", keyword);
        if (!TextUtils.isEmpty(catId)) {
            params.put("cat_id", catId);
        }
        params.put("page", page);
        params.put("num", 10);
        // tag(this) marks the request with this activity, the key OkGo uses to cancel requests by
        // tag.
        OkGo.<LjbResponse<List<Goods>>>get("https://api.shop.example/api/Goods/getGoodsList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<Goods>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<Goods>>> response) {
                        // A response can arrive after the user has left; returning early avoids
                        // touching the views of a finishing activity.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        swipeLayout.setRefreshing(false);
                        mallGoodsAdapter.setEmptyView(noDataView);
                        List<Goods> data = response.body().getData();
                        if (page == 1) {
                            mallGoodsAdapter.setNewData(data);
                        } else {
                            mallGoodsAdapter.addData(data);
                        }
                        // With num 10, a page of 10 calls loadMoreComplete, so scrolling to the
                        // end asks for the next page. A page of 7 or 0 calls loadMoreEnd(true) and
                        // stops further load-more.
                        if (data.isEmpty() || data.size() < 10) {
                            mallGoodsAdapter.loadMoreEnd(true);
                        } else {
                            mallGoodsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<Goods>>> response) {
                        super.onError(response);
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        swipeLayout.setRefreshing(false);
                        if (page > 1) {
                            // Rolls back only if no newer loadData has changed pageIndex
                            // meanwhile. If page 3 fails while pageIndex is still 3, it becomes 2,
                            // and the next load-more retries page 3.
                            if (pageIndex == page) {
                                pageIndex = page - 1;
                            }
                            mallGoodsAdapter.loadMoreFail();
                        } else {
                            // A failed page 1 leaves the list as it was, since neither setNewData
                            // nor addData runs.
                            mallGoodsAdapter.loadMoreComplete();
                        }
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Builds on pageIndex, so after a rolled-back failure this repeats the page that failed.
        loadData(pageIndex + 1);
    }

    @Override
    public void onRefresh() {
        // Before any search there is nothing to reload, so the spinner is just stopped.
        if (TextUtils.isEmpty(keyword)) {
            swipeLayout.setRefreshing(false);
            return;
        }
        loadData(1);
    }
}
