/*
 * Binds IncomeCashFragment's three amount labels, tab layout, app bar, pager and refresh layout
 * from its layout, and routes taps on tv_withdraw to the fragment's onClick. unbind drops every
 * one of these references and detaches the click listener. A binding can be unbound only once.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zalronix.jnb.R;

public class IncomeCashFragment_ViewBinding implements Unbinder {
    private IncomeCashFragment target;

    /**
     * Kept here so unbind can remove the listener it installed, since the fragment has no field
     * for tv_withdraw.
     */
    private View tvWithdrawView;

    @UiThread
    public IncomeCashFragment_ViewBinding(final IncomeCashFragment target, View source) {
        this.target = target;

        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
        target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
        // The description names the method, so if tv_withdraw is missing, the error points at
        // onClick.
        tvWithdrawView = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
        // DebouncingOnClickListener drops taps that come too soon after the previous one, which
        // keeps a quick double tap from starting WithdrawActivity twice.
        tvWithdrawView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter, so the listener calls the fragment it
                // was bound to.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeCashFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIncome = null;
        target.tabLayout = null;
        target.barLayout = null;
        target.viewPager = null;
        target.swipeLayout = null;
        target.tvCommission = null;
        target.tvTodayMoney = null;

        // Detaching the listener stops the view from keeping the fragment reachable through the
        // anonymous class.
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
    }
}
