/*
 * ButterKnife-style view binding for MyShopActivity, rooted at a given view. The constructor looks
 * up each bound field by id; a missing view or wrong type makes the lookup fail instead of leaving
 * the field null. It also routes six clickable ids to target.onClick through debouncing listeners,
 * so rapid repeated taps are dropped. The clicked views are kept in fields so that unbind can
 * detach their listeners. unbind nulls every bound field on the target and can run only once.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class MyShopActivity_ViewBinding implements Unbinder {
  private MyShopActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener; none is
   * read anywhere else.
   */
  private View view7f080905;

  private View view7f0808d9;

  private View view7f0806df;

  private View view7f080856;

  private View view7f0805dc;

  private View view7f0806cd;

  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.img_default_return, "field 'back'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShopMsg = Utils.findRequiredViewAsType(source, R.id.tv_shop_msg, "field 'tvShopMsg'", TextView.class);
    target.tvExpiredAt = Utils.findRequiredViewAsType(source, R.id.tv_expired_at, "field 'tvExpiredAt'", TextView.class);
    target.tvTotalAcount = Utils.findRequiredViewAsType(source, R.id.tv_total_acount, "field 'tvTotalAcount'", TextView.class);
    target.tvActiveAcount = Utils.findRequiredViewAsType(source, R.id.tv_active_acount, "field 'tvActiveAcount'", TextView.class);
    target.tvFrozenAcount = Utils.findRequiredViewAsType(source, R.id.tv_frozen_acount, "field 'tvFrozenAcount'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.tvDeliverOrder = Utils.findRequiredViewAsType(source, R.id.tv_deliver_order, "field 'tvDeliverOrder'", TextView.class);
    // tv_today is both a bound field and a click target. One lookup serves both: findRequiredView,
    // then castView to TextView.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view7f0808d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onClick'");
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    view7f080905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivLogo'", ImageView.class);
    // The next four ids only receive clicks, so none is assigned to a field on the target.
    view = Utils.findRequiredView(source, R.id.ll_shop_goon, "method 'onClick'");
    view7f0805dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expired_at, "method 'onClick'");
    view7f0806cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'onClick'");
    view7f0806df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onClick'");
    view7f080856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShopActivity target = this.target;
    // A second call throws, because the first call set `target` to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.txtTitle = null;
    target.mRecyclerView = null;
    target.tvName = null;
    target.tvShopMsg = null;
    target.tvExpiredAt = null;
    target.tvTotalAcount = null;
    target.tvActiveAcount = null;
    target.tvFrozenAcount = null;
    target.tvTotalOrder = null;
    target.tvDeliverOrder = null;
    target.tvToday = null;
    target.tvYesterday = null;
    target.ivLogo = null;

    // Clearing the listeners removes the views' references to the listeners, which each refer to
    // the target activity.
    view7f0808d9.setOnClickListener(null);
    view7f0808d9 = null;
    view7f080905.setOnClickListener(null);
    view7f080905 = null;
    view7f0805dc.setOnClickListener(null);
    view7f0805dc = null;
    view7f0806cd.setOnClickListener(null);
    view7f0806cd = null;
    view7f0806df.setOnClickListener(null);
    view7f0806df = null;
    view7f080856.setOnClickListener(null);
    view7f080856 = null;
  }
}
