/*
 * Finds MyLotteryActivity's title, tab strip and pager in its layout, assigns them to its fields
 * and routes back-arrow taps to onClick; unbind clears all of it. The one-argument form searches
 * from the window's decor view. Any required view that is missing or of another type makes the
 * lookup throw.
 */
package com.zalronix.jnb.ui.mall.lottery;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;

/**
 * Binds MyLotteryActivity's title, tab strip and pager to activity_my_lottery; the back arrow calls
 * onClick().
 */
public class MyLotteryActivity_ViewBinding implements Unbinder {
  private MyLotteryActivity target;

  private View imgDefaultReturnView;

  public MyLotteryActivity_ViewBinding(MyLotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLotteryActivity_ViewBinding(final MyLotteryActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    // Debounced, so taps that arrive before the posted re-enable runs are ignored and onClick runs
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyLotteryActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listener is removed so the view no longer refers to the activity through it.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
