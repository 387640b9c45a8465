/*
 * Wires TaskListFragment's annotated views and click handler. The constructor looks up each
 * required view in source and assigns it to the fragment, and unbind reverses that. tv_look_btn
 * and image_ad both forward clicks to target.onClick through DebouncingOnClickListener, which
 * drops rapid repeat clicks. The two clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class TaskListFragment_ViewBinding implements Unbinder {
  private TaskListFragment target;

  private View tvLookBtnView;
  private View imageAdView;

  public TaskListFragment_ViewBinding(final TaskListFragment target, View source) {
    this.target = target;

    View view;
    // A required view whose id is missing from the layout makes the lookup throw with the field
    // name in the message, so a layout mismatch surfaces at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tvNeed'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tvTaskNum'", TextView.class);
    // tv_look_btn is both a bound field and a click target, so it is found once, then cast and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_look_btn, "field 'tvLookBtn' and method 'onClick'");
    target.tvLookBtn = Utils.castView(view, R.id.tv_look_btn, "field 'tvLookBtn'", TextView.class);
    tvLookBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_ad, "method 'onClick'");
    imageAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskListFragment target = this.target;
    // Works only once: the target reference is cleared first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll = null;
    target.swipeLayout = null;
    target.tvName = null;
    target.tvPower = null;
    target.tvNeed = null;
    target.tvAll = null;
    target.tvTaskNum = null;
    target.tvLookBtn = null;

    tvLookBtnView.setOnClickListener(null);
    tvLookBtnView = null;
    imageAdView.setOnClickListener(null);
    imageAdView = null;
  }
}
