/*
 * Connects HomeActivity's ButterKnife-annotated fields and click method to real views. The
 * constructor looks up container, tabcontent and llTab4, and routes clicks on ll_tab_0, ll_tab_4
 * and ll_tab_5 to target.onClick through debouncing listeners. The clickable views are kept so
 * that unbind can detach their listeners and clear the activity's fields. unbind may run only
 * once.
 */
package com.zalronix.jnb.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view7f0805e8;

  private View view7f0805e7;

  private View view7f0805e9;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    View view;
    // The same view serves both the llTab4 field and a click listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_tab_4, "field 'llTab4' and method 'onClick'");
    target.llTab4 = Utils.castView(view, R.id.ll_tab_4, "field 'llTab4'", LinearLayout.class);
    view7f0805e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_0, "method 'onClick'");
    view7f0805e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_5, "method 'onClick'");
    view7f0805e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tabcontent = null;
    target.llTab4 = null;

    view7f0805e8.setOnClickListener(null);
    view7f0805e8 = null;
    view7f0805e7.setOnClickListener(null);
    view7f0805e7 = null;
    view7f0805e9.setOnClickListener(null);
    view7f0805e9 = null;
  }
}
