/*
 * Binds each goods line of a refund order's details into a CommonAdapter-backed list, showing
 * image, name, spec with quantity, unit price and an optional diamond value. The layout id is
 * passed in by the caller, so the views it names must exist in that layout.
 */
package com.zalronix.jnb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.base.CommonAdapter;
import com.zalronix.jnb.adapter.base.ViewHolder;
import com.zalronix.jnb.entity.RefundOrderItemInfoBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.List;

public class RefundOrderDetailsListAdapter extends CommonAdapter<RefundOrderItemInfoBean> {

    public RefundOrderDetailsListAdapter(Context context, List<RefundOrderItemInfoBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(final ViewHolder holder, final RefundOrderItemInfoBean item) {
        ImageView goods_image = holder.getView(R.id.goods_image);
        ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), goods_image);
        holder.setText(R.id.goods_name, item.getGoods_name());

        // With no spec text, only the quantity is shown, e.g. " 数量：3", so the line never starts
        // with an empty spec.
        if(!TextUtils.isEmpty(item.getSpec_key_name())){
            holder.setText(R.id.goods_key, item.getSpec_key_name() + " 数量：" + item.getNum());
        }else{
            holder.setText(R.id.goods_key,   " 数量：" + item.getNum());
        }
        holder.setText(R.id.goods_price, item.getGoods_price());//商品单价

        LinearLayout ll_diamond = holder.getView(R.id.ll_diamond);
        // The diamond string must parse as a number; above zero shows the row, otherwise the row
        // is hidden so a reused view does not keep an earlier value.
        if (Double.valueOf(item.getDiamond()) > 0) {
            ll_diamond.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_diamond, "" + item.getDiamond());
        } else {
            ll_diamond.setVisibility(View.GONE);
        }
    }
}
