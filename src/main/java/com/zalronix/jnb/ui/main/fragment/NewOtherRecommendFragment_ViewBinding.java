/*
 * Connects a NewOtherRecommendFragment to its inflated layout. The constructor looks up fourteen
 * views by id and stores them in the fragment's fields. It also attaches click listeners to six
 * views, and all six forward to the fragment's single onClick method. The views that carry
 * listeners are also kept here, so unbind can detach those listeners and clear every fragment
 * field the constructor set. unbind may run only once.
 */
package com.zalronix.jnb.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.studyou.library.view.BannerLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.jnb.R;

public class NewOtherRecommendFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewOtherRecommendFragment target;

  /**
   * The fragment has no fields for the five ll_ views, so these references are how unbind reaches
   * them to remove listeners. tvMore is kept too, because unbind nulls the fragment's copy before
   * clearing listeners.
   */
  private View viewTvMore;

  private View viewLlAll;

  private View viewLlSale;

  private View viewLlPrice;

  private View viewLlDiamond;

  private View viewLlShop;

  public NewOtherRecommendFragment_ViewBinding(final NewOtherRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type. A layout change therefore fails here, not later as a
    // null.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'ivArrow3'", ImageView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    // tv_more is both a field and a click source. It is found once as a plain View, cast for the
    // field, and reused for the listener; the description string names both uses for the error
    // message.
    View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click is
    // processed. onClick receives the clicked view, which is how the single handler tells the six
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrow4 = Utils.findRequiredViewAsType(source, R.id.iv_arrow4, "field 'ivArrow4'", ImageView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    // The ll_ containers are only click sources, so findRequiredView is enough and no cast is
    // made. The local variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onClick'");
    viewLlSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diamond, "method 'onClick'");
    viewLlDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
    viewLlShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewOtherRecommendFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.banner = null;
    target.rvMenu = null;
    target.mRecyclerView = null;
    target.tvAll = null;
    target.ivArrow1 = null;
    target.tvSale = null;
    target.ivArrow2 = null;
    target.tvPrice = null;
    target.ivArrow3 = null;
    target.tvDiamond = null;
    target.tvMore = null;
    target.ivArrow4 = null;
    target.layoutEmpty = null;

    // Each anonymous listener captures the fragment, so a listener left attached would keep the
    // fragment reachable from its view.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlSale.setOnClickListener(null);
    viewLlSale = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewLlDiamond.setOnClickListener(null);
    viewLlDiamond = null;
    viewLlShop.setOnClickListener(null);
    viewLlShop = null;
  }
}
