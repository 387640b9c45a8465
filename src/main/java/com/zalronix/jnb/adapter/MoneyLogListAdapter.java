/*
 * Lists money log entries with their description, change time and an amount whose colour follows
 * the entry type. The status string given at construction decides whether that amount also carries
 * a sign.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.MoneyLogListBean;

import java.util.List;

public class MoneyLogListAdapter extends BaseQuickAdapter<MoneyLogListBean, BaseViewHolder> {

    /**
     * Compared with status.equals("1"), so only "1" adds the + or - prefix; a null status throws
     * when a type 1 or type 2 row is bound.
     */
    private String status;

    public MoneyLogListAdapter(int layoutResId, List<MoneyLogListBean> data, String status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyLogListBean item) {
        helper.setText(R.id.tv_desc,item.getDesc());
        helper.setText(R.id.tv_change_time,item.getChange_time());

        TextView tvMoney = helper.getView(R.id.tv_money);
        // Type 1 is drawn red #ff0000 and type 2 blue #2285F5, with + or - in front when status is
        // "1". Any other type leaves tv_money's text and colour from the row's previous binding.
        if(item.getType()==1) {
            if(status.equals("1")){
                tvMoney.setText("+￥" + item.getMoney());
            }else{
                tvMoney.setText("￥" + item.getMoney());
            }
            tvMoney.setTextColor(Color.parseColor("#ff0000"));
        }else if(item.getType()==2){
            if(status.equals("1")){
                tvMoney.setText("-￥" + item.getMoney());
            }else{
                tvMoney.setText("￥" + item.getMoney());
            }
            tvMoney.setTextColor(Color.parseColor("#2285F5"));
        }
    }
}
