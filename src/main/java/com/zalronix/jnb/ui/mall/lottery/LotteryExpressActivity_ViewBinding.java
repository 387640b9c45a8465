/*
 * Fills LotteryExpressActivity's view fields from its layout, hooks the back arrow, and unbind
 * undoes both. The one-argument constructor searches the whole window by using the decor view as
 * the source, so the activity's content view must already be set. Each required lookup throws when
 * the id is missing or the view has a different type.
 */
package com.zalronix.jnb.ui.mall.lottery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

/**
 * Binds LotteryExpressActivity's address lines and trace list to activity_lottery_express; the back
 * arrow calls onClick().
 */
public class LotteryExpressActivity_ViewBinding implements Unbinder {
  private LotteryExpressActivity target;

  private View imgDefaultReturnView;

  public LotteryExpressActivity_ViewBinding(LotteryExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LotteryExpressActivity_ViewBinding(final LotteryExpressActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run the
    // re-enable it posts, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LotteryExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvConsignee = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.recyclerView = null;

    // The listener is detached as well as the fields cleared, so the back arrow no longer holds
    // the activity through the listener.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
