/*
 * Links NewsDetailsActivity to its layout. The constructor finds the title, article title and
 * WebView by id and assigns them to the activity. It sends clicks on the return image to onClick.
 * unbind clears them and the listener, and throws if called twice.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  /**
   * Stored so that unbind can remove its click listener.
   */
  private View view7f080169;

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    // Uses the window decor view as the search root, which requires the content view to be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fails with the field name if wv is missing or is not a WebView.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080169 = view;
    // Repeated clicks before the debouncer resets are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any repeated unbind throw.
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvTitle = null;
    target.wv = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
