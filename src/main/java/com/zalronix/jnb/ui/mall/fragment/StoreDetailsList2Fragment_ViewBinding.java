/*
 * Binds the fragment's views after its layout is inflated. It looks up each required view in the
 * root, stores it in the fragment's package-private fields, and sends clicks on the four tab
 * containers to the fragment's onClick. unbind reverses all of this and may run only once per
 * binding.
 */
package com.zalronix.jnb.ui.mall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class StoreDetailsList2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StoreDetailsList2Fragment target;

  /**
   * The tab container views are kept so unbind can detach their click listeners.
   */
  private View llAll;

  private View llSale;

  private View llPrice;

  private View llDiamond;

  public StoreDetailsList2Fragment_ViewBinding(final StoreDetailsList2Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'ivArrow3'", ImageView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.ivArrow4 = Utils.findRequiredViewAsType(source, R.id.iv_arrow4, "field 'ivArrow4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAll = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not flip
    // the sort direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onClick'");
    llSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    llPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diamond, "method 'onClick'");
    llDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailsList2Fragment target = this.target;
    // A second call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that outlive this binding.
    target.mRecyclerView = null;
    target.ll = null;
    target.swipeLayout = null;
    target.tvAll = null;
    target.ivArrow1 = null;
    target.tvSale = null;
    target.ivArrow2 = null;
    target.tvPrice = null;
    target.ivArrow3 = null;
    target.tvDiamond = null;
    target.ivArrow4 = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // closures.
    llAll.setOnClickListener(null);
    llAll = null;
    llSale.setOnClickListener(null);
    llSale = null;
    llPrice.setOnClickListener(null);
    llPrice = null;
    llDiamond.setOnClickListener(null);
    llDiamond = null;
  }
}
