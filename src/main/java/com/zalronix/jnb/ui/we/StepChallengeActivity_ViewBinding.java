/*
 * Connects StepChallengeActivity to its layout: the constructor finds each annotated view under
 * the source view, casts it and stores it in the activity. It gives the join layout and the back
 * image debounced listeners that both call onClick with the tapped view, whose id selects the
 * branch. Each clickable view is also kept in a field so that unbind can remove its listener.
 * unbind works once: it nulls the nine view fields and both listeners, and a repeat call throws
 * IllegalStateException.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.SnapUpCountDownTimerView;

public class StepChallengeActivity_ViewBinding implements Unbinder {
  private StepChallengeActivity target;

  /**
   * Join layout, kept only so unbind can detach its listener.
   */
  private View view7f0805de;

  private View view7f080169;

  public StepChallengeActivity_ViewBinding(StepChallengeActivity target) {
    // The decor view is the root of the activity's window, so every id is searched across the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public StepChallengeActivity_ViewBinding(final StepChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvStepCount = Utils.findRequiredViewAsType(source, R.id.tv_step_count, "field 'tvStepCount'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", SnapUpCountDownTimerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    // ll_sign is both a field and a click target, so it is found once as a plain View, then cast
    // to LinearLayout for the field while the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    view7f0805de = view;
    // Passing p0 lets the activity's onClick switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlAdsBanner = Utils.findRequiredViewAsType(source, R.id.fl_ads_banner, "field 'mFlAdsBanner'", CardView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvStepCount = null;
    target.tvPeopleCount = null;
    target.countDown = null;
    target.tvTime = null;
    target.tvSign = null;
    target.ivSign = null;
    target.llSign = null;
    target.mFlAdsBanner = null;

    // Detaching the listeners keeps the views from calling into the activity after unbinding.
    view7f0805de.setOnClickListener(null);
    view7f0805de = null;
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
