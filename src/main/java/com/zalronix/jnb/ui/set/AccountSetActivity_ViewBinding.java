/*
 * Connects AccountSetActivity to its layout. The constructor looks up each annotated field's view
 * under a root view and assigns it. It also attaches a debouncing click listener to each of the
 * nine clickable views, which forwards to the activity's onClick. The clickable views are kept in
 * fields so unbind can detach their listeners. unbind also clears the activity's view fields and
 * its own target, so the object can be unbound only once.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class AccountSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used there to detect a second unbind.
     */
    private AccountSetActivity target;

    /**
     * Kept only so unbind can remove the listener from each view; each holds one of the nine
     * clickable views.
     */
    private View view7f08057b;
    private View view7f080584;
    private View view7f080169;
    private View view7f08059c;
    private View view7f080843;
    private View view7f080587;
    private View view7f0805c6;
    private View view7f080575;
    private View view7f0805d3;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set
     * before this runs or the lookups fail.
     */
    public AccountSetActivity_ViewBinding(AccountSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountSetActivity_ViewBinding(final AccountSetActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws IllegalStateException with the quoted description if the
        // id is missing or, for typed lookups, if the view has the wrong class.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
        // ll_bind_phone is both a bound field and a click source, so one lookup serves both, with
        // castView typing the same view for the field.
        view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onClick'");
        target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
        view7f08057b = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // previous one, so a double tap opens one screen or dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        target.tvAlipayEt = Utils.findRequiredViewAsType(source, R.id.tv_alipay_et, "field 'tvAlipayEt'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // The remaining rows bind only their click, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onClick'");
        view7f080584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view7f080169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
        view7f08059c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        view7f080843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
        view7f080587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password, "method 'onClick'");
        view7f0805c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
        view7f080575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remove_account, "method 'onClick'");
        view7f0805d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSetActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled so its views are not referenced after unbind.
        target.txtDefaultTitle = null;
        target.tvCache = null;
        target.tvBindPhone = null;
        target.llBindPhone = null;
        target.tvAlipay = null;
        target.tvAlipayEt = null;
        target.tvVersion = null;

        // Listeners are detached before the references are dropped; each view still exists, but
        // its link back to the activity's onClick is removed.
        view7f08057b.setOnClickListener(null);
        view7f08057b = null;
        view7f080584.setOnClickListener(null);
        view7f080584 = null;
        view7f080169.setOnClickListener(null);
        view7f080169 = null;
        view7f08059c.setOnClickListener(null);
        view7f08059c = null;
        view7f080843.setOnClickListener(null);
        view7f080843 = null;
        view7f080587.setOnClickListener(null);
        view7f080587 = null;
        view7f0805c6.setOnClickListener(null);
        view7f0805c6 = null;
        view7f080575.setOnClickListener(null);
        view7f080575 = null;
        view7f0805d3.setOnClickListener(null);
        view7f0805d3 = null;
    }
}
