/*
 * Connects TransferActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the return and withdraw views to its onClick. Every lookup is required, so a
 * layout lacking any of these ids fails while this object is being constructed. unbind undoes the
 * work: it nulls every bound field and removes both click listeners. A second call throws because
 * target is already null.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class TransferActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; its being null is what marks the bindings as already cleared.
   */
  private TransferActivity target;

  /**
   * These references exist only so unbind can detach the listeners it set.
   */
  private View tvWithdrawView;
  private View imgDefaultReturnView;

  public TransferActivity_ViewBinding(TransferActivity target) {
    // The decor view is used as the source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvActiveScore = Utils.findRequiredViewAsType(source, R.id.tv_active_score, "field 'tvActiveScore'", TextView.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tvRatio'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    // The withdraw view is looked up once as a plain View and then cast, so the field and the
    // click listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // Taps on this view reach onClick through DebouncingOnClickListener. The clicked view is
    // passed on, so the switch in onClick can tell the withdraw view from the return view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDiamond = Utils.findRequiredViewAsType(source, R.id.et_diamond, "field 'etDiamond'", EditText.class);
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The return view has no field on the activity; only its listener is bound.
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
    TransferActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvDiamond = null;
    target.tvActiveScore = null;
    target.tvRatio = null;
    target.tvDesc = null;
    target.tvWithdraw = null;
    target.etDiamond = null;
    target.etUserId = null;
    target.mRecyclerView = null;

    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
