/*
 * Connects PublicWelfarePoolsFragment to its layout. The constructor looks up each required view
 * in source and stores it in the fragment's matching field. For each of the ten clickable ids it
 * attaches a DebouncingOnClickListener that forwards the clicked view to target.onClick, which
 * then switches on the view id. Each clickable view is also kept in a private field so that unbind
 * can detach its listener later. unbind clears the fragment's fields and these references and may
 * run only once per binding.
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

public class PublicWelfarePoolsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; unbind uses the null value to detect a second call.
   */
  private PublicWelfarePoolsFragment target;

  /**
   * Each of these ten fields holds a view that has a click listener, only so that unbind can
   * remove it.
   */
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

  public PublicWelfarePoolsFragment_ViewBinding(final PublicWelfarePoolsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // source or the view has another type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'tvTotalUser'", TextView.class);
    target.tvTotalUser2 = Utils.findRequiredViewAsType(source, R.id.tv_total_user2, "field 'tvTotalUser2'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, kept
    // for unbind and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_status_text, "field 'tvStatusText' and method 'onClick'");
    target.tvStatusText = Utils.castView(view, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
    tvStatusTextView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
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
    target.ivApplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_apply_status, "field 'ivApplyStatus'", ImageView.class);
    // tv_more has no field in the fragment; it is looked up only to attach the click listener.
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
    // The apply row goes to the same onClick, where the status and next_day test decides whether
    // ApplyActivity opens.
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
    PublicWelfarePoolsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer points at the
    // fragment.
    this.target = null;

    // Nulling the fragment's fields stops it from keeping views once unbind has run.
    target.txtDefaultTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTotalUser = null;
    target.tvTotalUser2 = null;
    target.tvTotalMoney = null;
    target.tvStatusText = null;
    target.tvCreateDay = null;
    target.tvMyLike = null;
    target.mRecyclerView = null;
    target.rvImage = null;
    target.ivApplyStatus = null;

    // Each listener captures target, so it is removed from its view before that view reference is
    // dropped.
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
