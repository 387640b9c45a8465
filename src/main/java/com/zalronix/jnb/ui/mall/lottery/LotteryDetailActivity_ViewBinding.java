/*
 * Binds each annotated view field of LotteryDetailActivity to its view and clears the fields
 * again. The constructor looks up every id in the source view, checks it against the field's
 * declared type and assigns it. unbind sets the same fields to null, so bind and unbind must be
 * paired one to one for each instance.
 */
package com.zalronix.jnb.ui.mall.lottery;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.studyou.library.view.BannerLayout;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.zalronix.jnb.R;

/**
 * Holds the activity between binding and unbinding. A null target marks an instance that has
 * already been unbound.
 */
public class LotteryDetailActivity_ViewBinding implements Unbinder {
  private LotteryDetailActivity target;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * set when this runs. Otherwise the required lookups find nothing.
   */
  public LotteryDetailActivity_ViewBinding(LotteryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent from source or its view has a different type,
   * and the quoted field name goes into that error. A layout edit that drops or retypes one of
   * these views therefore fails here, not later in the activity.
   */
  public LotteryDetailActivity_ViewBinding(LotteryDetailActivity target, View source) {
    this.target = target;

    // Each assignment pairs an id with the field of the same name in the activity. Adding a view
    // field there needs a matching line here and in unbind.
    target.mImgDefaultReturn = Utils.findRequiredViewAsType(source, R.id.img_default_return, "field 'mImgDefaultReturn'", ImageView.class);
    target.mTxtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'mTxtDefaultTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'mTvSupport'", RadiusTextView.class);
    target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
    target.mTvMoreJoin = Utils.findRequiredViewAsType(source, R.id.tv_more_join, "field 'mTvMoreJoin'", TextView.class);
    target.mRvJoin = Utils.findRequiredViewAsType(source, R.id.rv_join, "field 'mRvJoin'", RecyclerView.class);
    target.mCvAds = Utils.findRequiredViewAsType(source, R.id.cv_ads, "field 'mCvAds'", CardView.class);
    target.mIvJoin = Utils.findRequiredViewAsType(source, R.id.iv_join, "field 'mIvJoin'", ImageView.class);
    target.mRlWaitOpen = Utils.findRequiredViewAsType(source, R.id.rl_wait_open, "field 'mRlWaitOpen'", RelativeLayout.class);
    target.mRlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
    target.mIvWaitOpen = Utils.findRequiredViewAsType(source, R.id.iv_wait_open, "field 'mIvWaitOpen'", ImageView.class);
    target.mIvWaitOpen2 = Utils.findRequiredViewAsType(source, R.id.iv_wait_open_2, "field 'mIvWaitOpen2'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvShare2 = Utils.findRequiredViewAsType(source, R.id.iv_share_2, "field 'mIvShare2'", ImageView.class);
    target.mLlWinResult = Utils.findRequiredViewAsType(source, R.id.ll_win_result, "field 'mLlWinResult'", RadiusLinearLayout.class);
    target.mTvWinResult = Utils.findRequiredViewAsType(source, R.id.tv_win_result, "field 'mTvWinResult'", TextView.class);
    target.mBtnSubmitAddress = Utils.findRequiredViewAsType(source, R.id.btn_submit_address, "field 'mBtnSubmitAddress'", Button.class);
    target.mTvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'mTvShow'", RadiusTextView.class);
    target.mRvWinners = Utils.findRequiredViewAsType(source, R.id.rv_winners, "field 'mRvWinners'", RecyclerView.class);
    target.mTvMoreWinners = Utils.findRequiredViewAsType(source, R.id.tv_more_winners, "field 'mTvMoreWinners'", TextView.class);
    target.mTvMoreLottery = Utils.findRequiredViewAsType(source, R.id.tv_more_lottery, "field 'mTvMoreLottery'", RadiusTextView.class);
    target.mLlWinResultSubmit = Utils.findRequiredViewAsType(source, R.id.ll_win_result_submit, "field 'mLlWinResultSubmit'", LinearLayout.class);
    target.mTvNoInterest = Utils.findRequiredViewAsType(source, R.id.tv_no_interest, "field 'mTvNoInterest'", TextView.class);
    target.mFlAdsBanner = Utils.findRequiredViewAsType(source, R.id.fl_ads_banner, "field 'mFlAdsBanner'", FrameLayout.class);
    // The two WebViews are bound here so that refreshDetail can load the notice and content HTML
    // into them.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.wvGz = Utils.findRequiredViewAsType(source, R.id.wv_gz, "field 'wvGz'", WebView.class);
  }

  /**
   * The target is cleared before the fields, so a second call throws IllegalStateException instead
   * of silently running twice.
   */
  @Override
  public void unbind() {
    LotteryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 29 fields bound in the constructor. Any activity code that runs after unbind
    // sees null views and must not touch them.
    target.mImgDefaultReturn = null;
    target.mTxtDefaultTitle = null;
    target.mBanner = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvSupport = null;
    target.mTvJoinCount = null;
    target.mTvMoreJoin = null;
    target.mRvJoin = null;
    target.mCvAds = null;
    target.mIvJoin = null;
    target.mRlWaitOpen = null;
    target.mRlShare = null;
    target.mIvWaitOpen = null;
    target.mIvWaitOpen2 = null;
    target.mIvShare = null;
    target.mIvShare2 = null;
    target.mLlWinResult = null;
    target.mTvWinResult = null;
    target.mBtnSubmitAddress = null;
    target.mTvShow = null;
    target.mRvWinners = null;
    target.mTvMoreWinners = null;
    target.mTvMoreLottery = null;
    target.mLlWinResultSubmit = null;
    target.mTvNoInterest = null;
    target.mFlAdsBanner = null;
    target.wv = null;
    target.wvGz = null;
  }
}
