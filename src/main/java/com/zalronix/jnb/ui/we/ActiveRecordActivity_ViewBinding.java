/*
 * Binds ActiveRecordActivity's title, list and refresh-layout fields and its return button's click
 * to onClick, in the style of a ButterKnife binding. unbind clears these references and the
 * listener.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class ActiveRecordActivity_ViewBinding implements Unbinder {
  private ActiveRecordActivity target;

  private View imgDefaultReturnView;

  /**
   * Uses the window's decor view as the root when searching for the views.
   */
  public ActiveRecordActivity_ViewBinding(ActiveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveRecordActivity_ViewBinding(final ActiveRecordActivity target, View source) {
    this.target = target;

    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    // ButterKnife's findRequiredView throws if the id is missing from the layout. The debouncing
    // listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveRecordActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;

    // The listener is removed so the view no longer refers back to the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
