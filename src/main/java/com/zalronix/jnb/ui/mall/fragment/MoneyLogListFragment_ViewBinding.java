/*
 * Finds MoneyLogListFragment's refresh layout and recycler view by ID and assigns them to its
 * fields. unbind clears those fields and the stored target.
 */
package com.zalronix.jnb.ui.mall.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

/**
 * Binds MoneyLogListFragment's refresh layout and log list to fragment_money_log_list.
 */
public class MoneyLogListFragment_ViewBinding implements Unbinder {
  private MoneyLogListFragment target;

  public MoneyLogListFragment_ViewBinding(final MoneyLogListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks either ID or holds a view of another type.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoneyLogListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mRecyclerView = null;
  }
}
