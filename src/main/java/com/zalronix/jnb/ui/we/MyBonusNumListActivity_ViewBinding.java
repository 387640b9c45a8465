/*
 * Looks up the activity's title text and list views in the given root view and stores them in the
 * activity's fields. It also routes clicks on the return button to the activity's onClick. unbind
 * clears all of these and may run only once.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class MyBonusNumListActivity_ViewBinding implements Unbinder {
  private MyBonusNumListActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View view7f080169;

  public MyBonusNumListActivity_ViewBinding(MyBonusNumListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyBonusNumListActivity_ViewBinding(final MyBonusNumListActivity target, View source) {
    this.target = target;

    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view7f080169 = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    // The debouncing listener drops clicks that follow too closely on a previous one.
    view7f080169.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBonusNumListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
