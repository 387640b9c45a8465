/*
 * Fills the fragment's two view fields by looking up their ids under the given root view, and
 * clears them again on `unbind`. `unbind` works once; after it `target` is null, so a second call
 * throws `IllegalStateException`.
 */
package com.zalronix.jnb.ui.freepurchase.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class FreePurchaseFragment_ViewBinding implements Unbinder {
  private FreePurchaseFragment target;

  public FreePurchaseFragment_ViewBinding(FreePurchaseFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with a message naming the field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.cvAdsBanner = Utils.findRequiredViewAsType(source, R.id.cv_ads_banner, "field 'cvAdsBanner'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FreePurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.cvAdsBanner = null;
  }
}
