/*
 * Shows store recommendations from NearStoreBean in item_mall_store_recommend rows: name, follower
 * count with a fixed suffix, the first goods image and the store logo.
 */
package com.zalronix.jnb.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.NearStoreBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

public class MallStoreRecommendAdapter extends BaseQuickAdapter<NearStoreBean, BaseViewHolder> {


    public MallStoreRecommendAdapter() {
        super(R.layout.item_mall_store_recommend, new ArrayList<NearStoreBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, NearStoreBean goods) {
        // A null item skips all binding, so the recycled row keeps exactly what it showed before.
        if (goods != null) {
            helper.setText(R.id.tv_title, goods.getName());
            helper.setText(R.id.tv_follow, goods.getFollow() + "关注");
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            // Only the first goods entry's original_img is used. With a null or empty goods list,
            // iv_icon keeps whatever image it already had.
            if (goods.getGoods() != null && goods.getGoods().size() > 0) {

                ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(0).getOriginal_img(), ivIcon);
            }
            ImageView ivShopImg = helper.getView(R.id.iv_shop_img);

            ImageUtil.loadErrorIconImageView(mContext, goods.getLogo(), ivShopImg);

        }
    }
}
