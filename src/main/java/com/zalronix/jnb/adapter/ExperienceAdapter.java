/*
 * Shows experience-point log entries with description, change time formatted as year-month-day
 * hour:minute, and the points signed by type.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.ExpLogBean;
import com.zalronix.jnb.utils.TimeUtils;

import java.util.List;

public class ExperienceAdapter extends BaseQuickAdapter<ExpLogBean, BaseViewHolder> {

    public ExperienceAdapter(int layoutResId, List<ExpLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpLogBean item) {
        helper.setText(R.id.tv_title, item.getDesc());
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(item.getChange_time(), "yyyy-MM-dd HH:mm"));
        // Type 1 shows a gain such as "+10", and any other type shows a loss such as "-10".
        helper.setText(R.id.tv_exp, (item.type == 1 ? "+" : "-") + item.getExp());
    }
}
