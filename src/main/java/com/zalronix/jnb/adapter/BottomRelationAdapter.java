/*
 * Shows each related order item as a row that holds only its product image, loaded from its
 * original image address through the shared image helper; the list starts empty.
 */
package com.zalronix.jnb.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.OrderRelationBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

public class BottomRelationAdapter extends BaseQuickAdapter<OrderRelationBean.Goods, BaseViewHolder> {


    private String stringData;

    public BottomRelationAdapter() {
        super(R.layout.item_relation, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRelationBean.Goods item) {
        ImageView ivGoods = helper.getView(R.id.goods_image);
        ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), ivGoods);

    }

}
