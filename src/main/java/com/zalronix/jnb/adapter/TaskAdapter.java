/*
 * Renders exchange tasks with name, contribution and period, cost and output in blue through HTML,
 * an icon chosen by task id, and a received/total count. The redeem button passes its item to an
 * ITask callback that the host supplies through setiTask. The button turns grey and stops
 * responding once the received count reaches the total.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.Task;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<Task.TaskBean, BaseViewHolder> {


    public void setiTask(ITask iTask) {
        this.iTask = iTask;
    }

    /**
     * Must be set before any button is tapped, because the click lambda dereferences it directly.
     */
    private ITask iTask;

    public TaskAdapter(int layoutResId, List<Task.TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Task.TaskBean item) {
        TextView tv_btn = helper.getView(R.id.tv_btn);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_status, item.getName());
        helper.setText(R.id.tv_power, "贡献值:" + item.getPower() + "  周期:" + item.getPeriod() + "天");
        helper.setText(R.id.tv_need, Html.fromHtml("兑换所需积分:<font color='#2285F5'>" + item.getCost_diamond() + "</font>"));
        helper.setText(R.id.tv_all, Html.fromHtml("可获得积分:<font color='#2285F5'>" + item.getOutput_diamond() + "</font>"));
        TextView tv_task_num = helper.getView(R.id.tv_task_num);
        // Registered again on every bind so that a recycled row reports the item it shows now, not
        // the one it first showed.
        tv_btn.setOnClickListener(v -> {
            iTask.onReceive(item);
        });

        // Ids 2 to 8 map to seven icons. Any other id sets no image, so the view keeps the image
        // it last had.
        switch (item.getTask_id()) {
            case 2:
                iv_icon.setImageResource(R.mipmap.icon_bd1);
                break;
            case 3:
                iv_icon.setImageResource(R.mipmap.icon_bd2);
                break;
            case 4:
                iv_icon.setImageResource(R.mipmap.icon_bd3);
                break;
            case 5:
                iv_icon.setImageResource(R.mipmap.icon_bd4);
                break;
            case 6:
                iv_icon.setImageResource(R.mipmap.icon_bd5);
                break;
            case 7:
                iv_icon.setImageResource(R.mipmap.icon_bd6);
                break;
            case 8:
                iv_icon.setImageResource(R.mipmap.icon_bd7);
                break;
        }

        tv_task_num.setText("消费券数量：" + item.getReceive_num() + "/" + item.getTask_num());

        // Equal counts, such as 3/3, mean there is nothing left to redeem.
        if (item.getReceive_num() == item.getTask_num()) {
            tv_btn.setText("已兑换");
            // Must come after setOnClickListener above, because registering a listener makes the
            // view clickable again.
            tv_btn.setClickable(false);

            tv_btn.setBackgroundResource(R.drawable.solid_f4f4f4_50_bg);
            tv_btn.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_btn.setText("兑换");
            tv_btn.setClickable(true);

            tv_btn.setBackgroundResource(R.drawable.order_submit_btn);
            tv_btn.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Receives the task whose redeem button was tapped.
     */
    public interface ITask {
        public void onReceive(Task.TaskBean taskBean);
    }
}
