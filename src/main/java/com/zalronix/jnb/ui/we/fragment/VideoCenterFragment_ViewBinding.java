/*
 * Binds VideoCenterFragment's recycler and swipe layout from the inflated view by id, and clears
 * them in unbind. unbind drops the target reference first, so a second call throws
 * IllegalStateException rather than running again.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class VideoCenterFragment_ViewBinding implements Unbinder {
  private VideoCenterFragment target;

  public VideoCenterFragment_ViewBinding(VideoCenterFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}
