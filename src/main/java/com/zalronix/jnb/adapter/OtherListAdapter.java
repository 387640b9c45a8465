package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.GetSharesLogBean;
import com.zalronix.jnb.utils.TimeUtils;

public class OtherListAdapter extends BaseQuickAdapter<GetSharesLogBean, BaseViewHolder> {
    public OtherListAdapter() {
        super(R.layout.item_bonus_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSharesLogBean item) {
        // Every row shows the same fixed description; only the amount and time vary.
        helper.setText(R.id.tv_desc,"兑换第三方股份");
        helper.setText(R.id.tv_money, "" +item.getNum());
        // create_time goes in as a string and is shown to the minute.
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(""+item.getCreate_time(), "yyyy-MM-dd HH:mm"));
    }
}
