/*
 * Fills each news row with its title, its message and its send time formatted as a date; the
 * widthPx given to the constructor is kept in a field.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.OtherNewsBean;
import com.zalronix.jnb.utils.TimeUtils;

import java.util.List;

public class OtherNewsAdapter extends BaseQuickAdapter<OtherNewsBean, BaseViewHolder> {
    private int widthPx;

    public OtherNewsAdapter(int layoutResId, List<OtherNewsBean> data, int widthPx) {
        super(layoutResId, data);
        this.widthPx = widthPx;
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherNewsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getMessage());
        // send_time goes through TimeUtils.timeStamp2Date with the "yyyy/MM/dd" pattern: a
        // four-digit year, then month and day separated by slashes.
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(item.getSend_time(), "yyyy/MM/dd"));
    }
}
