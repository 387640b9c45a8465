/*
 * Binds IncomePowerFragment's views with ButterKnife. The constructor looks up five required views
 * by id in source and stores them on the target's fields. It then puts a click listener on the
 * tv_rw view that calls target.onClick(). unbind() undoes this once by clearing the fields and
 * removing the listener.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zalronix.jnb.R;

public class IncomePowerFragment_ViewBinding implements Unbinder {
  private IncomePowerFragment target;

  /**
   * Holds the tv_rw view so unbind() can remove the click listener the constructor set.
   */
  private View tvRw;

  public IncomePowerFragment_ViewBinding(final IncomePowerFragment target, View source) {
    this.target = target;

    View view;
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_diamonds, "field 'tabLayout'", SlidingTabLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager'", ViewPager.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rw, "method 'onClick'");
    tvRw = view;
    // The debouncing listener filters out rapid repeat taps before they reach target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IncomePowerFragment target = this.target;
    // target is set to null right after this check, so a second unbind() fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tabLayout = null;
    target.barLayout = null;
    target.viewPager = null;
    target.swipeLayout = null;

    // Removing the listener drops its reference to target, which the anonymous class captured in
    // the constructor.
    tvRw.setOnClickListener(null);
    tvRw = null;
  }
}
