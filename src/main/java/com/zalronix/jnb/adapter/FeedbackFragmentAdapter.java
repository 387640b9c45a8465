/*
 * Binds each feedback entry to a list row by putting its content text into the name view; the
 * caller supplies the layout and the starting list, along with a width value kept in widthPx.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.FeedBackBean;

import java.util.List;

public class FeedbackFragmentAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {
    private int widthPx;

    public FeedbackFragmentAdapter(int layoutResId, List<FeedBackBean> data, int widths) {
        super(layoutResId, data);
        this.widthPx = widths;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean item) {
        helper.setText(R.id.name, item.getContent());
    }

}
