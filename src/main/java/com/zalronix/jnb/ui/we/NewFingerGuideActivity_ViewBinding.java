/*
 * Links NewFingerGuideActivity to its layout. The constructor finds the title, segment tabs and
 * fragment container by id and writes them into the activity. It also routes clicks on the return
 * image to onClick. unbind clears those fields and the listener, and throws if called again.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalronix.jnb.R;

public class NewFingerGuideActivity_ViewBinding implements Unbinder {
  private NewFingerGuideActivity target;

  /**
   * Held so that unbind can detach the click listener.
   */
  private View view7f080169;

  public NewFingerGuideActivity_ViewBinding(NewFingerGuideActivity target) {
    // Looks views up under the window decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  public NewFingerGuideActivity_ViewBinding(final NewFingerGuideActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // Fails at once, naming the field, if the id is absent or the view has another type.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080169 = view;
    // Repeated clicks in quick succession are ignored until the debouncer resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewFingerGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.txtDefaultTitle = null;
    target.segmentTabLayout = null;
    target.frameLayout = null;

    view7f080169.setOnClickListener(null);
    view7f080169 = null;
  }
}
