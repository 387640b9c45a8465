/*
 * Links NationalRankingActivity to its layout. The constructor finds the title, list and refresh
 * views by id, stores them in the activity's fields, and sends clicks on the return image to
 * onClick. unbind undoes all of this and may run only once.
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

public class NationalRankingActivity_ViewBinding implements Unbinder {
  private NationalRankingActivity target;

  /**
   * Kept so that unbind can take the click listener off this view.
   */
  private View view7f080169;

  public NationalRankingActivity_ViewBinding(NationalRankingActivity target) {
    // This form searches the activity's window decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NationalRankingActivity_ViewBinding(final NationalRankingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080169 = view;
    // DebouncingOnClickListener ignores repeated clicks until it re-enables itself, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NationalRankingActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
