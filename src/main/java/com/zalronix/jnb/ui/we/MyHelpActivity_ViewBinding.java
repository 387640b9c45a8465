/*
 * Binds MyHelpActivity's seven display views from a root view. It attaches one click listener to
 * each of four clickable views, and all four call the activity's onClick, which tells them apart
 * by view id. unbind nulls the activity's fields, detaches the listeners and drops its own
 * references. unbind may run only once.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class MyHelpActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  private MyHelpActivity target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove the listener set on it.
   */
  private View view7f080169;

  private View view7f0805a5;

  private View view7f0805d1;

  private View view7f080578;

  public MyHelpActivity_ViewBinding(MyHelpActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyHelpActivity_ViewBinding(final MyHelpActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has a different type, and
    // the message names the field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalGive = Utils.findRequiredViewAsType(source, R.id.tv_total_give, "field 'tvTotalGive'", TextView.class);
    target.tvTotalHelp = Utils.findRequiredViewAsType(source, R.id.tv_total_help, "field 'tvTotalHelp'", TextView.class);
    target.tvTotalGet = Utils.findRequiredViewAsType(source, R.id.tv_total_get, "field 'tvTotalGet'", TextView.class);
    target.tvCreateDay = Utils.findRequiredViewAsType(source, R.id.tv_create_day, "field 'tvCreateDay'", TextView.class);
    view7f080169 = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    // The debouncing listener drops a click that follows too closely on a previous one, which
    // guards against a quick double tap opening a screen twice.
    view7f080169.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0805a5 = Utils.findRequiredView(source, R.id.ll_helped, "method 'onClick'");
    view7f0805a5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0805d1 = Utils.findRequiredView(source, R.id.ll_question, "method 'onClick'");
    view7f0805d1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f080578 = Utils.findRequiredView(source, R.id.ll_ask_for_help, "method 'onClick'");
    view7f080578.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHelpActivity target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTotalGive = null;
    target.tvTotalHelp = null;
    target.tvTotalGet = null;
    target.tvCreateDay = null;

    // Clearing the listeners releases the anonymous listener objects, each of which holds the
    // activity as target.
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
    view7f0805a5.setOnClickListener(null);
    view7f0805a5 = null;
    view7f0805d1.setOnClickListener(null);
    view7f0805d1 = null;
    view7f080578.setOnClickListener(null);
    view7f080578 = null;
  }
}
