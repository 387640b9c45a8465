/*
 * Shows each string in a plain tag list as the text of one item_tag cell. The list starts empty
 * until data is set.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;

public class Tag2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tag2Adapter() {
        super(R.layout.item_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, item);
    }
}
