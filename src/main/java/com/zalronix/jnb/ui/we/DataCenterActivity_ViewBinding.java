/*
 * Connects DataCenterActivity's annotated fields and click handler to real views: the constructor
 * looks up each required view by ID in the source view, assigns it to the activity and wires the
 * return image to onClick, and unbind later clears all of those references.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class DataCenterActivity_ViewBinding implements Unbinder {
  private DataCenterActivity target;

  private View imgDefaultReturnView;

  public DataCenterActivity_ViewBinding(DataCenterActivity target) {
    // With no source given, the activity window's decor view is searched, so the views must
    // already be in the window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public DataCenterActivity_ViewBinding(final DataCenterActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvYDiamond = Utils.findRequiredViewAsType(source, R.id.tv_y_diamond, "field 'tvYDiamond'", TextView.class);
    target.tvTodayDiamond = Utils.findRequiredViewAsType(source, R.id.tv_today_diamond, "field 'tvTodayDiamond'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The view is kept in a field so that unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DataCenterActivity target = this.target;
    // A second unbind call throws rather than doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvDiamond = null;
    target.tvYDiamond = null;
    target.tvTodayDiamond = null;
    target.tvMoney = null;
    target.tvCount = null;

    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
