/*
 * Binds MissionCenterActivity's title, tab layout and pager from the layout into its fields. Taps
 * on the return button go to the no-argument onClick through a debouncing listener. unbind nulls
 * the three fields, detaches that listener and throws IllegalStateException if the binding was
 * already cleared.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;

public class MissionCenterActivity_ViewBinding implements Unbinder {
  private MissionCenterActivity target;

  private View view7f080169;

  public MissionCenterActivity_ViewBinding(MissionCenterActivity target) {
    // With no explicit root, the views are looked up under the window's decor view, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MissionCenterActivity_ViewBinding(final MissionCenterActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tranTab = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tranTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MissionCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tranTab = null;
    target.viewPager = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
