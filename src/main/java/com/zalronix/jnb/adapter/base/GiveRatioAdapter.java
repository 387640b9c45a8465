/*
 * Lists the levels from the user's give info, and each row pairs a level name with its give ratio.
 */
package com.zalronix.jnb.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.UserGiveInfoBean;

public class GiveRatioAdapter extends BaseQuickAdapter<UserGiveInfoBean.Level, BaseViewHolder> {

    public GiveRatioAdapter() {
        super(R.layout.item_give_ratio);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGiveInfoBean.Level item) {
        helper.setText(R.id.tv_name, item.getName());
        // No unit or percent sign is added here, so any formatting must already be in the value.
        helper.setText(R.id.tv_give_ratio, item.getGive_ratio());
    }
}
