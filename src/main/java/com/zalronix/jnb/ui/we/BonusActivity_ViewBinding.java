/*
 * Connects BonusActivity to its layout. The constructor finds each required view by id inside a
 * source view, casts it and stores it in the activity's fields, and gives seven clickable views a
 * DebouncingOnClickListener that forwards to the activity's onClick. Views used only for clicks
 * are kept in this object's own fields so that unbind can later detach their listeners. unbind may
 * run only once: it clears the target reference first, then nulls every bound field on the
 * activity, then removes each listener.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.VerticalScrollTextView;

public class BonusActivity_ViewBinding implements Unbinder {
  private BonusActivity target;

  private View tvAddView;
  private View tvZsView;
  private View imgDefaultReturnView;
  private View txtDefaultSubView;
  private View tvZzView;
  private View llMyNumView;
  private View tvWinView;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window.
   */
  public BonusActivity_ViewBinding(BonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing or has the wrong type, and the quoted
   * description names the field in the message. A layout that drops one of these ids therefore
   * fails here, at bind time.
   */
  public BonusActivity_ViewBinding(final BonusActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvUserFee = Utils.findRequiredViewAsType(source, R.id.tv_user_fee, "field 'tvUserFee'", TextView.class);
    target.tvTodayFee = Utils.findRequiredViewAsType(source, R.id.tv_today_fee, "field 'tvTodayFee'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    target.tvAdsMoney = Utils.findRequiredViewAsType(source, R.id.tv_ads_money, "field 'tvAdsMoney'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    // tv_add is both a field and a click target, so it is found once as a plain View, cast for the
    // field and kept in tvAddView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same target.onClick, which chooses its
        // action by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.tvWinTitle = Utils.findRequiredViewAsType(source, R.id.tv_win_title, "field 'tvWinTitle'", TextView.class);
    target.tvWinMoney = Utils.findRequiredViewAsType(source, R.id.tv_win_money, "field 'tvWinMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zs, "field 'tvZs' and method 'onClick'");
    target.tvZs = Utils.castView(view, R.id.tv_zs, "field 'tvZs'", TextView.class);
    tvZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", VerticalScrollTextView.class);
    target.llWin = Utils.findRequiredViewAsType(source, R.id.ll_win, "field 'llWin'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The return, rule, transfer, my-shares and win views have no field on the activity, so only
    // this object holds them.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "method 'onClick'");
    txtDefaultSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zz, "method 'onClick'");
    tvZzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_num, "method 'onClick'");
    llMyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win, "method 'onClick'");
    tvWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BonusActivity target = this.target;
    // target is cleared before anything else, so a second call to unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvUserFee = null;
    target.tvTodayFee = null;
    target.tvTotalFee = null;
    target.tvSaleMoney = null;
    target.tvAdsMoney = null;
    target.tvTotalNum = null;
    target.tvUserNum = null;
    target.tvAdd = null;
    target.tvWinTitle = null;
    target.tvWinMoney = null;
    target.tvZs = null;
    target.mRecyclerView = null;
    target.stvNotice = null;
    target.llWin = null;
    target.swipeLayout = null;

    // Removing the listeners stops these views from calling onClick on the activity after bindings
    // are cleared.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvZsView.setOnClickListener(null);
    tvZsView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    txtDefaultSubView.setOnClickListener(null);
    txtDefaultSubView = null;
    tvZzView.setOnClickListener(null);
    tvZzView = null;
    llMyNumView.setOnClickListener(null);
    llMyNumView = null;
    tvWinView.setOnClickListener(null);
    tvWinView = null;
  }
}
