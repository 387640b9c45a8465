/*
 * Wires ChangeAliPayActivity's annotated fields to views in its layout and routes clicks on the
 * back icon and the title-bar confirm text to onViewClicked. Views are looked up under the given
 * source, or under the window's decor view when the one-argument constructor is used. unbind
 * reverses all of this and may run only once.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class ChangeAliPayActivity_ViewBinding implements Unbinder {
  private ChangeAliPayActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's own fields are cleared.
   */
  private View txtDefaultSubView;

  private View imgDefaultReturnView;

  public ChangeAliPayActivity_ViewBinding(ChangeAliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAliPayActivity_ViewBinding(final ChangeAliPayActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout and the fields must stay in step.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onViewClicked'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    txtDefaultSubView = view;
    // Debounced: a second tap that arrives before the first has been handled is dropped, so a
    // double tap cannot send the confirm post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default_return, "field 'imgDefaultReturn' and method 'onViewClicked'");
    target.imgDefaultReturn = Utils.castView(view, R.id.img_default_return, "field 'imgDefaultReturn'", ImageView.class);
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeAliPayActivity target = this.target;
    // A second unbind fails fast here instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.txtDefaultSub = null;
    target.imgDefaultReturn = null;
    target.etNumber = null;

    txtDefaultSubView.setOnClickListener(null);
    txtDefaultSubView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
