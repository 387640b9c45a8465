/*
 * Shows a two-column grid of goods for one `type`, fetched from the server and grouped under
 * category headers, with a banner ad above it. `initView` reads `type` from the arguments, builds
 * the adapter and three placeholder views, then starts the list request and the ad load. The
 * adapter's empty view is swapped as the request progresses: the loading view before it, the empty
 * view on success and the error view on failure. On success, each category that has goods becomes
 * a header entry followed by one entry per goods item. Tapping an item opens the details screen
 * with that item's `goods_id`.
 */
package com.zalronix.jnb.ui.freepurchase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.FreePurchaseAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.FreePurchaseGoods;
import com.zalronix.jnb.entity.FreePurchaseGoodsSection;
import com.zalronix.jnb.entity.FreePurchaseHeader;
import com.zalronix.jnb.entity.FreePurchaseItem;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.freepurchase.FreePurchaseDetailsActivity;
import com.zalronix.jnb.widget.ADUtils;

import java.util.ArrayList;
import java.util.List;

public class FreePurchaseFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.cv_ads_banner)
    ViewGroup cvAdsBanner;
    private FreePurchaseAdapter mAdapter;
    private int type;
    private LinearLayout loadView;
    private LinearLayout emptyView;
    private LinearLayout errorView;

    /**
     * Stores `type` in the arguments bundle under the key "type", so it survives fragment
     * re-creation; `initView` reads it back and falls back to 1 if the key is missing.
     */
    public static FreePurchaseFragment newInstance(int type) {
        FreePurchaseFragment fragment = new FreePurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free_purchase;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type", 1);
        // Two cells per row.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new FreePurchaseAdapter(type);
        mRecycler.setAdapter(mAdapter);
        // The placeholders are inflated with the recycler as parent so they get its layout params,
        // but they are not attached; the adapter decides when each one is shown.
        loadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall, mRecycler, false);
        emptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall, mRecycler, false);
        errorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall, mRecycler, false);

        loadList();
        initAd();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // `goods_id` is joined with an empty string to turn it into the string id the details
            // screen takes.
            startActivity(FreePurchaseDetailsActivity.actionToActivity(mContext,mAdapter.getItem(position).getGoods().goods_id+""));
        });
    }

    /**
     * 加载列表
     */
    public void loadList() {
        // Shows the loading placeholder while the list has no data, until a callback swaps it.
        mAdapter.setEmptyView(loadView);

        HttpParams params = new HttpParams();
        params.put("type", type);
        // `tag(this)` marks the request with this fragment, so it can be cancelled through OkGo by
        // that tag.
        OkGo.<LjbResponse<List<FreePurchaseItem>>>get("https://api.shop.example/api/exchange/getList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<FreePurchaseItem>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<FreePurchaseItem>>> response) {
                        // Set before the new data, so if every category turns out empty the empty
                        // view replaces the loader instead of the loader staying on screen.
                        mAdapter.setEmptyView(emptyView);
                        List<FreePurchaseGoodsSection> list = new ArrayList<>();
                        for (FreePurchaseItem item : response.body().getData()) {
                            // Categories with no goods are dropped, header included. Example:
                            // categories holding 2, 0 and 1 goods yield 5 entries: header, 2
                            // goods, header, 1 goods.
                            if (item.goodsList.size() > 0) {
                                list.add(new FreePurchaseGoodsSection(new FreePurchaseHeader(item.cat_id, item.name, item.remark, item.ico)));
                                for (FreePurchaseGoods freePurchaseGoods : item.goodsList) {
                                    list.add(new FreePurchaseGoodsSection(freePurchaseGoods));
                                }
                            }
                        }
                        mAdapter.setNewData(list);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<FreePurchaseItem>>> response) {
                        super.onError(response);
                        // Only the placeholder changes; data already in the adapter is left as it
                        // was.
                        mAdapter.setEmptyView(errorView);
                    }
                });
    }

    private void initAd() {
        // Only `onRewardView` acts: it puts the delivered ad view into the banner. The other
        // callbacks do nothing.
        ADUtils.loadExpressAdvertAd(mContext, new ADUtils.CallBack() {

            @Override
            public void onRewardView(View adView) {
                loadFeedSuccess(adView);
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onADLoadingEnd() {
            }
        });
    }


    private void loadFeedSuccess(View adView) {
        // Clearing first keeps at most one ad view in the banner container.
        if (cvAdsBanner.getChildCount() > 0) {
            cvAdsBanner.removeAllViews();
        }
        cvAdsBanner.addView(adView);
    }

    /**
     * Besides removing the ad, hides the container so it takes no space; nothing happens if the
     * container is absent or already empty.
     */
    private void closeFeedAD() {
        if (cvAdsBanner != null && cvAdsBanner.getChildCount() > 0) {
            cvAdsBanner.removeAllViews();
            cvAdsBanner.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
