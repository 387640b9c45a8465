/*
 * Shows a money log, with a description, an amount with a yuan suffix and a change time for each
 * entry.
 */
package com.zalronix.jnb.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.SharesGetMoneyLogBean;

public class BonusListAdapter extends BaseQuickAdapter<SharesGetMoneyLogBean, BaseViewHolder> {

    public BonusListAdapter() {
        super(R.layout.item_bonus_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SharesGetMoneyLogBean item) {
        helper.setText(R.id.tv_desc, item.getDesc());
        // The unit is appended to whatever the getter returns, so 12.5 shows as "12.5元".
        helper.setText(R.id.tv_money, item.getMoney() + "元");
        helper.setText(R.id.tv_time, item.getChange_time());
    }
}
