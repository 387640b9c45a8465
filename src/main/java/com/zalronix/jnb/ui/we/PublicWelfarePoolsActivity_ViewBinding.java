/*
 * Binds PublicWelfarePoolsActivity to its views. The constructor looks up each required id under a
 * root view, assigns the result to the activity's fields, and attaches a DebouncingOnClickListener
 * to eleven clickable ids, each forwarding to target.onClick. unbind reverses this by clearing the
 * fields and listeners, and a second call throws. The constructor must run after the layout is
 * set, and the activity's field names and click ids must match the lookups here.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class PublicWelfarePoolsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and that also marks the binding as cleared.
   */
  private PublicWelfarePoolsActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener, including ids such as tv_more
   * that have no field in the activity.
   */
  private View imgDefaultReturnView;
  private View tvStatusTextView;
  private View tvMyLikeView;
  private View tvMoreView;
  private View llShareView;
  private View llHelpLogView;
  private View llMyHelpView;
  private View llMoreNeedHelpView;
  private View llHelpTrackView;
  private View llApplyView;
  private View llPublicGoodsView;

  /**
   * Searches the window's decor view, so it only works once the activity's content view has been
   * set.
   */
  public PublicWelfarePoolsActivity_ViewBinding(PublicWelfarePoolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicWelfarePoolsActivity_ViewBinding(final PublicWelfarePoolsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class, and the
    // description string names the field in that message.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvNextDay = Utils.findRequiredViewAsType(source, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    View view;
    // Lookup and cast are split because the same View is both stored in a field and kept for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.img_default_return, "field 'imgDefaultReturn' and method 'onClick'");
    target.imgDefaultReturn = Utils.castView(view, R.id.img_default_return, "field 'imgDefaultReturn'", ImageView.class);
    imgDefaultReturnView = view;
    // A debouncing listener drops a click that arrives before the previous click's reset is posted
    // back, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivApplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_apply_status, "field 'ivApplyStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'tvTotalUser'", TextView.class);
    target.tvTotalUser2 = Utils.findRequiredViewAsType(source, R.id.tv_total_user2, "field 'tvTotalUser2'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_text, "field 'tvStatusText' and method 'onClick'");
    target.tvStatusText = Utils.castView(view, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
    tvStatusTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreateDay = Utils.findRequiredViewAsType(source, R.id.tv_create_day, "field 'tvCreateDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_like, "field 'tvMyLike' and method 'onClick'");
    target.tvMyLike = Utils.castView(view, R.id.tv_my_like, "field 'tvMyLike'", TextView.class);
    tvMyLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // tv_more has no matching field, so only the view lookup and listener are done.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_log, "method 'onClick'");
    llHelpLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_help, "method 'onClick'");
    llMyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_need_help, "method 'onClick'");
    llMoreNeedHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_track, "method 'onClick'");
    llHelpTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The apply click is forwarded like the rest; the eligibility check lives in target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onClick'");
    llApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_public_goods, "method 'onClick'");
    llPublicGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a repeat unbind fails on
    // the null check instead of clearing views twice.
    PublicWelfarePoolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.txtDefaultTitle = null;
    target.tvNextDay = null;
    target.ivIcon = null;
    target.imgDefaultReturn = null;
    target.ivApplyStatus = null;
    target.tvName = null;
    target.tvTotalUser = null;
    target.tvTotalUser2 = null;
    target.tvTotalMoney = null;
    target.tvStatusText = null;
    target.tvCreateDay = null;
    target.tvMyLike = null;
    target.mRecyclerView = null;
    target.rvImage = null;

    // Removing listeners keeps the views from holding callbacks that point back at the target.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvStatusTextView.setOnClickListener(null);
    tvStatusTextView = null;
    tvMyLikeView.setOnClickListener(null);
    tvMyLikeView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llHelpLogView.setOnClickListener(null);
    llHelpLogView = null;
    llMyHelpView.setOnClickListener(null);
    llMyHelpView = null;
    llMoreNeedHelpView.setOnClickListener(null);
    llMoreNeedHelpView = null;
    llHelpTrackView.setOnClickListener(null);
    llHelpTrackView = null;
    llApplyView.setOnClickListener(null);
    llApplyView = null;
    llPublicGoodsView.setOnClickListener(null);
    llPublicGoodsView = null;
  }
}
