/*
 * Connects LocalShopActivity's annotated fields to views found by id under the given root and
 * routes taps on ll_all and ll_ph to its onClick. The constructor fills every field first and then
 * attaches the two listeners. unbind reverses both, nulling the fields and detaching the
 * listeners, and may run only once.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class LocalShopActivity_ViewBinding implements Unbinder {
  private LocalShopActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view7f080576;

  private View view7f0805c7;

  public LocalShopActivity_ViewBinding(LocalShopActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LocalShopActivity_ViewBinding(final LocalShopActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must hold all these ids.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.img_default_return, "field 'back'", ImageView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    target.tvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tvPh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    view7f080576 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before the main thread has
    // handled the first, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ph, "method 'onClick'");
    view7f0805c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalShopActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvCity = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;
    target.back = null;
    target.llCity = null;
    target.etMsg = null;
    target.ivArrow1 = null;
    target.tvAll = null;
    target.ivArrow2 = null;
    target.tvPh = null;

    // Detaching the listeners drops the references to the activity that they hold through target.
    view7f080576.setOnClickListener(null);
    view7f080576 = null;
    view7f0805c7.setOnClickListener(null);
    view7f0805c7 = null;
  }
}
