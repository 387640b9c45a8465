/*
 * Binds a home tab's six display views and thirteen tap targets to the fragment. The constructor
 * searches only under the source view it is given, assigns the display views to the fragment's
 * fields and gives every tap target a listener that forwards to the single target.onClick. unbind
 * reverses all of this once: it nulls the fragment's fields, detaches every listener and drops its
 * own references.
 */
package com.zalronix.jnb.ui.main.tab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.BoxTimeSnapUpCountDownTimerView;

/**
 * Binds TabSportFragment's @BindView fields to fragment_tab_sport and routes the taps listed in its
 * @OnClick to onClick(View).
 */
public class TabSportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind before anything else, so it is the flag that makes a second unbind fail.
   */
  private TabSportFragment target;

  /**
   * Each of the thirteen View fields from here down holds a tap target only so unbind can detach
   * its listener; none of them is assigned to the fragment.
   */
  private View ivChangeView;

  private View llIntegralView;

  private View ivGameView;

  private View ivLotteryView;

  private View ivSignView;

  private View llExperienceView;

  private View ivShareView;

  private View ivRankView;

  private View ivNovelView;

  private View rlRedPacketView;

  private View ivGuideView;

  private View rlOpenView;

  private View rlZxView;

  /**
   * There is no one-argument constructor here, so the caller must pass the fragment's inflated
   * root as source, and views are looked up only beneath it.
   */
  public TabSportFragment_ViewBinding(final TabSportFragment target, View source) {
    this.target = target;

    View view;
    // tv_integral is the display field, while ll_integral further down is the tappable container;
    // the layout must contain both ids or binding throws.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.llVersionState = Utils.findRequiredViewAsType(source, R.id.ll_VersionState, "field 'llVersionState'", LinearLayout.class);
    // The lookup only checks that the view is a BoxTimeSnapUpCountDownTimerView; starting the
    // countdown is left to the fragment.
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", BoxTimeSnapUpCountDownTimerView.class);
    // All thirteen listeners forward to one target.onClick, so onClick must branch on p0.getId().
    // A new tap target needs its own lookup, field, listener and unbind lines here.
    view = Utils.findRequiredView(source, R.id.iv_change, "method 'onClick'");
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game, "method 'onClick'");
    ivGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lottery, "method 'onClick'");
    ivLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "method 'onClick'");
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_experience, "method 'onClick'");
    llExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClick'");
    ivRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_novel, "method 'onClick'");
    ivNovelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the targets above; debouncing applies to each listener, so a double tap on
    // the red packet view reaches onClick once.
    view = Utils.findRequiredView(source, R.id.rl_red_packet, "method 'onClick'");
    rlRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide, "method 'onClick'");
    ivGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open, "method 'onClick'");
    rlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zx, "method 'onClick'");
    rlZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabSportFragment target = this.target;
    // The first unbind nulled this.target, so a second one throws rather than touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these six are fields of the fragment; the tap targets are kept in this binding and are
    // cleared below instead.
    target.tvIntegral = null;
    target.tvExperience = null;
    target.tvMarquee = null;
    target.tvStep = null;
    target.llVersionState = null;
    target.countDown = null;

    // Detaching each listener drops the anonymous listener, which captured target; without this
    // the views would keep the fragment reachable after unbind.
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    ivGameView.setOnClickListener(null);
    ivGameView = null;
    ivLotteryView.setOnClickListener(null);
    ivLotteryView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    llExperienceView.setOnClickListener(null);
    llExperienceView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
    ivNovelView.setOnClickListener(null);
    ivNovelView = null;
    rlRedPacketView.setOnClickListener(null);
    rlRedPacketView = null;
    ivGuideView.setOnClickListener(null);
    ivGuideView = null;
    rlOpenView.setOnClickListener(null);
    rlOpenView = null;
    rlZxView.setOnClickListener(null);
    // After this the binding holds no views, and the fragment's bound fields are null until it is
    // bound again.
    rlZxView = null;
  }
}
