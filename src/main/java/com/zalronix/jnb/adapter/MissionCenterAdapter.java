/*
 * Renders MyTaskListBean tasks using a layout and data list chosen by the caller; the type string
 * given at construction decides what tv_power shows. Each row gets the name, claimed and pending
 * points as HTML with only the numbers coloured, day progress, a start-to-end date range and an
 * icon picked by task id.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.MyTaskListBean;
import com.zalronix.jnb.utils.TimeUtils;

import java.util.List;

public class MissionCenterAdapter extends BaseQuickAdapter<MyTaskListBean, BaseViewHolder> {


    /**
     * The type is compared with type.equals, so a null type throws NullPointerException on the
     * first bind. Any value other than "1" or "2" leaves tv_power untouched.
     */
    private String type;
    public MissionCenterAdapter(int layoutResId, List<MyTaskListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskListBean item) {

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvPower = helper.getView(R.id.tv_power);

        // Type "1" shows the power value after a fixed label in grey #999999; type "2" shows the
        // status text from the item in blue #2285F5.
        if (type.equals("1")) {
            tvPower.setText("贡献值:"+item.getPower());
            tvPower.setTextColor(Color.parseColor("#999999"));
        } else if (type.equals("2")) {
            tvPower.setText(item.getStatus_txt());
            tvPower.setTextColor(Color.parseColor("#2285F5"));
        }
        helper.setText(R.id.tv_status,item.getName());
        // Html.fromHtml turns the font tag into a coloured span, so only the number after the
        // label is blue.
        helper.setText(R.id.tv_finish_award, Html.fromHtml("已领取积分:<font color='#2285F5'>"+ item.getFinish_award()+"</font>"));
        helper.setText(R.id.tv_surplus_award, Html.fromHtml("待领取积分:<font color='#2285F5'>"+ item.getSurplus_award()+"</font>"));
        // Shows claimed days over total days, for example 3 and 10 give the claimed 3 of 10 days
        // text.
        helper.setText(R.id.tv_day,"已领取"+item.getFinish_day()+"天/共"+item.getTotal_day()+"天");
        // Both timestamps go through TimeUtils.timeStamp2Date with the pattern yyyy.MM.dd and are
        // joined by a hyphen with a space on each side.
        helper.setText(R.id.tv_time,"任务时间:"+ TimeUtils.timeStamp2Date(item.getStart_time(),"yyyy.MM.dd") + " - "
                + TimeUtils.timeStamp2Date(item.getEnd_time(),"yyyy.MM.dd"));

        // task icon by task id
        switch (item.getTask_id()) {
            // Ids 1 through 8 map to icon_bd0 through icon_bd7, one less than the id, so id 5
            // gives icon_bd4. Any other id sets nothing, and a recycled row keeps its previous
            // icon.
            case 1:
                ivIcon.setImageResource(R.mipmap.icon_bd0);
                break;
            case 2:
                ivIcon.setImageResource(R.mipmap.icon_bd1);
                break;
            case 3:
                ivIcon.setImageResource(R.mipmap.icon_bd2);
                break;
            case 4:
                ivIcon.setImageResource(R.mipmap.icon_bd3);
                break;
            case 5:
                ivIcon.setImageResource(R.mipmap.icon_bd4);
                break;
            case 6:
                ivIcon.setImageResource(R.mipmap.icon_bd5);
                break;
            case 7:
                ivIcon.setImageResource(R.mipmap.icon_bd6);
                break;
            case 8:
                ivIcon.setImageResource(R.mipmap.icon_bd7);
                break;
        }

    }
}
