/*
 * Binds Goods entries to store cells: image, name, price with a yuan sign, an optional diamond
 * amount and a VIP badge. The badge depends on the item and on a stored VIP flag that is read once
 * when the adapter is built.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.SharePreUtil;

import java.util.ArrayList;

public class StoreGoodsItem1Adapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    /**
     * Cached "is_vip" preference, defaulting to "0". A later change to the stored value is not
     * seen by an adapter that already exists.
     */
    private String stringData;

    public StoreGoodsItem1Adapter() {
        super(R.layout.item_store_goods1, new ArrayList<>());
        stringData = SharePreUtil.getStringData(mContext, "is_vip", "0");
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        ImageView goods_image = helper.getView(R.id.goods_image);
        ImageView image_vip = helper.getView(R.id.image_vip);
        ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), goods_image);
        helper.setText(R.id.goods_name, item.getGoods_name());
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_diamond = helper.getView(R.id.tv_diamond);
        LinearLayout ll_diamond = helper.getView(R.id.ll_diamond);
        // The badge shows only for goods id "1" while the cached flag is "0".
        if ("1".equals(item.getGoods_id()) && "0".equals(stringData)) {
            image_vip.setVisibility(View.VISIBLE);
        } else {
            image_vip.setVisibility(View.GONE);
        }
        tv_price.setText(String.format("￥%s", item.getShop_price()));
        // Parses the diamond string, so "0.00" hides the row and "5" shows "5". Null or
        // non-numeric text throws here.
        if (Double.valueOf(item.getDiamond()) > 0) {
            ll_diamond.setVisibility(View.VISIBLE);
            tv_diamond.setText(item.getDiamond());
        } else {
            ll_diamond.setVisibility(View.GONE);
        }
    }
}
