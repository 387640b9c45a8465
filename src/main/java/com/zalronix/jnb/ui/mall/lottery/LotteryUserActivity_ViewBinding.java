/*
 * Assigns LotteryUserActivity's title, refresh layout and list fields from its layout, routes
 * back-arrow taps to onClick, and unbind clears them. The single-argument constructor uses the
 * window's decor view as the search root. Each required lookup throws if its id is missing or has
 * another view type.
 */
package com.zalronix.jnb.ui.mall.lottery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

/**
 * Binds LotteryUserActivity's title and list to activity_lottery_user; the back arrow calls
 * onClick().
 */
public class LotteryUserActivity_ViewBinding implements Unbinder {
  private LotteryUserActivity target;

  private View imgDefaultReturnView;

  public LotteryUserActivity_ViewBinding(LotteryUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LotteryUserActivity_ViewBinding(final LotteryUserActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    // Debounced: repeat taps that come before the main thread re-enables the listener are ignored,
    // so a burst of taps finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LotteryUserActivity target = this.target;
    // Unbinding twice throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;

    // Removing the listener drops the activity reference that the back arrow's listener captured.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
