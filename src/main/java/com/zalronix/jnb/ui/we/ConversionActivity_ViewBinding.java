/*
 * Butter Knife binder for ConversionActivity. The constructor fills the title, count, description,
 * transfer-button and both input fields from the layout. It also routes clicks on the transfer and
 * back views to the activity's onClick through debouncing listeners. unbind nulls those fields,
 * detaches the listeners, and fails if called a second time.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class ConversionActivity_ViewBinding implements Unbinder {
    private ConversionActivity target;
    private View viewTvWithdraw;
    private View viewImgDefaultReturn;

    public ConversionActivity_ViewBinding(ConversionActivity target) {
        // The window's decor view is the lookup root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public ConversionActivity_ViewBinding(final ConversionActivity target, View source) {
        this.target = target;

        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tvSharesNum = Utils.findRequiredViewAsType(source, R.id.tv_shares_num, "field 'tvSharesNum'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // tv_withdraw is both a field and a click source, so it is found once as a plain View and
        // then cast to TextView for the field.
        View view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        // Kept separately so unbind can detach the listener after the activity's field has been
        // nulled.
        viewTvWithdraw = view;
        // Debouncing stops a rapid double tap from running the transfer flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etDiamond = Utils.findRequiredViewAsType(source, R.id.et_diamond, "field 'etDiamond'", EditText.class);
        target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
        viewImgDefaultReturn = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        viewImgDefaultReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConversionActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws instead of touching nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.tvSharesNum = null;
        target.tvDesc = null;
        target.tvWithdraw = null;
        target.etDiamond = null;
        target.etUserId = null;

        // Detaching the listeners drops their reference back to the activity.
        viewTvWithdraw.setOnClickListener(null);
        viewTvWithdraw = null;
        viewImgDefaultReturn.setOnClickListener(null);
        viewImgDefaultReturn = null;
    }
}
