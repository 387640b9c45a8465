/*
 * Finds the experience screen's title, total text, swipe-refresh layout and recycler view and
 * writes them into the activity's fields. Only the back arrow gets a click listener, which calls
 * the no-argument onClick. unbind clears those four fields and the listener, and throws if run a
 * second time.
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

/**
 * Binds ExperienceRecordActivity's title, experience total and log list to
 * activity_experience_record; the back arrow calls onClick().
 */
public class ExperienceRecordActivity_ViewBinding implements Unbinder {
  private ExperienceRecordActivity target;

  private View imgDefaultReturnView;

  /**
   * Uses the window's decor view as the root, so the layout must be set before binding.
   */
  public ExperienceRecordActivity_ViewBinding(ExperienceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceRecordActivity_ViewBinding(final ExperienceRecordActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvAllExp = Utils.findRequiredViewAsType(source, R.id.tv_all_exp, "field 'tvAllExp'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // A missing id or a view of another type throws here, with the field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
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
    ExperienceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvAllExp = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;

    // Clearing the listener removes the anonymous class's hold on the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
