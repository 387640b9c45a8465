/*
 * Connects ChangePasswordActivity's annotated views, found under the given source or the window's
 * decor view, and sends clicks on getCode and on the back icon to onClick. The back icon gets only
 * a listener, because the activity has no field for it. unbind clears every field and both
 * listeners, and it throws if called a second time.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.PinEntryEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Remembered so unbind can remove its click listener after the target has been released.
   */
  private View getCodeView;

  private View imgDefaultReturnView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    // Debounced, so one quick double tap cannot run showTCaptchaDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.txtPinEntry = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'txtPinEntry'", PinEntryEditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.txtPinPassword = Utils.findRequiredViewAsType(source, R.id.txt_pin_password, "field 'txtPinPassword'", PinEntryEditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.txtTowPassword = Utils.findRequiredViewAsType(source, R.id.txt_tow_password, "field 'txtTowPassword'", PinEntryEditText.class);
    target.llTowPassword = Utils.findRequiredViewAsType(source, R.id.ll_tow_password, "field 'llTowPassword'", LinearLayout.class);
    // Found but never cast or stored on the target; the description names only the method because
    // no field exists for it.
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
    ChangePasswordActivity target = this.target;
    // Clearing the target first is what makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.getCode = null;
    target.tvPhone = null;
    target.txtPinEntry = null;
    target.llCode = null;
    target.txtPinPassword = null;
    target.llPassword = null;
    target.txtTowPassword = null;
    target.llTowPassword = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
