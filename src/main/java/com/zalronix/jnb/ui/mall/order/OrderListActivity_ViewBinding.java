/*
 * Connects OrderListActivity's title, tab layout and view pager fields to its layout and sends
 * return-button clicks to its onClick(). The constructor finds each required view by id, and
 * unbind clears those fields and removes the return-button listener.
 */
package com.zalronix.jnb.ui.mall.order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;

public class OrderListActivity_ViewBinding implements Unbinder {

    private OrderListActivity target;

    private View returnClickView;

    /**
     * Uses the window's decor view as the root in which all ids are looked up.
     */
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws during binding, before initView uses
        // these fields.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        returnClickView = view;
        // The debouncing listener drops clicks that come in quick succession and calls the
        // activity's no-argument onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // The second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.tabLayout = null;
        target.viewPager = null;

        // The listener is removed so that the return button no longer holds a callback into the
        // activity.
        returnClickView.setOnClickListener(null);
        returnClickView = null;
    }
}
