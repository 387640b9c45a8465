/*
 * Binds MyAssetsActivity's tab layout and fragment container from its window, and sends
 * back-button clicks to the no-argument onClick through a listener that ignores rapid repeats.
 * unbind may run only once and reverses this.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zalronix.jnb.R;

public class MyAssetsActivity_ViewBinding implements Unbinder {
    private MyAssetsActivity target;

    private View view7f080169;

    public MyAssetsActivity_ViewBinding(MyAssetsActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyAssetsActivity_ViewBinding(final MyAssetsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.tabChange = Utils.findRequiredViewAsType(source, R.id.tab_change, "field 'tabChange'", FrameLayout.class);
        // The back button is looked up only for its click, so this reference exists solely for
        // unbind to clear.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view7f080169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyAssetsActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tabChange = null;

        view7f080169.setOnClickListener(null);
        view7f080169 = null;
    }
}
