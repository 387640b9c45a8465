/*
 * Binds share-log entries to rows: a description with a fixed fallback, a signed share amount
 * coloured by its type, and the creation time formatted as yyyy-MM-dd HH:mm.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.GetSharesLogBean;
import com.zalronix.jnb.utils.TimeUtils;

public class MyBonusNumListAdapter extends BaseQuickAdapter<GetSharesLogBean, BaseViewHolder> {

    public MyBonusNumListAdapter() {
        super(R.layout.item_bonus_num_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSharesLogBean item) {
        // TextUtils.isEmpty is true for both null and "", so either one shows the fixed fallback
        // label.
        if(TextUtils.isEmpty(item.getDesc())){
            helper.setText(R.id.tv_desc,"兑换股份");
        }else{
            helper.setText(R.id.tv_desc,item.getDesc());
        }
        TextView tvMoney = helper.getView(R.id.tv_money);
        // Type 1 shows "+num" and type 2 shows "-num", each with its own colour. Any other type
        // leaves tvMoney's text and colour as they were.
        if (item.getType() == 1) {//收入，正数
            tvMoney.setTextColor(Color.parseColor("#EE5538"));
            tvMoney.setText("+" + item.getNum()+"股");
        } else if (item.getType() == 2) {//支出，负数
            tvMoney.setTextColor(Color.parseColor("#999999"));
            tvMoney.setText("-" + item.getNum()+"股");
        }
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(item.getCreate_time() + "", "yyyy-MM-dd HH:mm"));
        // Taps on rl go to the item-child-click listener along with this row's position.
        helper.addOnClickListener(R.id.rl);
    }


}
