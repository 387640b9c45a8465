/*
 * Connects ModificationPhoneActivity's annotated fields to the views in its layout and sends
 * clicks on getCode, getNewsCode and the back arrow to its onClick. unbind undoes both and can run
 * only once per binding.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.PinEntryEditText;

public class ModificationPhoneActivity_ViewBinding implements Unbinder {
  private ModificationPhoneActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners; the back arrow has no field
   * in the activity, so this is its only reference.
   */
  private View getCodeView;

  private View getNewsCodeView;

  private View imgDefaultReturnView;

  /**
   * Searches the activity's whole window, starting at its decor view.
   */
  public ModificationPhoneActivity_ViewBinding(ModificationPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModificationPhoneActivity_ViewBinding(final ModificationPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in the message.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // getCode is looked up once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open two captchas.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPinEntry = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'txtPinEntry'", PinEntryEditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getNewsCode, "field 'getNewsCode' and method 'onClick'");
    target.getNewsCode = Utils.castView(view, R.id.getNewsCode, "field 'getNewsCode'", TextView.class);
    getNewsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtNewsEntry = Utils.findRequiredViewAsType(source, R.id.txt_news_entry, "field 'txtNewsEntry'", PinEntryEditText.class);
    target.llNewsCode = Utils.findRequiredViewAsType(source, R.id.ll_news_code, "field 'llNewsCode'", LinearLayout.class);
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
    ModificationPhoneActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvPhone = null;
    target.getCode = null;
    target.txtPinEntry = null;
    target.llCode = null;
    target.etPhone = null;
    target.getNewsCode = null;
    target.txtNewsEntry = null;
    target.llNewsCode = null;

    // Listeners are removed so the views stop referring to the activity after unbinding.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    getNewsCodeView.setOnClickListener(null);
    getNewsCodeView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
