/*
 * Wires FeedbackActivity to its layout. Each annotated view is found by id, cast and stored in the
 * activity. The submit button, the three photo slots and the back view get debounced click
 * listeners that forward to the activity's onClick. The clickable views are kept in fields so that
 * unbind can detach their listeners and clear every injected field; unbind may run only once.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * These five fields hold, in order, tv_submit, ll_first, ll_second, ll_three and
   * img_default_return, so unbind can remove their listeners.
   */
  private View view2131232236;

  private View view2131232216;

  private View view2131232159;

  private View view2131232953;

  private View view2131231081;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A view that is both a field and a click target is found once, cast, stored and given a
    // listener. A missing id or a wrong type makes ButterKnife throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131232236 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps on a slot or on submit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'llFirst' and method 'onClick'");
    target.llFirst = Utils.castView(view, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    view2131232216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_second, "field 'llSecond' and method 'onClick'");
    target.llSecond = Utils.castView(view, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    view2131232159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onClick'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    view2131232953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The placeholder icons and the title are only stored and get no click routing.
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view has no field in the activity; it only routes clicks.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields keeps the activity from holding views after unbinding.
    target.txtDefaultTitle = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.llFirst = null;
    target.llSecond = null;
    target.llThree = null;
    target.ivFirst = null;
    target.ivSecond = null;
    target.ivThree = null;
    target.tvTitle = null;

    // Clearing the listeners drops their references to the activity.
    view2131232236.setOnClickListener(null);
    view2131232236 = null;
    view2131232216.setOnClickListener(null);
    view2131232216 = null;
    view2131232159.setOnClickListener(null);
    view2131232159 = null;
    view2131232953.setOnClickListener(null);
    view2131232953 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
