/*
 * Binds the rule fragment's web view from its root view and releases it again on unbind.
 */
package com.zalronix.jnb.ui.auction.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class AuctionRuleFragment_ViewBinding implements Unbinder {
  private AuctionRuleFragment target;

  @UiThread
  public AuctionRuleFragment_ViewBinding(AuctionRuleFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a WebView.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionRuleFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
