/*
 * Shows option chips with a single selected position. The chip at that position is highlighted,
 * and while binding, each bean's choose flag is set to true or false to match.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.OptionItemBean;

public class OptionItemAdapter extends BaseQuickAdapter<OptionItemBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first chip is highlighted until setPosition is called.
     */
    int index = 0;

    public OptionItemAdapter() {
        super(R.layout.item_option_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionItemBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        helper.addOnClickListener(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        // The choose flag is only written for rows that actually get bound, so beans whose rows
        // were never bound keep the flag they had.
        if (index == helper.getPosition()) {
            tvTitle.setBackgroundResource(R.drawable.solid_11a45a_5_bg);
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            item.setChoose(true);
        } else {
            tvTitle.setBackgroundResource(R.drawable.solid_f4f4f4_5_empty_bg);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            item.setChoose(false);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which moves the highlight and updates the flags.
     */
    public void setPosition(int index) {
        this.index = index;
        notifyDataSetChanged();
    }


}
