/*
 * Assigns the TextView with id text_image from the given root view to the fragment's textImage
 * field; unbind drops that field and the target, so a second unbind fails.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

/**
 * Binds AboutFragment's text view to fragment_about.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    // Binding fails at once if the layout lacks text_image or that view is not a TextView.
    target.textImage = Utils.findRequiredViewAsType(source, R.id.text_image, "field 'textImage'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textImage = null;
  }
}
