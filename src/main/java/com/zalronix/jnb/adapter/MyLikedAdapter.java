/*
 * Binds score-change records to rows: the description, the change date formatted as yyyy-MM-dd,
 * and the score with a sign and colour chosen by its type.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.GetScoreBean;
import com.zalronix.jnb.utils.TimeUtils;

public class MyLikedAdapter extends BaseQuickAdapter<GetScoreBean, BaseViewHolder> {
    public MyLikedAdapter() {
        super(R.layout.item_my_liked);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetScoreBean item) {
        helper.setText(R.id.tv_title, item.getDesc());
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(item.getChange_time() + "", "yyyy-MM-dd"));
        TextView tvMoney = helper.getView(R.id.tv_money);
        // Type 1 gets a "+" prefix and type 2 a "-" prefix; any other type sets neither text nor
        // colour here.
        if (item.getType() == 1) {//收入，正数
            tvMoney.setText("+" + item.getScore());
            tvMoney.setTextColor(Color.parseColor("#ff7701"));

        } else if (item.getType() == 2) {//支出，负数
            tvMoney.setText("-" + item.getScore());
            tvMoney.setTextColor(Color.parseColor("#999999"));
        }
    }


}
