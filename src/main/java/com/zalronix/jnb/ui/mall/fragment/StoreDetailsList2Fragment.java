/*
 * Shows one store's goods in a two-column grid, fetched from a paged list endpoint ten items at a
 * time in a sort order chosen from a row of tabs. initView first wires the adapter and listeners
 * through initData, then requests page 1. Pull-to-refresh and tab clicks reset pageIndex to 1 and
 * reload, while the adapter's load-more callback increments pageIndex and appends the next page.
 * Every request reads the shared orderBy and shopId, and the callback decides between replacing
 * and appending by the page number captured when the request was made. Tapping an item opens the
 * goods detail screen with that item's goods id.
 */
package com.zalronix.jnb.ui.mall.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zalronix.jnb.adapter.MallGoodsAdapter;
import com.zalronix.jnb.app.EventFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

/**
 * The fragment is registered as the swipe listener in initData, but the anonymous listener set
 * after it replaces it, so a pull runs that anonymous listener.
 */
public class StoreDetailsList2Fragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_arrow3)
    ImageView ivArrow3;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.iv_arrow4)
    ImageView ivArrow4;
    private MallGoodsAdapter mallGoodsAdapter;
    /**
     * A 1-based page counter: reset to 1 by refresh and tab changes, incremented by load-more, and
     * rolled back when a load-more request fails.
     */
    private int pageIndex = 1;
    /**
     * onClick also reads this to toggle direction: when it already holds 1, 3 or 5, a repeat tap
     * on the same tab switches to 2, 4 or 6.
     */
    private int orderBy = 0;//排序方式，取值见getDataByType
    /**
     * Sent as store_id on every request, and stays empty unless getInstance sets it.
     */
    private String shopId = "";
    /**
     * Despite its parameter name, the argument is stored as shopId, which becomes the store_id
     * request parameter.
     */
    public static StoreDetailsList2Fragment getInstance(String status) {
        StoreDetailsList2Fragment storeDetailsListFragment = new StoreDetailsList2Fragment();
        storeDetailsListFragment.shopId = status;
        return storeDetailsListFragment;
    }

    @Override
    protected void initView() {
        // initData must run first, because the load callback writes into mallGoodsAdapter.
        initData();
        loadData(pageIndex);
    }

    /**
     * The parameter shadows the field, so the callbacks see the page this particular request asked
     * for even if the field changes later. With REQUEST_FAILED_READ_CACHE, a failed network call
     * can still deliver a cached response through onCacheSuccess.
     */
    private void loadData(final int pageIndex) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("store_id", shopId);
        httpParams.put("orderBy", orderBy);
        httpParams.put("page", pageIndex);
        httpParams.put("num", 10);
        OkGo.<LjbResponse<List<Goods>>>get("https://api.shop.example/api/Goods/getGoodsList")
                .tag(this)
                .params(httpParams)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<Goods>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<Goods>>> response) {
                        // mContext is cast to Activity, and results are dropped once the host
                        // activity is finishing.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }

                        // Page 1, from the first load, a refresh or a tab change, replaces the
                        // list; later pages are appended.
                        if (pageIndex == 1) {
                            mallGoodsAdapter.setNewData(response.body().getData());
                        } else {
                            mallGoodsAdapter.addData(response.body().getData());
                        }
                        // A page shorter than the requested 10 means the list is exhausted. For
                        // example, 7 items ends load-more, while exactly 10 keeps it open, so the
                        // next request may return 0 items and end it then.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            //数据全部加载完毕
                            mallGoodsAdapter.loadMoreEnd(true);
                        } else {
                            //成功获取更多数据
                            mallGoodsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<Goods>>> response) {
                        super.onError(response);
                        // Only a failed load-more is rolled back. The field is decremented only if
                        // it still equals this request's page, so a refresh or tab change that has
                        // since reset it to 1 is not overwritten. For example, if page 3 fails,
                        // the field returns to 2 and the next load-more asks for page 3 again.
                        if (pageIndex > 1) {
                            if (StoreDetailsList2Fragment.this.pageIndex == pageIndex) {
                                StoreDetailsList2Fragment.this.pageIndex = pageIndex - 1;
                            }
                            mallGoodsAdapter.loadMoreFail();
                        }
                        // The toast is shown for every failure, including a failed first page.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<Goods>>> response) {
                        super.onCacheSuccess(response);
                        // Cached data goes through the same replace-or-append and end-of-list
                        // logic as a network result.
                        onSuccess(response);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_details_item2;
    }

    @Override
    public void initEvent(MessageEvent message) {

    }

    private void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(0x1B, 0xB5, 0x5D));
        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mallGoodsAdapter = new MallGoodsAdapter();
        // add load more listener
        mallGoodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mallGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//添加动画
        mallGoodsAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mallGoodsAdapter);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the spinner at once instead of waiting for the result.
                swipeLayout.setRefreshing(false);
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // The counter is incremented before the request, and onError undoes the increment if the
        // request fails.
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, whose elements are cast to Goods.
        IntentUtils.startGoodsDetailsActivity(mContext, ((Goods) adapter.getData().get(position)).getGoods_id());
    }

    /**
     * Reloads page 1 without touching the spinner. swipeLayout calls the anonymous listener from
     * initData instead, because that listener was set last.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData(1);
    }


    /**
     * ll_all always selects 0. Each other tab picks its odd code on the first tap and its even
     * partner on a repeat tap. For example, sale goes 0 → 1 → 2 → 1 on three taps, because from 2
     * the check for 1 fails.
     */
    @OnClick({R.id.ll_all, R.id.ll_sale, R.id.ll_price, R.id.ll_diamond})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                getDataByType(0);
                break;
            case R.id.ll_sale:
                if (orderBy == 1) {
                    getDataByType(2);
                } else {
                    getDataByType(1);
                }
                break;
            case R.id.ll_price:
                if (orderBy == 3) {
                    getDataByType(4);
                } else {
                    getDataByType(3);
                }
                break;
            case R.id.ll_diamond:
                if (orderBy == 5) {
                    getDataByType(6);
                } else {
                    getDataByType(5);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param type 0整店 1、2销量 3、4价格 5、6钻石，再次点击同一项切换排序方向
     */
    public void getDataByType(int type) {
        // The page is reset before the switch, so an unmatched type resets pageIndex without
        // loading anything.
        pageIndex = 1;
        switch (type) {
            case 0:
                orderBy = 0;
                // Only type 0 gives arrow1 this image. Every other type uses triangle_moren for
                // arrow1, gives the active tab's arrow triangle_top for odd codes and
                // triangle_bottom for even codes, and leaves the rest plain.
                ivArrow1.setBackgroundResource(R.mipmap.triangle_xia);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);
                // Exactly one label is selected in each case, marking the active tab.
                tvAll.setSelected(true);
                tvSale.setSelected(false);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(false);
                // pageIndex is 1 here, so the result replaces the list through setNewData.
                loadData(pageIndex);
                break;
            case 1:
                orderBy = 1;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle_top);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);
                tvAll.setSelected(false);
                tvSale.setSelected(true);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(false);
                loadData(pageIndex);
                break;
            case 2:
                orderBy = 2;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle_bottom);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);
                tvAll.setSelected(false);
                tvSale.setSelected(true);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(false);
                loadData(pageIndex);
                break;
            case 3:
                orderBy = 3;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle_top);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);
                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(true);
                tvDiamond.setSelected(false);
                loadData(pageIndex);
                break;
            case 4:
                orderBy = 4;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle_bottom);
                ivArrow4.setBackgroundResource(R.mipmap.triangle);
                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(true);
                tvDiamond.setSelected(false);
                loadData(pageIndex);
                break;
            case 5:
                orderBy = 5;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle_top);
                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(true);
                loadData(pageIndex);
                break;
            case 6:
                orderBy = 6;
                ivArrow1.setBackgroundResource(R.mipmap.triangle_moren);
                ivArrow2.setBackgroundResource(R.mipmap.triangle);
                ivArrow3.setBackgroundResource(R.mipmap.triangle);
                ivArrow4.setBackgroundResource(R.mipmap.triangle_bottom);
                tvAll.setSelected(false);
                tvSale.setSelected(false);
                tvPrice.setSelected(false);
                tvDiamond.setSelected(true);
                loadData(pageIndex);
                break;
            default:
                break;
        }
    }

}
