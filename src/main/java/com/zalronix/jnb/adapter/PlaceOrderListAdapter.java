/*
 * Shows one row per store in an order being placed, each with the store name and a nested
 * RecyclerView listing that store's goods through PlaceOrderListChildAdapter.
 */
package com.zalronix.jnb.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.CalculateBean;

import java.util.ArrayList;

public class PlaceOrderListAdapter extends BaseQuickAdapter<CalculateBean.CartListBean, BaseViewHolder> {
    /**
     * Both fields are overwritten on every bind, so after a pass they refer only to the last row
     * bound.
     */
    private RecyclerView mRecyclerView;
    private PlaceOrderListChildAdapter adapter;

    public PlaceOrderListAdapter() {
        super(R.layout.item_place_order_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CalculateBean.CartListBean item) {
        helper.setText(R.id.tv_name, item.getStore_name());

        // A new layout manager and child adapter are attached on each bind, and the adapter is
        // then filled with this store's goods.
        mRecyclerView = helper.getView(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PlaceOrderListChildAdapter();
        mRecyclerView.setAdapter(adapter);

        adapter.replaceData(item.getGoods());
    }
}
