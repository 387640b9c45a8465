/*
 * Wires `BindPhoneActivity`'s fields to views found by id and routes clicks on the get-code,
 * submit and back views to its `onClick`. The one-argument constructor uses the window's decor
 * view as the root for the lookups. `unbind` nulls the fields and detaches the three listeners;
 * calling it a second time throws `IllegalStateException`.
 */
package com.zalronix.jnb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept so `unbind` can detach the click listener even after the activity's matching field is
   * nulled; the back view has no activity field at all.
   */
  private View getCodeView;

  private View tvSubmitView;

  private View imageBlackView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Looked up once and used twice: cast into the `getCode` field and given the click listener.
    View view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    // `DebouncingOnClickListener` drops a click that follows another too quickly, so one tap
    // cannot trigger a second code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, with no field in the activity, so a missing view reports only the
    // method in its error.
    view = Utils.findRequiredView(source, R.id.image_black, "method 'onClick'");
    imageBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.getCode = null;
    target.etInvitationCode = null;
    target.tvSubmit = null;

    // Listeners are cleared before the view references are dropped, so the views stop calling into
    // the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imageBlackView.setOnClickListener(null);
    imageBlackView = null;
  }
}
