/*
 * Connects ChangePwdActivity to its layout. Each annotated view is looked up by id, cast and
 * stored in the activity. Clicks on the submit and back views are routed to onClick through
 * debounced listeners. unbind reverses all of this and may run only once.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Holds the tv_submit view so unbind can remove its listener.
   */
  private View view2131232953;

  /**
   * Holds the img_default_return view, which has no field in the activity and only routes clicks.
   */
  private View view2131231081;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'mTxtDefaultTitle'", TextView.class);
    // tv_submit is both a field and a click target, so it is found once and then cast. A missing
    // id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131232953 = view;
    // DebouncingOnClickListener drops rapid repeat taps, which also keeps a burst of taps from
    // sending several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDefaultTitle = null;
    target.tvSubmit = null;
    target.etOldPwd = null;
    target.etPwd1 = null;
    target.etPwd2 = null;

    // Clearing the listeners drops their references to the activity.
    view2131232953.setOnClickListener(null);
    view2131232953 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
