/*
 * Binds Goods into compact item_mall_rebate_recommend cells showing image, shop price and, when
 * positive, the diamond amount; the list starts empty.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

public class MallRebateRecommendAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {


    public MallRebateRecommendAdapter() {
        super(R.layout.item_mall_rebate_recommend, new ArrayList<Goods>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods goods) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageUtil.loadErrorImageView(mContext, goods.getOriginal_img(),ivIcon);
        helper.setText(R.id.tv_price,goods.getShop_price());
        LinearLayout ll_diamond = helper.getView(R.id.ll_diamond);
        // Double.valueOf throws on a null or non-numeric diamond string. A zero or negative amount
        // hides the block with INVISIBLE, which keeps its layout space, and clears tv_diamond so a
        // recycled cell shows no earlier value.
        if(Double.valueOf(goods.getDiamond())>0.0){
            ll_diamond.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_diamond,goods.getDiamond());
        }else{
            ll_diamond.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_diamond,"");
        }
    }
}
