/*
 * Assigns the diamond-log tab's list and container views to its fields, and nulls them on unbind.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class IncomeDiamondsItemFragment_ViewBinding implements Unbinder {
  private IncomeDiamondsItemFragment target;

  public IncomeDiamondsItemFragment_ViewBinding(IncomeDiamondsItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IncomeDiamondsItemFragment target = this.target;
    // Throws if the bindings were already cleared, so a second `unbind` fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll = null;
  }
}
