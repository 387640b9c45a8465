/*
 * Binds MyShopGoOnActivity's views by id into its fields and sends clicks on three views to its
 * single onClick(View), which has to tell them apart by view id. The constructor does every lookup
 * and wires every listener at once. unbind() reverses this by nulling the activity's fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class MyShopGoOnActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(), so a null value marks a binding that has already been released.
     */
    private MyShopGoOnActivity target;

    /**
     * The three click views are kept here so unbind() can still detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View tvGoView;
    private View tvGo2View;
    private View tvTelView;


    /**
     * Searches the whole window through the decor view, so the layout must already be set or the
     * required lookups fail.
     */
    public MyShopGoOnActivity_ViewBinding(MyShopGoOnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyShopGoOnActivity_ViewBinding(final MyShopGoOnActivity target, View source) {
        this.target = target;
        // Each required lookup throws an exception naming the quoted field if the id is absent or
        // the view has another type.
        target.back = Utils.findRequiredViewAsType(source, R.id.img_default_return, "field 'back'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtTitle'", TextView.class);
        target.tvYearDiamond = Utils.findRequiredViewAsType(source, R.id.tv_year_diamond, "field 'tvYearDiamond'", TextView.class);
        target.tvShopMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvShopMsg'", TextView.class);
        target.tvFrozenDiamond = Utils.findRequiredViewAsType(source, R.id.tv_frozen_diamond, "field 'tvFrozenDiamond'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);

        tvGoView = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap reaches onClick once.
        tvGoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvGo2View = Utils.findRequiredView(source, R.id.tv_go2, "method 'onClick'");
        tvGo2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvTelView = Utils.findRequiredView(source, R.id.tv_tel, "method 'onClick'");
        tvTelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyShopGoOnActivity target = this.target;
        // A second call throws instead of doing nothing, and target is cleared before the fields
        // so the check sees the release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.txtTitle = null;
        target.tvYearDiamond = null;
        target.tvShopMsg = null;
        target.tvFrozenDiamond = null;
        target.tvTime = null;

        tvGoView.setOnClickListener(null);
        tvGoView = null;
        tvGo2View.setOnClickListener(null);
        tvGo2View = null;
        tvTelView.setOnClickListener(null);
        tvTelView = null;
    }
}
