/*
 * Looks up the title view of the trade-password intro screen and puts debounced listeners on the
 * back arrow and the go button. Both listeners call onClick with the tapped view. unbind reverses
 * this and may be called only once.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

/**
 * Binds SetPasswordActivity's title to activity_set_password; the back arrow and the set button
 * call onClick.
 */
public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View imgDefaultReturnView;

  private View tvGoView;

  /**
   * Binds against the decor view, which needs the activity's layout already inflated for the
   * required lookups to succeed.
   */
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
    tvGoView = view;
    // The debouncing listener ignores taps that come before it re-enables itself on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;

    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
