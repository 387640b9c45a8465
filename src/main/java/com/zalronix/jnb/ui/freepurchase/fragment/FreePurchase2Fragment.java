/*
 * Shows exchange goods of one type in a two-column grid. initView reads the type, builds the
 * adapter and then requests the list for that type. While the request runs, the adapter's empty
 * slot holds a loading layout. It holds an empty layout after a success and an error layout after
 * a failure. Each returned category that has goods becomes a header section followed by one
 * section per goods entry. Tapping a section that holds goods opens its details screen.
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

import java.util.ArrayList;
import java.util.List;

public class FreePurchase2Fragment extends BaseFragment {

    private int type;

    /**
     * The type is stored in the arguments bundle rather than a field, so it is still there when
     * the fragment is recreated and initView reads it back.
     */
    public static FreePurchase2Fragment newInstance(int type) {
        FreePurchase2Fragment fragment = new FreePurchase2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private FreePurchaseAdapter mAdapter;

    @Override
    protected void initView() {
        // Falls back to 1 when the bundle has no "type" key.
        type = getArguments().getInt("type", 1);
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new FreePurchaseAdapter(type);
        mRecycler.setAdapter(mAdapter);

        // The state layouts are inflated against mRecycler for layout params but not attached,
        // because the adapter places them itself.
        loadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall, mRecycler, false);
        emptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall, mRecycler, false);
        errorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall, mRecycler, false);
        // loadList must come after the adapter and the three state layouts exist, since it
        // immediately installs loadView.
        loadList();
        initAd();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Sections without goods return early, so only goods entries open details.
            if (mAdapter.getItem(position).getGoods() == null) {
                return;
            }
            // The goods id is turned into a string by concatenating it with "".
            startActivity(FreePurchaseDetailsActivity.actionToActivity(mContext, mAdapter.getItem(position).getGoods().goods_id + ""));
        });
    }

    private LinearLayout emptyView;
    private LinearLayout errorView;
    private LinearLayout loadView;

    /**
     * Each call shows the loading layout again and, on success, replaces all adapter data, so it
     * can be reused to reload.
     */
    public void loadList() {
        mAdapter.setEmptyView(loadView);
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        // The request carries the fragment's type as a parameter and is tagged with this fragment.
        OkGo.<LjbResponse<List<FreePurchaseItem>>>get("https://api.shop.example/api/exchange/getList")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<List<FreePurchaseItem>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<FreePurchaseItem>>> response) {
                        // The empty layout is set before the data, so it shows when the built list
                        // ends up empty.
                        mAdapter.setEmptyView(emptyView);
                        List<FreePurchaseGoodsSection> list = new ArrayList<>();
                        for (FreePurchaseItem freePurchaseItem : response.body().getData()) {
                            // Categories with no goods are dropped whole. For example, A with two
                            // goods and B with none give three sections: A's header, then A's two
                            // goods.
                            if (freePurchaseItem.goodsList.size() > 0) {
                                list.add(new FreePurchaseGoodsSection(new FreePurchaseHeader(freePurchaseItem.cat_id, freePurchaseItem.name, freePurchaseItem.remark, freePurchaseItem.ico)));
                                for (FreePurchaseGoods goods : freePurchaseItem.goodsList) {
                                    list.add(new FreePurchaseGoodsSection(goods));
                                }
                            }
                        }
                        mAdapter.setNewData(list);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<FreePurchaseItem>>> response) {
                        // After the callback's own error handling, the error layout replaces the
                        // loading layout.
                        super.onError(response);
                        mAdapter.setEmptyView(errorView);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free_purchase;
    }

    @BindView(R.id.cv_ads_banner)
    ViewGroup cvAdsBanner;

    private void loadFeedSuccess(View view) {
        if (cvAdsBanner.getChildCount() > 0) {
            cvAdsBanner.removeAllViews();
        }

        cvAdsBanner.addView(view);
    }

    private void initAd() {
    }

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
