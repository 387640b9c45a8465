/*
 * Sets the fragment's recycler view and swipe layout fields from views found in the given layout,
 * and clears them again on unbind. Each instance serves one fragment and can unbind only once.
 */
package com.zalronix.jnb.ui.mall.lottery.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class LotteryListFragment_ViewBinding implements Unbinder {
  private LotteryListFragment target;

  public LotteryListFragment_ViewBinding(LotteryListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or if the view there has another type, so any layout
    // change must keep both.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LotteryListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}
