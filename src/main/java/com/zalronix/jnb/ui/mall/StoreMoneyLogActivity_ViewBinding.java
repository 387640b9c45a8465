/*
 * Connects StoreMoneyLogActivity's title, tab strip and pager fields to the layout. It also wires
 * the return button to the activity's no-argument onClick through a debouncing listener. unbind
 * clears those three fields and detaches the listener. The constructor sets the fields, unbind
 * clears them, and a second unbind throws.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;

public class StoreMoneyLogActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private StoreMoneyLogActivity target;

    /**
     * The return button, kept only so that unbind can remove its listener.
     */
    private View view7f080169;

    public StoreMoneyLogActivity_ViewBinding(StoreMoneyLogActivity target) {
        // Searches the whole window's decor view, so the layout must be inflated before binding.
        this(target, target.getWindow().getDecorView());
    }

    public StoreMoneyLogActivity_ViewBinding(final StoreMoneyLogActivity target, View source) {
        this.target = target;

        View view;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The return button is bound for its click only and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view7f080169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onClick, so the clicked view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        StoreMoneyLogActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener lets the anonymous class release the activity.
        view7f080169.setOnClickListener(null);
        view7f080169 = null;
    }
}
