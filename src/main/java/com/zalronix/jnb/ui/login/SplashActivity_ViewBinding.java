/*
 * Wires SplashActivity's views. The constructor looks up each bound id under the source view,
 * stores it in the matching field, and gives skip_view a debounced listener that forwards to
 * onClick. unbind reverses this: it nulls every field and removes the listener, and a second call
 * throws IllegalStateException.
 */
package com.zalronix.jnb.ui.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View skipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing, and the error message names the field.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.skip_view, "field 'mSkipView' and method 'onClick'");
    target.mSkipView = Utils.castView(view, R.id.skip_view, "field 'mSkipView'", TextView.class);
    // Kept only so that unbind can remove the click listener.
    skipView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // skip does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlFront = Utils.findRequiredViewAsType(source, R.id.ll_front, "field 'mLlFront'", LinearLayout.class);
    target.rlWelcomeGuide = Utils.findRequiredViewAsType(source, R.id.rl_welcomeGuide, "field 'rlWelcomeGuide'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target also serves as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.mSkipView = null;
    target.mLlFront = null;
    target.rlWelcomeGuide = null;
    target.viewPager = null;
    target.v1 = null;
    target.v2 = null;
    target.llLayout = null;
    target.tvGo = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
