/*
 * Connects SinglePageActivity to its layout: the constructor finds the header and content
 * TextViews under the source view, assigns them to the activity, and routes clicks on the back
 * image to onClick. unbind reverses this once, clearing both fields and the listener.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class SinglePageActivity_ViewBinding implements Unbinder {
  private SinglePageActivity target;

  private View view7f080169;

  public SinglePageActivity_ViewBinding(SinglePageActivity target) {
    // Binding against the decor view searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SinglePageActivity_ViewBinding(final SinglePageActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.textImage = Utils.findRequiredViewAsType(source, R.id.text_image, "field 'textImage'", TextView.class);
    // findRequiredView fails if the layout lacks img_default_return, so the layout must contain
    // it.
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
    SinglePageActivity target = this.target;
    // Calling unbind twice throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.textImage = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
