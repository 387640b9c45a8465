/*
 * Shows MyShopItemBean entries as item_my_shop rows, starting from an empty list that is filled
 * later through the base adapter.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.MyShopItemBean;

import java.util.ArrayList;

public class MyShopItemAdapter extends BaseQuickAdapter<MyShopItemBean, BaseViewHolder> {


    /**
     * The layout id is fixed here, so every row uses item_my_shop.
     */
    public MyShopItemAdapter() {
        super(R.layout.item_my_shop, new ArrayList<MyShopItemBean>());
    }


    @Override
    protected void convert(BaseViewHolder helper, final MyShopItemBean goods) {
        // Each row shows only the item's name and its getValue value.
        helper.setText(R.id.tv_title, goods.getName());
        helper.setText(R.id.tv_mun, goods.getValue());
    }
}
