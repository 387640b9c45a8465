/*
 * Looks up the fragment's refresh layout and list in its inflated view, assigns them to its fields
 * and clears them again on unbind. findRequiredViewAsType throws if an id is missing or the view
 * has another type.
 */
package com.zalronix.jnb.ui.mall.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

/**
 * Binds StoreDetailsList1Fragment's refresh layout and goods list to
 * fragment_store_details_item1.
 */
public class StoreDetailsList1Fragment_ViewBinding implements Unbinder {
  private StoreDetailsList1Fragment target;

  public StoreDetailsList1Fragment_ViewBinding(final StoreDetailsList1Fragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreDetailsList1Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mRecyclerView = null;
  }
}
