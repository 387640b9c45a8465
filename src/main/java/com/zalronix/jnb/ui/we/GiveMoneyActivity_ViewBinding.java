/*
 * Connects a GiveMoneyActivity to its layout. The constructor finds six views by id and stores
 * them in the activity's fields: the list, title, top image, name text and the money and message
 * inputs. It then attaches debounced click listeners to the return image and the submit text, and
 * both forward to the activity's onClick. unbind undoes all of this, and each binding may be
 * unbound only once.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class GiveMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. It becomes null after unbind, and that null is what
   * makes a second unbind call throw.
   */
  private GiveMoneyActivity target;

  /**
   * Kept only so unbind can detach its click listener; the activity has no field for this view.
   */
  private View imgDefaultReturnView;

  private View tvSubmitView;

  public GiveMoneyActivity_ViewBinding(GiveMoneyActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public GiveMoneyActivity_ViewBinding(final GiveMoneyActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    View view;
    // One local is reused for both clickable views. The debouncing listener drops a second click
    // that arrives before the first has been handled.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtDefaultTitle = null;
    target.imageTop = null;
    target.tvName = null;
    target.etMoney = null;
    target.etMsg = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
