/*
 * Binds every view field of the goods detail activity by id and clears them all on unbind. One
 * constructor uses the activity's decor view as the root and defers to the other, which looks up
 * each id. unbind may run only once and leaves the view fields null.
 */
package com.zalronix.jnb.ui.freepurchase;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.studyou.library.view.BannerLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.MyJzvdStd;

public class FreePurchaseDetailsActivity_ViewBinding implements Unbinder {
  private FreePurchaseDetailsActivity target;

  @UiThread
  public FreePurchaseDetailsActivity_ViewBinding(FreePurchaseDetailsActivity target) {
    // The decor view is the window's root, so ids are searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreePurchaseDetailsActivity_ViewBinding(FreePurchaseDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // the layout must contain all twenty ids with these types.
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mIvDiamond = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'mIvDiamond'", ImageView.class);
    target.mIvExperience = Utils.findRequiredViewAsType(source, R.id.iv_experience, "field 'mIvExperience'", ImageView.class);
    target.mTvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'mTvDiamond'", TextView.class);
    target.mTvSalesSum = Utils.findRequiredViewAsType(source, R.id.tv_sales_sum, "field 'mTvSalesSum'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'mTvSupplier'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mLlBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'mLlBanner'", LinearLayout.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    target.mJzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'mJzVideo'", MyJzvdStd.class);
    target.mSegment = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'mSegment'", SegmentTabLayout.class);
    target.mFlAdsBanner = Utils.findRequiredViewAsType(source, R.id.fl_ads_banner, "field 'mFlAdsBanner'", FrameLayout.class);
    target.mCvAds = Utils.findRequiredViewAsType(source, R.id.cv_ads, "field 'mCvAds'", CardView.class);
    // The web view is bound last, though it is declared among the fields above; lookup order does
    // not change the result.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreePurchaseDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any further unbind fails at the check above.
    this.target = null;

    // From here on every view field of the activity is null, so code running later, such as a late
    // network callback, must not touch these views.
    target.ivLove = null;
    target.mIvBack = null;
    target.mBanner = null;
    target.mIvDiamond = null;
    target.mIvExperience = null;
    target.mTvDiamond = null;
    target.mTvSalesSum = null;
    target.mTvOldPrice = null;
    target.mTvSupplier = null;
    target.mTvName = null;
    target.mTvRemark = null;
    target.mTvExchange = null;
    target.mIvShare = null;
    target.mLlBanner = null;
    target.mLlVideo = null;
    target.mJzVideo = null;
    target.mSegment = null;
    target.mFlAdsBanner = null;
    target.mCvAds = null;
    target.wv = null;
  }
}
