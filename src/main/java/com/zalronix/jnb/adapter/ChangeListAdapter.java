/*
 * Shows channel titles as a list with one selected row: the row at index is drawn dark at size 16
 * and the rest grey at size 14. setIndex moves the highlight and redraws every row; row taps go to
 * the library's child-click listener.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.ChannelBean;

import java.util.ArrayList;

public class ChangeListAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    private int index = 0;

    public ChangeListAdapter() {
        super(R.layout.item_change_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean channelBean) {
        helper.addOnClickListener(R.id.ll);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(channelBean.getTitle());
        // index starts at 0, so the first channel is highlighted until setIndex is called.
        if (helper.getPosition() == index) {
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setTextSize(16);
        } else {
            tvTitle.setTextColor(Color.parseColor("#999999"));
            tvTitle.setTextSize(14);
        }
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
