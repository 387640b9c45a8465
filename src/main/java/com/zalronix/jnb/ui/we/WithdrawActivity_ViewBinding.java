/*
 * Connects WithdrawActivity to its layout in the Butter Knife style. The constructor looks up four
 * views by id and assigns them to the activity's fields. It also routes taps on the back,
 * withdraw-all and withdraw views to the activity's single onClick method, which switches on the
 * view id. unbind() detaches the listeners and clears every reference it set.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the lookup root, so the layout has to be set before this
        // binder is created.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        // The clickable views are kept so that unbind() can remove their listeners later.
        imgDefaultReturnView = view;
        // Rapid repeat taps are debounced before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onClick'");
        tvAllWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind() call throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.tvAccount = null;
        target.etMoney = null;
        target.tvMoney = null;

        // Removing the listeners drops the views' references back to the activity.
        imgDefaultReturnView.setOnClickListener(null);
        imgDefaultReturnView = null;
        tvAllWithdrawView.setOnClickListener(null);
        tvAllWithdrawView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
    }

    private View imgDefaultReturnView;
    private View tvAllWithdrawView;
    private View tvWithdrawView;
}
