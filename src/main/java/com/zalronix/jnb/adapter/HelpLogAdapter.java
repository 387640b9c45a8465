/*
 * Lists help records with the linked item's title, the help time formatted as year-month-day
 * hour:minute, and the amount; clicks on the rl container go to the adapter's child click
 * listener.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.PublicHelpListBean;
import com.zalronix.jnb.utils.TimeUtils;

public class HelpLogAdapter extends BaseQuickAdapter<PublicHelpListBean, BaseViewHolder> {


    public HelpLogAdapter() {
        super(R.layout.item_help_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicHelpListBean item) {
        // getInfo() is dereferenced directly, so each record needs its info object.
        helper.setText(R.id.tv_title,item.getInfo().getTitle());
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(item.getHelp_time(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_money,item.getMoney());

        helper.addOnClickListener(R.id.rl);

    }

}
