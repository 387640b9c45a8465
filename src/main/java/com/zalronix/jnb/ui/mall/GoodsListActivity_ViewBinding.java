/*
 * Connects GoodsListActivity's @BindView fields to the views of its layout and sends clicks on six
 * views to its onViewClicked. The constructor looks up each id under the source view and casts it
 * to the field's type. It keeps the six clickable views in fields so that unbind can later remove
 * their listeners and clear every field it set on the target.
 */
package com.zalronix.jnb.ui.mall;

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

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Each of these fields holds one view that received a click listener; unbind uses them to remove
   * the listeners.
   */
  private View view7f080715;

  private View view7f080576;

  private View view7f0805d4;

  private View view7f0805cd;

  private View view7f080594;

  private View view7f0805d6;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the id is absent, naming both the field and
    // the click method that need the view.
    view = Utils.findRequiredView(source, R.id.search_finsh, "field 'searchFinsh' and method 'onViewClicked'");
    target.searchFinsh = Utils.castView(view, R.id.search_finsh, "field 'searchFinsh'", ImageView.class);
    view7f080715 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view7f080576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onViewClicked'");
    target.llSale = Utils.castView(view, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    view7f0805d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'ivArrow3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view7f0805cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or changed, with no click handling, are found and cast in one call
    // and are not kept for unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.llSwipe = Utils.findRequiredViewAsType(source, R.id.ll_swipe, "field 'llSwipe'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.ivArrow4 = Utils.findRequiredViewAsType(source, R.id.iv_arrow4, "field 'ivArrow4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_diamond, "field 'llDiamond' and method 'onViewClicked'");
    target.llDiamond = Utils.castView(view, R.id.ll_diamond, "field 'llDiamond'", LinearLayout.class);
    view7f080594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_search has no field on the target; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view7f0805d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance refuses reuse even though the local
    // copy is still needed below.
    this.target = null;

    target.searchFinsh = null;
    target.ivArrow1 = null;
    target.llAll = null;
    target.ivArrow2 = null;
    target.llSale = null;
    target.ivArrow3 = null;
    target.llPrice = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.llSwipe = null;
    target.tvAll = null;
    target.tvSale = null;
    target.tvPrice = null;
    target.tvDiamond = null;
    target.ivArrow4 = null;
    target.llDiamond = null;

    // Removing each listener drops the anonymous listener that refers to the activity, so the
    // views no longer hold the activity through it.
    view7f080715.setOnClickListener(null);
    view7f080715 = null;
    view7f080576.setOnClickListener(null);
    view7f080576 = null;
    view7f0805d4.setOnClickListener(null);
    view7f0805d4 = null;
    view7f0805cd.setOnClickListener(null);
    view7f0805cd = null;
    view7f080594.setOnClickListener(null);
    view7f080594 = null;
    view7f0805d6.setOnClickListener(null);
    view7f0805d6 = null;
  }
}
