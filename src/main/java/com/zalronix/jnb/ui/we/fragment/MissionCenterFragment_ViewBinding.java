/*
 * Binds MissionCenterFragment's recycler_view, ll and swipeLayout views with ButterKnife. The
 * constructor throws if any id is missing or has the wrong type. unbind() nulls all three fields
 * once. Because target is cleared first, a second call throws IllegalStateException, and the
 * fragment's null check on swipeLayout relies on this clearing.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class MissionCenterFragment_ViewBinding implements Unbinder {
  private MissionCenterFragment target;

  public MissionCenterFragment_ViewBinding(MissionCenterFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MissionCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll = null;
    target.swipeLayout = null;
  }
}
