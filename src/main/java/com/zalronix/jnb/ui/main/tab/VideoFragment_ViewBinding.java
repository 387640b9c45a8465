/*
 * Looks up VideoFragment's one title view under the given root, and unbind clears it; a second
 * unbind throws because target is already null.
 */
package com.zalronix.jnb.ui.main.tab;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

/**
 * Binds VideoFragment's title to fragment_video.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    // Throws at bind time if the root lacks txt_default_title or that view is not a TextView.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
  }
}
