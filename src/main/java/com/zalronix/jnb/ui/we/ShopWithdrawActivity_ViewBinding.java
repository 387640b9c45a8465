/*
 * Binds ShopWithdrawActivity's views and clicks. The constructor looks up each required view by
 * id, assigns the four widget fields, and routes clicks on the back, withdraw-all and withdraw
 * views to the target's onClick through DebouncingOnClickListener. unbind() reverses this by
 * clearing the fields and listeners, and a second call throws.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class ShopWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() sets it to null, which is how a repeated unbind is detected.
   */
  private ShopWithdrawActivity target;

  /**
   * The three click views are kept only so that unbind() can detach their listeners.
   */
  private View viewImgDefaultReturn;

  private View viewTvAllWithdraw;

  private View viewTvWithdraw;

  public ShopWithdrawActivity_ViewBinding(ShopWithdrawActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopWithdrawActivity_ViewBinding(final ShopWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or has the
    // wrong type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    viewImgDefaultReturn = view;
    // Each click view shares the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onClick'");
    viewTvAllWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    viewTvWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopWithdrawActivity target = this.target;
    // Guards against a double unbind, since the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvAccount = null;
    target.etMoney = null;
    target.tvMoney = null;

    viewImgDefaultReturn.setOnClickListener(null);
    viewImgDefaultReturn = null;
    viewTvAllWithdraw.setOnClickListener(null);
    viewTvAllWithdraw = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
  }
}
