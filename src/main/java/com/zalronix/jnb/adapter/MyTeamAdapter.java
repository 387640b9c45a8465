/*
 * Binds each TeamBean into a team-member row: the trade level label, avatar, mobile number,
 * nickname, user id, activity and contribution counts, last-active and registration times, a level
 * badge and a task-status tag. The eye-style icon toggles the number between VISIBLE and
 * INVISIBLE. A long press on the number copies it to the clipboard and shows a toast. Each bind
 * resets the number to VISIBLE and attaches fresh listeners to the recycled views, so a number
 * hidden in one row does not stay hidden when the view is reused. The private isActive helper is
 * not called from convert.
 */
package com.zalronix.jnb.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.TeamBean;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.TimeUtils;
import com.zalronix.jnb.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<TeamBean,BaseViewHolder> {

    private int widthPx;
    /**
     * Layout id and the first list come from the caller and go straight to the base adapter.
     */
    public MyTeamAdapter(int layoutResId, List<TeamBean> data) {
        super(layoutResId, data);
        widthPx=widthPx;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean item) {
        String trade_level_txt = item.getTrade_level_txt();
        // The "" + concatenation turns the value into a String, so a null level text shows as the
        // word "null".
        helper.setText(R.id.tv_trade_level_txt, "" + trade_level_txt);

        CircleImageView imageViewHead = helper.getView(R.id.image_top);
        TextView tagActiveFinish = helper.getView(R.id.tag_active_finish);
        //头像
        ImageUtil.loadHeader(imageViewHead, item.getHead_pic());
        TextView textViewphone = helper.getView(R.id.tv_phone);
        ImageView imageViewShowHide = helper.getView(R.id.iv_phone);
        // Needed on every bind because the toggle below may have left this recycled view INVISIBLE
        // for an earlier member.
        textViewphone.setVisibility(View.VISIBLE);

        // The show/hide icon appears only when there is a mobile number. The text is set again
        // after this branch either way, so an empty number also clears the old one.
        if (!TextUtils.isEmpty(item.getMobile())) {
            textViewphone.setText(item.getMobile());
            imageViewShowHide.setVisibility(View.VISIBLE);
        } else {
            imageViewShowHide.setVisibility(View.GONE);
        }
        textViewphone.setText(item.getMobile());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_code, "" + item.getUser_id());

        helper.setText(R.id.tv_active_number, "活跃用户：" + item.getActive_number());
        helper.setText(R.id.tv_power, "贡献值：" + item.getPower());
        String last_time = "";
        // A last_time of "0" leaves the label with an empty time; any other value goes through
        // timeStamp2Date.
        if (!"0".equals(item.getLast_time())) {
            last_time = TimeUtils.timeStamp2Date(item.getLast_time(),
                    "yyyy-MM-dd HH:mm");
        }
        helper.setText(R.id.tv_last_time, "最近活跃时间：" + last_time);
        helper.setText(R.id.tv_time, "注册时间：" + TimeUtils.timeStamp2Date(item.getReg_time(), "yyyy-MM-dd"));

        TextView tvLevel = helper.getView(R.id.tv_level_txt);
        tvLevel.setText(item.getLevel_txt());
        // Levels 1 to 8 each get a fixed badge colour. Any other level keeps whatever background
        // the view already had.
        if (item.getLevel() == 1) {
            tvLevel.setBackgroundColor(Color.parseColor("#ff9344"));
        } else if (item.getLevel() == 2) {
            tvLevel.setBackgroundColor(Color.parseColor("#ffba35"));
        } else if (item.getLevel() == 3) {
            tvLevel.setBackgroundColor(Color.parseColor("#36f849"));
        } else if (item.getLevel() == 4) {
            tvLevel.setBackgroundColor(Color.parseColor("#00ccff"));
        } else if (item.getLevel() == 5) {
            tvLevel.setBackgroundColor(Color.parseColor("#397cf9"));
        } else if (item.getLevel() == 6) {
            tvLevel.setBackgroundColor(Color.parseColor("#cf1ffb"));
        } else if (item.getLevel() == 7) {
            tvLevel.setBackgroundColor(Color.parseColor("#7a35f8"));
        } else if (item.getLevel() == 8) {
            tvLevel.setBackgroundColor(Color.parseColor("#ff1c7c"));
        }
        // A new listener is attached on each bind and captures this row's textViewphone, so the
        // icon always toggles the number of the member being shown.
        imageViewShowHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE instead of GONE keeps the text's space, so nothing in the row shifts
                // when the number is hidden.
                if (textViewphone.getVisibility() == View.VISIBLE) {
                    textViewphone.setVisibility(View.INVISIBLE);
                } else {
                    textViewphone.setVisibility(View.VISIBLE);
                }
            }
        });

        textViewphone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Above API 11 the copy uses android.content.ClipboardManager with a ClipData;
                // older versions use android.text.ClipboardManager. Both copy the text currently
                // in the view.
                if (Build.VERSION.SDK_INT > 11) {
                    ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", textViewphone.getText());
                    clip.setPrimaryClip(clipData);
                } else {
                    android.text.ClipboardManager clip = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setText(textViewphone.getText());
                }
                ToastUtils.showShort("复制成功");
                // Returning true marks the long press as consumed.
                return true;
            }
        });

        // Only is_finish == 1 gets the completed tag; every other value gets the not-completed
        // text and background.
        if (item.getIs_finish() == 1) {
            tagActiveFinish.setText("已完成视频任务");
            tagActiveFinish.setBackgroundResource(R.drawable.solid_11a45a_50_bg);
        } else {
            tagActiveFinish.setText("未完成视频任务");
            tagActiveFinish.setBackgroundResource(R.drawable.solid_ff0000_50_bg);
        }


    }

    /**
     * Returns true when last_time, in seconds, is less than 3 whole days away from now. "0" and
     * empty text return false. Example: last_time "1000000" gives 1,000,000,000 ms; if now is
     * 1,200,000,000 ms, the difference is 200,000,000 ms, which divides into 2 days, so the result
     * is true. Math.abs means a time up to 3 days in the future also counts. Long.parseLong throws
     * NumberFormatException on text that is not a number.
     */
    private boolean isActive(String last_time) {
        if ("0".equals(last_time)) {
            return false;
        }
        if (TextUtils.isEmpty(last_time)) {
            return false;
        }

        long timeinmiles = Long.parseLong(last_time) * 1000;
        long diff = System.currentTimeMillis() - timeinmiles;
        long day = Math.abs(diff / (1000 * 60 * 60 * 24));
        if (day < 3) {
            return true;
        } else {
            return false;
        }
    }

}
