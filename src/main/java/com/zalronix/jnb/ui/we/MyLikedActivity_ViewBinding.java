/*
 * Binds MyLikedActivity's title, score, level and list views from a root view. Clicks on the
 * return button and the tv_text link go to the activity's onClick, which switches on the view id.
 * unbind nulls those fields, detaches both listeners and may run only once.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class MyLikedActivity_ViewBinding implements Unbinder {
  private MyLikedActivity target;

  private View view7f080169;

  /**
   * Kept, like the field above, so unbind can remove the listener it set.
   */
  private View view7f0808c7;

  public MyLikedActivity_ViewBinding(MyLikedActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyLikedActivity_ViewBinding(final MyLikedActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is absent or the view is of another type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view7f080169 = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080169.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0808c7 = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
    view7f0808c7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLikedActivity target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvScore = null;
    target.tvLevel = null;
    target.mRecyclerView = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
    view7f0808c7.setOnClickListener(null);
    view7f0808c7 = null;
  }
}
