/*
 * Wires the auction detail screen to its layout. The constructor looks up each required view by
 * id, assigns it to the activity's fields and attaches click listeners. unbind later clears those
 * fields and detaches the listeners. The bid button and the back arrow both call the same
 * target.onClick, so that method must tell them apart by view id.
 */
package com.zalronix.jnb.ui.auction;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;

/**
 * Binds AuctionDetailActivity's detail views, bid input and tabs to activity_auction_detail; the
 * back arrow and the bid button call onClick.
 */
public class AuctionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first so that a second unbind throws
   * instead of clearing twice.
   */
  private AuctionDetailActivity target;

  /**
   * Held only so unbind can remove its click listener; the activity gets no field for the back
   * arrow.
   */
  private View imgDefaultReturnView;

  private View tvBidView;

  public AuctionDetailActivity_ViewBinding(AuctionDetailActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AuctionDetailActivity_ViewBinding(final AuctionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type, naming the field in the message. A layout change therefore fails here at bind time
    // rather than later as a null field.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvBidder = Utils.findRequiredViewAsType(source, R.id.tv_bidder, "field 'tvBidder'", TextView.class);
    target.tvBidCount = Utils.findRequiredViewAsType(source, R.id.tv_bid_count, "field 'tvBidCount'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // tv_bid is both a field and a click target: one lookup feeds the cast into tvBid, the
    // listener and tvBidView, which unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_bid, "field 'tvBid' and method 'onClick'");
    target.tvBid = Utils.castView(view, R.id.tv_bid, "field 'tvBid'", TextView.class);
    tvBidView = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier one is still
    // pending, so a quick double tap on bid reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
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
    AuctionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvStatus = null;
    target.tvDiamond = null;
    target.tvBidder = null;
    target.tvBidCount = null;
    target.tvReadCount = null;
    target.tvEndTime = null;
    target.wv = null;
    target.etPrice = null;
    target.tvBid = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing each listener lets the view drop the anonymous listener, which captured target and
    // would otherwise keep the activity reachable.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvBidView.setOnClickListener(null);
    tvBidView = null;
  }
}
