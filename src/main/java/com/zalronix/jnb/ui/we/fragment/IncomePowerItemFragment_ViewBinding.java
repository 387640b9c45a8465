/*
 * Binds IncomePowerItemFragment's recycler_view and ll views with ButterKnife. The constructor
 * throws if either id is missing or has the wrong type. unbind() clears both fields once and sets
 * target to null first, so a second call throws IllegalStateException.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class IncomePowerItemFragment_ViewBinding implements Unbinder {
  private IncomePowerItemFragment target;

  public IncomePowerItemFragment_ViewBinding(IncomePowerItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IncomePowerItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll = null;
  }
}
