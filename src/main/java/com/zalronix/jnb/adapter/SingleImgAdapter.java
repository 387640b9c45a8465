package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.ImageUtil;

/**
 * Uploaded images, one per path, each with a delete button. A tap on the button (rl) reaches the
 * adapter's item child click listener; the caller removes the image.
 */
public class SingleImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SingleImgAdapter() {
        super(R.layout.item_single_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageUtil.loadErrorImageView(mContext, item, helper.getView(R.id.image));
        helper.addOnClickListener(R.id.rl);
    }
}
