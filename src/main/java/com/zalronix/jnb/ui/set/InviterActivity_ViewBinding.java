/*
 * Connects InviterActivity to its layout by filling its title, subtitle, return-icon and
 * number-field references from a root view. Clicks on the subtitle and the return icon both go to
 * the activity's onViewClicked, which must tell them apart by view id. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set.
 * Each lookup is required, so a missing id or a wrong view type fails at bind time. unbind
 * reverses everything and may run only once per binding.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class InviterActivity_ViewBinding implements Unbinder {
  private InviterActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View txtDefaultSubView;

  private View imgDefaultReturnView;

  @UiThread
  public InviterActivity_ViewBinding(InviterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviterActivity_ViewBinding(final InviterActivity target, View source) {
    this.target = target;

    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // The same view serves as both a field and a click target, so it is looked up once and then
    // cast.
    View view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onViewClicked'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    txtDefaultSubView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default_return, "field 'imgDefaultReturn' and method 'onViewClicked'");
    target.imgDefaultReturn = Utils.castView(view, R.id.img_default_return, "field 'imgDefaultReturn'", ImageView.class);
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally before this.target is nulled, so a second unbind call hits the
    // guard below and throws instead of clearing twice.
    InviterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.txtDefaultSub = null;
    target.imgDefaultReturn = null;
    target.etNumber = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    txtDefaultSubView.setOnClickListener(null);
    txtDefaultSubView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
