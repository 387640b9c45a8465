/*
 * Connects NewMallFragment's layout to the fragment. Three views are looked up in source and
 * stored in its fields. Four more get click listeners that all forward to target.onClick, which
 * tells them apart by the clicked view. The constructor does all the binding and unbind reverses
 * it; unbind may run only once, because a second call finds target already cleared and throws.
 */
package com.zalronix.jnb.ui.main.tab;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;

public class NewMallFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker that the bindings were already cleared.
     */
    private NewMallFragment target;

    /**
     * Each clicked view is kept only so that unbind can detach its listener; none of them is
     * stored on the fragment.
     */
    private View view2131232214;
    private View view2131232458;
    private View view2131232130;
    private View view2131232178;

    public NewMallFragment_ViewBinding(final NewMallFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);

        View view;
        // The description string is what the library reports if the id is missing from the layout.
        // The same local variable is reused for each clickable view.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view2131232214 = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClick'");
        view2131232458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_category, "method 'onClick'");
        view2131232130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
        view2131232178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final NewMallFragment target = this.target;
        // Guards against a second unbind; the binding cannot be reused once cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.tvCartCount = null;

        // Removing the listeners stops the views from keeping the anonymous listeners alive, and
        // each of those captures target.
        view2131232214.setOnClickListener(null);
        view2131232214 = null;
        view2131232458.setOnClickListener(null);
        view2131232458 = null;
        view2131232130.setOnClickListener(null);
        view2131232130 = null;
        view2131232178.setOnClickListener(null);
        view2131232178 = null;
    }
}
