/*
 * Connects InvitationShopActivity to its layout. The constructor looks up the four annotated views
 * by id, assigns them to the activity's fields and sends taps on the return button to onClick
 * through a debouncing listener. unbind clears those fields and the listener and may run only
 * once; a second call throws IllegalStateException.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class InvitationShopActivity_ViewBinding implements Unbinder {
  private InvitationShopActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view7f080169;

  public InvitationShopActivity_ViewBinding(InvitationShopActivity target) {
    // With no explicit root, the views are looked up under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationShopActivity_ViewBinding(final InvitationShopActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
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
    InvitationShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvStoreNum = null;
    target.tvTotalMoney = null;
    target.mRecyclerView = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
