/*
 * Shows each image URL string in its row through ImageUtil.loadHeader and makes the rl container a
 * child click target for the base adapter's listener.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.ImageUtil;

public class PublicSimpleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PublicSimpleImageAdapter() {
        super(R.layout.item_public_simple_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageUtil.loadHeader(helper.getView(R.id.image), item);
        helper.addOnClickListener(R.id.rl);
    }
}
