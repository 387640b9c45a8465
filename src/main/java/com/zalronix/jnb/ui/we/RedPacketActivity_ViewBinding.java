/*
 * Binds the red packet screen's views to the activity's fields and routes taps on the sign-up
 * panel and the back button to its onClick; unbind undoes all of it. Each lookup is required, so a
 * layout that lacks any of these ids fails at construction, with the quoted field name in the
 * message. The two clicked views are kept in fields only so that unbind can remove their
 * listeners.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.SnapUpCountDownTimerView;

public class RedPacketActivity_ViewBinding implements Unbinder {
    private RedPacketActivity target;

    private View view7f0805e1;
    private View view7f080169;

    /**
     * Searches from the window's decor view, so the activity's content must already be set when
     * this runs.
     */
    public RedPacketActivity_ViewBinding(RedPacketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
        this.target = target;

        View view;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
        target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
        target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", SnapUpCountDownTimerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        // This view serves as both a field and a click target, so it is found once, cast for the
        // field and kept for unbind; the description names both uses.
        view = Utils.findRequiredView(source, R.id.ll_status0, "field 'llStatus0' and method 'onClick'");
        target.llStatus0 = Utils.castView(view, R.id.ll_status0, "field 'llStatus0'", LinearLayout.class);
        view7f0805e1 = view;
        // DebouncingOnClickListener ignores a tap that follows another too closely, on top of the
        // activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llStatus2 = Utils.findRequiredViewAsType(source, R.id.ll_status2, "field 'llStatus2'", LinearLayout.class);
        target.llStatus3 = Utils.findRequiredViewAsType(source, R.id.ll_status3, "field 'llStatus3'", LinearLayout.class);
        target.mFlAdsBanner = Utils.findRequiredViewAsType(source, R.id.fl_ads_banner, "field 'mFlAdsBanner'", CardView.class);
        target.tvAwardNum = Utils.findRequiredViewAsType(source, R.id.tv_award_num, "field 'tvAwardNum'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        // The back button is only a click target, so it is looked up without a cast and is not
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view7f080169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbind each field reads null, so activity code that touches these views must not
        // run afterwards.
        target.txtDefaultTitle = null;
        target.tvApplyNum = null;
        target.tvWhy = null;
        target.countDown = null;
        target.tvTime = null;
        target.tvSign = null;
        target.ivSign = null;
        target.ivStatus = null;
        target.llStatus0 = null;
        target.llStatus2 = null;
        target.llStatus3 = null;
        target.mFlAdsBanner = null;
        target.tvAwardNum = null;
        target.tvMoney = null;
        target.tvTimeEnd = null;
        target.tvTimeStart = null;

        // Removing the listeners stops the views from holding the anonymous classes, which
        // reference the activity.
        view7f0805e1.setOnClickListener(null);
        view7f0805e1 = null;
        view7f080169.setOnClickListener(null);
        view7f080169 = null;
    }
}
