/*
 * Binds the diamond screen's header, tab, pager and refresh views to the fragment's fields, and
 * routes taps on its two buttons to the fragment's `onClick`. `unbind` detaches both click
 * listeners and nulls every field.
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

public class IncomeDiamondsFragment_ViewBinding implements Unbinder {
  private IncomeDiamondsFragment target;

  /**
   * Kept only so `unbind` can remove this view's click listener.
   */
  private View tvCszs;

  private View tvJfzz;

  public IncomeDiamondsFragment_ViewBinding(final IncomeDiamondsFragment target, View source) {
    this.target = target;

    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_diamonds, "field 'tabLayout'", SlidingTabLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager'", ViewPager.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvTodayDiamond = Utils.findRequiredViewAsType(source, R.id.tv_today_diamond, "field 'tvTodayDiamond'", TextView.class);
    target.tvDiamondPrice = Utils.findRequiredViewAsType(source, R.id.tv_diamond_price, "field 'tvDiamondPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cszs, "method 'onClick'");
    tvCszs = view;
    // A debouncing listener ignores rapid repeat taps and passes the tapped view on. The view's id
    // is what the fragment's `switch` branches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second button shares the same `onClick` handler; its id selects the other branch.
    view = Utils.findRequiredView(source, R.id.tv_jfzz, "method 'onClick'");
    tvJfzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeDiamondsFragment target = this.target;
    // Calling `unbind` twice throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tabLayout = null;
    target.barLayout = null;
    target.viewPager = null;
    target.swipeLayout = null;
    target.tvDiamond = null;
    target.tvTodayDiamond = null;
    target.tvDiamondPrice = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners captured.
    tvCszs.setOnClickListener(null);
    tvCszs = null;
    tvJfzz.setOnClickListener(null);
    tvJfzz = null;
  }
}
