/*
 * Connects MyFollowShopActivity's view fields and click handler to a view tree. The constructor
 * looks each view up by id in the source view and casts it into the matching activity field. It
 * also sends clicks on checkbox_all and tv_delete to the activity's onClick through a debouncing
 * listener. unbind must run once afterwards; it clears those fields and detaches both listeners.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class MyFollowShopActivity_ViewBinding implements Unbinder {
  private MyFollowShopActivity target;

  /**
   * Kept so unbind can remove the click listeners from these views.
   */
  private View checkBoxAllView;
  private View tvDeleteView;

  public MyFollowShopActivity_ViewBinding(MyFollowShopActivity target) {
    // Given only an activity, the window's decor view is the tree that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowShopActivity_ViewBinding(final MyFollowShopActivity target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming the field if the id is missing or has the
    // wrong type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.img_default_return, "field 'back'", ImageView.class);
    target.txtDefaultSub = Utils.findRequiredViewAsType(source, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // One lookup serves both the checkBoxAll field and its click listener.
    View view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkBoxAll' and method 'onClick'");
    target.checkBoxAll = Utils.castView(view, R.id.checkbox_all, "field 'checkBoxAll'", CheckBox.class);
    checkBoxAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowShopActivity target = this.target;
    // A second unbind throws, because the first one clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;
    target.back = null;
    target.txtDefaultSub = null;
    target.rlBottom = null;
    target.checkBoxAll = null;

    checkBoxAllView.setOnClickListener(null);
    checkBoxAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
