/*
 * Binds ShareStoreActivity's llWeb field to the required ll_web LinearLayout, searching the
 * window's decor view by default; unbind clears the field.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class ShareStoreActivity_ViewBinding implements Unbinder {
  private ShareStoreActivity target;

  public ShareStoreActivity_ViewBinding(ShareStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareStoreActivity_ViewBinding(ShareStoreActivity target, View source) {
    this.target = target;

    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareStoreActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeb = null;
  }
}
