/*
 * Finds SignActivity's views by id, assigns its TextView fields, and attaches a debouncing click
 * listener to each click target that forwards to the activity's single onClick. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * unbind reverses the work once: it clears the activity's fields, removes every listener and drops
 * its own references.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses the null state to detect a second call.
   */
  private SignActivity target;

  /**
   * Click targets are kept so that unbind can remove their listeners later.
   */
  private View tvEarnAdsVideoView;

  private View tvVideoListView;

  private View tvEntertainmentView;

  private View imgDefaultReturnView;

  private View llRecordView;

  private View tvSignUpView;

  private View tvShopView;

  private View llActiveView;

  private View tvPyView;

  public SignActivity_ViewBinding(SignActivity target) {
    // The decor view is searched, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or has the
    // wrong type, instead of leaving a null field.
    target.mTxtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'mTxtDefaultTitle'", TextView.class);
    target.mTvTodayExp = Utils.findRequiredViewAsType(source, R.id.tv_today_exp, "field 'mTvTodayExp'", TextView.class);
    target.mTvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'mTvExp'", TextView.class);
    target.mTvActiveValue = Utils.findRequiredViewAsType(source, R.id.tv_active_value, "field 'mTvActiveValue'", TextView.class);
    target.mTvAdsVideosCount = Utils.findRequiredViewAsType(source, R.id.tv_ads_videos_count, "field 'mTvAdsVideosCount'", TextView.class);
    target.mTvAdsVideosInfo = Utils.findRequiredViewAsType(source, R.id.tv_ads_videos_info, "field 'mTvAdsVideosInfo'", TextView.class);
    target.mTvAdsVideosListInfo = Utils.findRequiredViewAsType(source, R.id.tv_ads_videos_list_info, "field 'mTvAdsVideosListInfo'", TextView.class);
    target.mTvAdsVideosListCount = Utils.findRequiredViewAsType(source, R.id.tv_ads_video_list_count, "field 'mTvAdsVideosListCount'", TextView.class);
    target.mTvAdsNewListCount = Utils.findRequiredViewAsType(source, R.id.tv_ads_new_list_count, "field 'mTvAdsNewListCount'", TextView.class);
    target.tvAdsNewListInfo = Utils.findRequiredViewAsType(source, R.id.tv_ads_new_list_info, "field 'tvAdsNewListInfo'", TextView.class);
    // Views that are both a field and a click target are found once, cast for the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_earn_ads_video, "field 'tvEarnAdsVideo' and method 'onClick'");
    target.tvEarnAdsVideo = Utils.castView(view, R.id.tv_earn_ads_video, "field 'tvEarnAdsVideo'", TextView.class);
    tvEarnAdsVideoView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
    // thread. Every listener forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChallengeAward = Utils.findRequiredViewAsType(source, R.id.tv_challenge_award, "field 'tvChallengeAward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_list, "field 'tvVideoList' and method 'onClick'");
    target.tvVideoList = Utils.castView(view, R.id.tv_video_list, "field 'tvVideoList'", TextView.class);
    tvVideoListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entertainment, "field 'tvEntertainment' and method 'onClick'");
    target.tvEntertainment = Utils.castView(view, R.id.tv_entertainment, "field 'tvEntertainment'", TextView.class);
    tvEntertainmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views such as this one are never assigned to the activity; they are referenced
    // here only so their listeners can be cleared later.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onClick'");
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onClick'");
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_active, "method 'onClick'");
    llActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_py, "method 'onClick'");
    tvPyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Once these fields are nulled, activity code that touches them after unbind throws
    // NullPointerException.
    target.mTxtDefaultTitle = null;
    target.mTvTodayExp = null;
    target.mTvExp = null;
    target.mTvActiveValue = null;
    target.mTvAdsVideosCount = null;
    target.mTvAdsVideosInfo = null;
    target.mTvAdsVideosListInfo = null;
    target.mTvAdsVideosListCount = null;
    target.mTvAdsNewListCount = null;
    target.tvAdsNewListInfo = null;
    target.tvEarnAdsVideo = null;
    target.tvChallengeAward = null;
    target.tvVideoList = null;
    target.tvEntertainment = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    tvEarnAdsVideoView.setOnClickListener(null);
    tvEarnAdsVideoView = null;
    tvVideoListView.setOnClickListener(null);
    tvVideoListView = null;
    tvEntertainmentView.setOnClickListener(null);
    tvEntertainmentView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    llActiveView.setOnClickListener(null);
    llActiveView = null;
    tvPyView.setOnClickListener(null);
    tvPyView = null;
  }
}
