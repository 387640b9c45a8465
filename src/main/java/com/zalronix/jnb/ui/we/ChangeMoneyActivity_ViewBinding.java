/*
 * Butter Knife binder for ChangeMoneyActivity. The constructor fills the activity's four view
 * fields from the layout. It also attaches click listeners to the back, exchange-all and exchange
 * views, and each listener forwards to the activity's onClick. unbind reverses all of this and can
 * run only once per binder.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class ChangeMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields. It is set to null on unbind, which marks the
     * binder as used.
     */
    private ChangeMoneyActivity target;
    private View viewImgDefaultReturn;
    private View viewTvAllWithdraw;
    private View viewTvWithdraw;

    public ChangeMoneyActivity_ViewBinding(ChangeMoneyActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeMoneyActivity_ViewBinding(final ChangeMoneyActivity target, View source) {
        this.target = target;

        // The description string names the field in the error that is raised when the view is
        // missing or of the wrong type.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        viewImgDefaultReturn = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        // The debouncing listener suppresses clicks that arrive in quick succession, so one tap
        // cannot start two exchanges.
        viewImgDefaultReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvAllWithdraw = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onClick'");
        viewTvAllWithdraw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvWithdraw = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
        viewTvWithdraw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeMoneyActivity target = this.target;
        // A second call fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.tvScore = null;
        target.etMoney = null;
        target.tvDesc = null;

        // Removing the listeners drops their references to the activity, and nulling the fields
        // releases the views.
        viewImgDefaultReturn.setOnClickListener(null);
        viewImgDefaultReturn = null;
        viewTvAllWithdraw.setOnClickListener(null);
        viewTvAllWithdraw = null;
        viewTvWithdraw.setOnClickListener(null);
        viewTvWithdraw = null;
    }
}
