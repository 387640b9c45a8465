/*
 * Connects PublicGoodsActivity's title, grid RecyclerView and ad-banner container fields and its
 * return button to a root view, defaulting to the window's decor view; unbind reverses this and
 * may run only once.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class PublicGoodsActivity_ViewBinding implements Unbinder {
  private PublicGoodsActivity target;

  /**
   * Return-button view, kept so unbind can detach its listener.
   */
  private View view2131231081;

  public PublicGoodsActivity_ViewBinding(PublicGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicGoodsActivity_ViewBinding(final PublicGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // The banner is looked up as a plain ViewGroup, matching the field type, so the layout may use
    // any ViewGroup subclass there.
    target.cvAdsBanner = Utils.findRequiredViewAsType(source, R.id.cv_ads_banner, "field 'cvAdsBanner'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view2131231081 = view;
    // The debounced listener limits rapid repeated taps before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicGoodsActivity target = this.target;
    // Thrown on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecycler = null;
    target.cvAdsBanner = null;

    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
