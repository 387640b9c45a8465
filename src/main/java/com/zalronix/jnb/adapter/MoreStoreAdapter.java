/*
 * Binds each NearStoreBean into an item_more_store row with the shop title, a follower count
 * label, the logo and up to three goods previews, each with an image and a price. Several child
 * views are registered for clicks, so taps reach the list's item-child-click listener, which tells
 * them apart by view id. The size of the goods list picks how many of the three preview slots are
 * filled. Each branch sets the visibility of all three slots, so a recycled row never keeps slots
 * from the shop it showed before.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.NearStoreBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

public class MoreStoreAdapter extends BaseQuickAdapter<NearStoreBean, BaseViewHolder> {


    /**
     * Starts from an empty ArrayList; rows appear only after data is given to the base adapter.
     */
    public MoreStoreAdapter() {
        super(R.layout.item_more_store, new ArrayList<NearStoreBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final NearStoreBean goods) {
        // Each registered id is sent to the item-child-click listener along with the row position,
        // so the handler must check the view id to know which part was tapped.
        helper.addOnClickListener(R.id.tv_go);
        helper.addOnClickListener(R.id.iv_shop_img);
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.tv_follow);
        helper.addOnClickListener(R.id.rl_01);
        helper.addOnClickListener(R.id.rl_02);
        helper.addOnClickListener(R.id.rl_03);
        RelativeLayout rl_01 = helper.getView(R.id.rl_01);
        RelativeLayout rl_02 = helper.getView(R.id.rl_02);
        RelativeLayout rl_03 = helper.getView(R.id.rl_03);
        helper.setText(R.id.tv_title, goods.getName());
        // The follow count is joined to a fixed text label; the count itself is not formatted.
        helper.setText(R.id.tv_follow, goods.getFollow() + "人关注");
        final ImageView imageView = helper.getView(R.id.iv_shop_img);
        ImageUtil.loadErrorIconImageView(mContext, goods.getLogo(), imageView);

        // With no goods, all three slots use GONE, so the preview strip takes no space at all.
        if (goods.getGoods().size() == 0) {
            rl_01.setVisibility(View.GONE);
            rl_02.setVisibility(View.GONE);
            rl_03.setVisibility(View.GONE);
        } else if (goods.getGoods().size() == 1) {
            rl_01.setVisibility(View.VISIBLE);
            // Unused slots are INVISIBLE rather than GONE, so they keep their layout space and the
            // filled slot stays in the same place as in a full row.
            rl_02.setVisibility(View.INVISIBLE);
            rl_03.setVisibility(View.INVISIBLE);
            final ImageView iv01 = helper.getView(R.id.iv_icon_01);
            ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(0).getOriginal_img(), iv01);
            helper.setText(R.id.tv_price_01, "￥" + goods.getGoods().get(0).getShop_price());
        } else if (goods.getGoods().size() == 2) {
            rl_01.setVisibility(View.VISIBLE);
            rl_02.setVisibility(View.VISIBLE);
            rl_03.setVisibility(View.INVISIBLE);
            final ImageView iv01 = helper.getView(R.id.iv_icon_01);
            ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(0).getOriginal_img(), iv01);
            helper.setText(R.id.tv_price_01, "￥" + goods.getGoods().get(0).getShop_price());
            final ImageView iv02 = helper.getView(R.id.iv_icon_02);
            ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(1).getOriginal_img(), iv02);
            helper.setText(R.id.tv_price_02, "￥" + goods.getGoods().get(1).getShop_price());
        } else if (goods.getGoods().size() >= 3) {
            rl_01.setVisibility(View.VISIBLE);
            rl_02.setVisibility(View.VISIBLE);
            rl_03.setVisibility(View.VISIBLE);
            final ImageView iv01 = helper.getView(R.id.iv_icon_01);
            ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(0).getOriginal_img(), iv01);
            helper.setText(R.id.tv_price_01, "￥" + goods.getGoods().get(0).getShop_price());

            final ImageView iv02 = helper.getView(R.id.iv_icon_02);
            ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(1).getOriginal_img(), iv02);
            helper.setText(R.id.tv_price_02, "￥" + goods.getGoods().get(1).getShop_price());

            final ImageView iv03 = helper.getView(R.id.iv_icon_03);
            ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(2).getOriginal_img(), iv03);
            helper.setText(R.id.tv_price_03, "￥" + goods.getGoods().get(2).getShop_price());
        }


    }
}
