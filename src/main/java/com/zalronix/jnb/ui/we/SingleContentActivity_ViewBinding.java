/*
 * Connects SingleContentActivity to its layout: the constructor finds the title TextView and the
 * WebView under the source view and stores them in the activity's fields, and routes clicks on the
 * back image to the activity's onClick. unbind undoes all of it exactly once, nulling the fields
 * and removing the listener.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class SingleContentActivity_ViewBinding implements Unbinder {
  private SingleContentActivity target;

  private View view7f080169;

  public SingleContentActivity_ViewBinding(SingleContentActivity target) {
    // The decor view is the window's root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SingleContentActivity_ViewBinding(final SingleContentActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SingleContentActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.wv = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
