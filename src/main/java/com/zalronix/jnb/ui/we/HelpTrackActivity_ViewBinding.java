/*
 * Connects HelpTrackActivity to its layout. It finds the title, the finished-count text and the
 * grid, stores them in the activity, and routes debounced clicks on the return image to onClick.
 * unbind clears them and can succeed only once.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class HelpTrackActivity_ViewBinding implements Unbinder {
  private HelpTrackActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View imgDefaultReturnView;

  public HelpTrackActivity_ViewBinding(HelpTrackActivity target) {
    // Uses the decor view as the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HelpTrackActivity_ViewBinding(final HelpTrackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvTotalFinish = Utils.findRequiredViewAsType(source, R.id.tv_total_finish, "field 'tvTotalFinish'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpTrackActivity target = this.target;
    // Throws on a repeat call, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvTotalFinish = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the activity captured by the anonymous listener.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
