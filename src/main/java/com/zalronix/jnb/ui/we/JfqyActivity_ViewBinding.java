/*
 * Binds JfqyActivity's six views from its layout into the activity's fields. Taps on three views
 * (the withdraw button, the return button and the all button) go to the activity's onClick, each
 * through a debouncing listener. tvWithdraw is both a field and a click source, so it is looked up
 * once and then cast. unbind clears the fields, detaches the three listeners and throws if it is
 * called a second time.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class JfqyActivity_ViewBinding implements Unbinder {
  private JfqyActivity target;

  /**
   * Each of these three fields keeps one click source so that unbind can detach its listener.
   */
  private View view7f080901;

  private View view7f080169;

  private View view7f0807c2;

  public JfqyActivity_ViewBinding(JfqyActivity target) {
    // With no explicit root, the views are looked up under the window's decor view, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JfqyActivity_ViewBinding(final JfqyActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    // castView checks the type of the view found above, so one lookup serves both the field and
    // the listener.
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view7f080901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDiamond = Utils.findRequiredViewAsType(source, R.id.et_diamond, "field 'etDiamond'", EditText.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tvRatio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    view7f0807c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JfqyActivity target = this.target;
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvDiamond = null;
    target.tvDesc = null;
    target.tvWithdraw = null;
    target.etDiamond = null;
    target.tvRatio = null;

    view7f080901.setOnClickListener(null);
    view7f080901 = null;
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
    view7f0807c2.setOnClickListener(null);
    view7f0807c2 = null;
  }
}
