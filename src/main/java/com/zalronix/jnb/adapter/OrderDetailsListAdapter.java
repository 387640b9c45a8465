/*
 * Binds the goods lines of an order through the project's CommonAdapter: image, name, spec with
 * quantity, price, and a diamond block shown only when the diamond value is above zero. Tapping a
 * line's image opens GoodsDetailsActivity with that goods id.
 */
package com.zalronix.jnb.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.base.CommonAdapter;
import com.zalronix.jnb.adapter.base.ViewHolder;
import com.zalronix.jnb.entity.OrderInfoBean;
import com.zalronix.jnb.ui.mall.GoodsDetailsActivity;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.List;

public class OrderDetailsListAdapter extends CommonAdapter<OrderInfoBean.GoodsBean> {

    public OrderDetailsListAdapter(Context context, List<OrderInfoBean.GoodsBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }


    @Override
    public void convert(ViewHolder helper, final OrderInfoBean.GoodsBean item) {
        //初始化控件
        ImageView ivGoodsImage = helper.getView(R.id.goods_image);

        ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), ivGoodsImage);
        helper.setText(R.id.goods_name, item.getGoods_name());
        // The spec text, a fixed quantity label and the count are joined into one string.
        helper.setText(R.id.goods_key, item.getSpec_key_name() + " 数量：" + item.getGoods_num());
        helper.setText(R.id.goods_price, item.getGoods_price());
        LinearLayout llDiamond = helper.getView(R.id.ll_diamond);
        // The value goes through Double.valueOf; only values above 0 show the block, so 0 or a
        // negative value hides it with GONE.
        if (Double.valueOf(item.getDiamond()) > 0) {
            llDiamond.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_diamond, item.getDiamond() + "");
        } else {
            llDiamond.setVisibility(View.GONE);

        }
        // The listener is replaced on each bind and captures this row's item, so a tap opens the
        // goods shown in the row.
        ivGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The id is joined to "" so the "goodsId" extra is always stored as a String.
                intent.putExtra("goodsId", item.getGoods_id() + "");
                intent.setClass(mContext, GoodsDetailsActivity.class);
                // Launched from the adapter's context with an explicit target class.
                mContext.startActivity(intent);
            }
        });

    }
}
