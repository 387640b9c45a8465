/*
 * Shows selectable money amounts with the "元" suffix, highlights the one at the position given to
 * setPosition, and keeps each bean's choose flag in step with the highlight.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.GiveMoneyBean;

public class GiveMoneyChooseAdapter extends BaseQuickAdapter<GiveMoneyBean, BaseViewHolder> {
    /**
     * Position of the highlighted amount; -1 matches no row, so nothing is highlighted at first.
     */
    private int index = -1;

    public GiveMoneyChooseAdapter() {
        super(R.layout.item_give_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiveMoneyBean item) {
        helper.addOnClickListener(R.id.tv_money);
        TextView textView = helper.getView(R.id.tv_money);
        textView.setText(item.getMoney() + "元");
        // The choose flag changes only when a row binds. After setPosition(2) rebinds the list,
        // for example, the row at position 2 is marked chosen and every other bound row is
        // cleared.
        if (index == helper.getPosition()) {
            textView.setBackgroundResource(R.drawable.solid_ff5b32_5_bg);
            textView.setTextColor(Color.parseColor("#ffffff"));
            item.setChoose(true);
        } else {
            textView.setBackgroundResource(R.drawable.solid_f4f4f4_5_empty_bg);
            textView.setTextColor(Color.parseColor("#333333"));
            item.setChoose(false);
        }
    }

    public void setPosition(int position) {
        index = position;
        notifyDataSetChanged();

    }
}
