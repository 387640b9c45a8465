/*
 * Renders one goods line of the place-order list: image, name, spec, price and quantity. A diamond
 * amount is added only when it is present and positive.
 */
package com.zalronix.jnb.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.ArrayList;

public class PlaceOrderListChildAdapter extends BaseQuickAdapter<CalculateBean.CartListBean.GoodsBean, BaseViewHolder> {
    public PlaceOrderListChildAdapter() {
        super(R.layout.item_place_order_list_child, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CalculateBean.CartListBean.GoodsBean item) {
        ImageView imageView = helper.getView(R.id.goods_image);
        LinearLayout diamondLayout = helper.getView(R.id.ll_diamond);
        ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), imageView);
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_spec, item.getSpec_key_name());
        helper.setText(R.id.tv_price, item.getGoods_price());
        helper.setText(R.id.tv_count, "数量：" + item.getGoods_num());

        // Logs the raw diamond value on every bind.
        MyLogUtils.Log_e("getDiamond:" + item.getDiamond());
        // The emptiness check runs before parsing, so a null or empty diamond hides the row
        // without reaching Double.valueOf. For example, "0" hides the row and "3" shows it.
        if (!TextUtils.isEmpty(item.getDiamond())) {
            if (Double.valueOf(item.getDiamond()) > 0) {
                diamondLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_diamond, item.getDiamond());
            } else {
                diamondLayout.setVisibility(View.GONE);
            }
        } else {
            diamondLayout.setVisibility(View.GONE);
        }


    }
}
