/*
 * Shows each activity-log entry as a row with its description, its change time formatted as
 * year-month-day hour:minute, and a signed score.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.ActiveLogBean;
import com.zalronix.jnb.utils.TimeUtils;

import java.util.List;

public class ActiveLogAdapter extends BaseQuickAdapter<ActiveLogBean, BaseViewHolder> {

    public ActiveLogAdapter(int layoutResId, List<ActiveLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveLogBean item) {
        helper.setText(R.id.tv_title, item.desc);
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(item.change_time + "", "yyyy-MM-dd HH:mm"));
        // Type 1 gets a plus sign and any other type gets a minus, so a score of 5 shows "+5" when
        // type is 1 and "-5" otherwise.
        helper.setText(R.id.tv_exp, (item.type == 1 ? "+" : "-") + item.score);
    }
}
