/*
 * Connects the activity's tvTitle and wv fields to views in its layout, and clears them again on
 * unbind. Lookups fail with an exception if a view is missing or has the wrong type, and unbind
 * may be called only once per binding.
 */
package com.zalronix.jnb.ui.merchant;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class MerchantHomeActvitiy_ViewBinding implements Unbinder {
  private MerchantHomeActvitiy target;

  public MerchantHomeActvitiy_ViewBinding(MerchantHomeActvitiy target) {
    // Uses the window's decor view as the lookup root, so it covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantHomeActvitiy_ViewBinding(MerchantHomeActvitiy target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is absent or of
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  public void unbind() {
    MerchantHomeActvitiy target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wv = null;
  }
}
