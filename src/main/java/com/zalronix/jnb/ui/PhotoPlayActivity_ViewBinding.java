/*
 * Binds an activity's pager, index label and root frame from a view tree, and sends clicks on the
 * back view to the activity's onViewClicked through a debouncing listener. The constructor finds
 * the views and keeps the clicked one, and unbind must then run once to clear the activity's
 * fields and detach that listener.
 */
package com.zalronix.jnb.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.view.NoScrollViewPager;

public class PhotoPlayActivity_ViewBinding implements Unbinder {
  private PhotoPlayActivity target;

  private View view7f080187;

  public PhotoPlayActivity_ViewBinding(PhotoPlayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoPlayActivity_ViewBinding(final PhotoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.nsvpPhoto = Utils.findRequiredViewAsType(source, R.id.nsvp_photo, "field 'nsvpPhoto'", NoScrollViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoPlayActivity target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvpPhoto = null;
    target.tvIndex = null;
    target.rlRoot = null;

    // Detaching the listener keeps the back view from holding on to the activity after unbinding.
    view7f080187.setOnClickListener(null);
    view7f080187 = null;
  }
}
