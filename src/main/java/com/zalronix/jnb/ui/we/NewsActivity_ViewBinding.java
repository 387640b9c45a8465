/*
 * Links NewsActivity to its layout. The constructor finds the title, tab strip and ViewPager by id
 * and assigns them to the activity. Clicks on the return image go to onClick. unbind nulls those
 * fields and removes the listener, and a second call throws.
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

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Kept for unbind to remove the click listener.
   */
  private View view7f080169;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // Searches from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // Throws with the field name in its message if tran_tab is missing or is not a
    // SlidingTabLayout.
    target.tranTab = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tranTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080169 = view;
    // The debouncing listener drops rapid repeat clicks, so finish is reached once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here, calling unbind again throws.
    this.target = null;

    target.txtDefaultTitle = null;
    target.tranTab = null;
    target.viewPager = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
