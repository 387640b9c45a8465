/*
 * Lists power log entries with a description, a change time formatted by TimeUtils with a null
 * pattern, and a power amount signed by its type.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.PowerLogBean;
import com.zalronix.jnb.utils.TimeUtils;

import java.util.List;

public class IncomePowerAdapter extends BaseQuickAdapter<PowerLogBean, BaseViewHolder> {

    private int widthPx;

    public IncomePowerAdapter(int layoutResId, List<PowerLogBean> data, int widths) {
        super(layoutResId, data);
        this.widthPx = widths;
    }

    @Override
    protected void convert(BaseViewHolder helper, PowerLogBean item) {
        helper.setText(R.id.tv_title, item.getDesc());
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(item.getChange_time(), null));
        // Type 1 gets "+" and any other type gets "-"; type 1 with power 8, for example, shows
        // "+8".
        helper.setText(R.id.tv_count, (item.getType() == 1 ? "+" : "-") + item.getPower());
    }

}
