/*
 * Connects HelpLogActivity to its layout. It finds the title, the two total texts and the list,
 * stores them in the activity, and sends debounced clicks on the return image to the activity's
 * onClick. unbind clears those fields and the listener, and a second call throws.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class HelpLogActivity_ViewBinding implements Unbinder {
  private HelpLogActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View imgDefaultReturnView;

  public HelpLogActivity_ViewBinding(HelpLogActivity target) {
    // Searches from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HelpLogActivity_ViewBinding(final HelpLogActivity target, View source) {
    this.target = target;

    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvTotalHelp = Utils.findRequiredViewAsType(source, R.id.tv_total_help, "field 'tvTotalHelp'", TextView.class);
    target.tvTotalGive = Utils.findRequiredViewAsType(source, R.id.tv_total_give, "field 'tvTotalGive'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Throws if the return image is absent, and the message names onClick as the method needing
    // it.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpLogActivity target = this.target;
    // The first unbind nulled target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvTotalHelp = null;
    target.tvTotalGive = null;
    target.mRecyclerView = null;

    // Removing the listener drops the view's hold on the anonymous listener that captures the
    // activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
