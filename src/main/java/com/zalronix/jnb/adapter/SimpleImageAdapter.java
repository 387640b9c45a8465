package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.ImageUtil;

/**
 * One round avatar per image URL, for a horizontal strip of people.
 */
public class SimpleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SimpleImageAdapter() {
        super(R.layout.item_simple_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageUtil.loadHeader(helper.getView(R.id.image), item);
    }
}
