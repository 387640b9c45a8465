/*
 * Binds a goods item to a card showing its struck-through market price, supplier, name, score as
 * the diamond value, sales count and image. It reads the bean's fields directly.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.PublicGoodsBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

public class PublicGoodsAdapter extends BaseQuickAdapter<PublicGoodsBean.GoodsListBean, BaseViewHolder>  {


    public PublicGoodsAdapter() {
        super(R.layout.item_public_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicGoodsBean.GoodsListBean goods) {
        ImageView imageView = helper.getView(R.id.iv_experience);
        // The experience badge is made visible on every row.
        imageView.setVisibility(View.VISIBLE);
        // Score and prices are concatenated into strings, so numbers are shown as text. The
        // strike-through call that follows replaces the old-price paint's flags with only
        // strike-through and anti-alias.
        helper  .setText(R.id.tv_old_price,"￥"+ goods.market_price)
                .setText(R.id.tv_supplier,goods.supplier)
                .setText(R.id.tv_goods_name,goods.goods_name)
                .setText(R.id.tv_diamond,goods.score+"")
                .setText(R.id.tv_sales_sum,"已售"+goods.virtual_sales_sum);
        ((TextView) (helper.getView(R.id.tv_old_price))).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        ImageUtil.loadErrorImageView(mContext,goods.original_img,helper.getView(R.id.goods_image));

    }
}
