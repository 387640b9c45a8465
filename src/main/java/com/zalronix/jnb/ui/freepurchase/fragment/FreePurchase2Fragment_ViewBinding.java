/*
 * Finds the fragment's recycler and banner container in the given root view and stores them in the
 * fragment's fields. unbind sets both back to null and throws if it is called twice.
 */
package com.zalronix.jnb.ui.freepurchase.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class FreePurchase2Fragment_ViewBinding implements Unbinder {
  private FreePurchase2Fragment target;

  public FreePurchase2Fragment_ViewBinding(FreePurchase2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view is not of the requested
    // type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.cvAdsBanner = Utils.findRequiredViewAsType(source, R.id.cv_ads_banner, "field 'cvAdsBanner'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FreePurchase2Fragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.mRecycler = null;
    target.cvAdsBanner = null;
  }
}
