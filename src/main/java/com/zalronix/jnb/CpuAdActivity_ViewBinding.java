/*
 * Finds the countdown and its container in the activity's view tree and stores them in
 * CpuAdActivity's fields, then clears those fields again in unbind.
 */
package com.zalronix.jnb;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.widget.CountDownView;

/**
 * Binds CpuAdActivity's countdown and its container to activity_cpu_ad; the back arrow is wired in
 * initView.
 */
public class CpuAdActivity_ViewBinding implements Unbinder {
  private CpuAdActivity target;

  public CpuAdActivity_ViewBinding(CpuAdActivity target) {
    // Uses the window's decor view as the root, so both ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CpuAdActivity_ViewBinding(CpuAdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countDownView'", CountDownView.class);
    target.rlCountdownview = Utils.findRequiredViewAsType(source, R.id.rl_countdownview, "field 'rlCountdownview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CpuAdActivity target = this.target;
    // unbind works only once: target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownView = null;
    target.rlCountdownview = null;
  }
}
