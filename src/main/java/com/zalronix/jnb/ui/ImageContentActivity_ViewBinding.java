/*
 * Connects ImageContentActivity's annotated fields and click handler to real views. The
 * constructor looks up the title text, the content image and the return button in the source view,
 * and routes return-button clicks through a debouncing listener to target.onClick. unbind reverses
 * all of this.
 */
package com.zalronix.jnb.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class ImageContentActivity_ViewBinding implements Unbinder {
  private ImageContentActivity target;

  private View imgDefaultReturn;

  @UiThread
  public ImageContentActivity_ViewBinding(ImageContentActivity target) {
    // The one-argument form binds against the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageContentActivity_ViewBinding(final ImageContentActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageContentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.ivContent = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    imgDefaultReturn.setOnClickListener(null);
    imgDefaultReturn = null;
  }
}
