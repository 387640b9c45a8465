/*
 * Shows a grid of image sources, each paired with a delete icon.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.ImageUtil;

public class UserImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserImageListAdapter() {
        super(R.layout.item_user_image_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageUtil.loadErrorImageView(mContext, item, helper.getView(R.id.image));
        // Sends taps on the delete icon to the adapter's item-child click listener, where the host
        // gets the position of the tapped row.
        helper.addOnClickListener(R.id.iv_del);
    }
}
