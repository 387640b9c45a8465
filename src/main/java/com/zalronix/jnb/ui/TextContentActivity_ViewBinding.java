/*
 * Binds a TextContentActivity's title and description text views and its return image from a root
 * view, and sends taps on the return image to the activity's onClick. unbind clears these bindings
 * once.
 */
package com.zalronix.jnb.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class TextContentActivity_ViewBinding implements Unbinder {
  private TextContentActivity target;

  private View imgDefaultReturn;

  public TextContentActivity_ViewBinding(TextContentActivity target) {
    // With no root view given, lookups search the activity window's decor view, so the content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TextContentActivity_ViewBinding(final TextContentActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturn = view;
    // The debouncing listener drops rapid repeat taps before forwarding a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextContentActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvDesc = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    imgDefaultReturn.setOnClickListener(null);
    imgDefaultReturn = null;
  }
}
