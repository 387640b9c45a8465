/*
 * Assigns the game screen's title, WebView and empty-text fields from the layout. It gives the
 * back arrow a debounced listener that calls onClick(). unbind nulls those fields and the
 * listener, and throws if called again.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

/**
 * Binds GameWebViewActivity's title, WebView and empty text to activity_game_web_view; the back
 * arrow calls onClick().
 */
public class GameWebViewActivity_ViewBinding implements Unbinder {
  private GameWebViewActivity target;

  private View imgDefaultReturnView;

  /**
   * Searches the decor view, so the layout must already be in place.
   */
  public GameWebViewActivity_ViewBinding(GameWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameWebViewActivity_ViewBinding(final GameWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // The layout must hold a WebView under this id, or the typed lookup throws with the field
    // name.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GameWebViewActivity target = this.target;
    // The cleared target marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.wv = null;
    target.tvEmpty = null;

    // Detaching the listener drops its hold on the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
