/*
 * Shows TeadeDaysBean records in item_more_bonus_day rows, starting from an empty list. The update
 * time, from and to values, days, current days and description are copied into their text views
 * exactly as the bean returns them, with no formatting, fallback or null handling.
 */
package com.zalronix.jnb.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.TeadeDaysBean;

import java.util.ArrayList;

public class MoreBonusDayListAdapter extends BaseQuickAdapter<TeadeDaysBean, BaseViewHolder> {

    public MoreBonusDayListAdapter() {
        super(R.layout.item_more_bonus_day, new ArrayList<TeadeDaysBean>());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, TeadeDaysBean item) {

        helper.setText(R.id.tv_update_time,item.getUpdate_time());
        helper.setText(R.id.tv_from,item.getFrom());
        helper.setText(R.id.tv_to,item.getTo());
        helper.setText(R.id.tv_days,item.getDays());
        helper.setText(R.id.tv_now_days,item.getNow_days());
        helper.setText(R.id.tv_desc,item.getDesc());

    }
}
