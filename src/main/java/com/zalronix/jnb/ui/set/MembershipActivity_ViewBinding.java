/*
 * Connects MembershipActivity to its layout by filling its avatar, name, identity, title, WebView
 * and bonus-day references from a root view, and routes clicks on the return icon to the
 * activity's onClick. The one-argument constructor takes the window's decor view as the root.
 * unbind nulls those references and removes the listener, and it may run only once.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MembershipActivity_ViewBinding implements Unbinder {
  private MembershipActivity target;

  /**
   * The return icon has only a click binding and no field on the activity, so this reference is
   * what unbind uses to detach it.
   */
  private View imgDefaultReturnView;

  @UiThread
  public MembershipActivity_ViewBinding(MembershipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipActivity_ViewBinding(final MembershipActivity target, View source) {
    this.target = target;

    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.tvBonusDay = Utils.findRequiredViewAsType(source, R.id.tv_bonus_day, "field 'tvBonusDay'", TextView.class);
    // A missing return icon fails at bind time, because the lookup is required even though only a
    // method is bound to it.
    View view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipActivity target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTop = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.txtDefaultTitle = null;
    target.wv = null;
    target.tvBonusDay = null;

    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
