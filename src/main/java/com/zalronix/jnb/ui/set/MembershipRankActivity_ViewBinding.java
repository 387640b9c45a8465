/*
 * Connects MembershipRankActivity to its layout by filling its title, list, grade, experience and
 * next-dot references from a root view. Clicks on the return icon and the image_pw view both go to
 * the activity's single onClick. The one-argument constructor uses the window's decor view as the
 * root. unbind clears the references and detaches both listeners, and it may run only once.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.ListViewHeight;

public class MembershipRankActivity_ViewBinding implements Unbinder {
  private MembershipRankActivity target;

  /**
   * Both click-only views are held here because the activity has no fields for them, and unbind
   * needs them to remove the listeners.
   */
  private View imgDefaultReturnView;

  private View imagePwView;

  @UiThread
  public MembershipRankActivity_ViewBinding(MembershipRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipRankActivity_ViewBinding(final MembershipRankActivity target, View source) {
    this.target = target;

    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewHeight.class);
    target.tvNextGrade = Utils.findRequiredViewAsType(source, R.id.tv_next_grade, "field 'tvNextGrade'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvNextExp = Utils.findRequiredViewAsType(source, R.id.tv_next_exp, "field 'tvNextExp'", TextView.class);
    // No type is passed here, so nextDot is bound as a plain View.
    target.nextDot = Utils.findRequiredView(source, R.id.next_dot, "field 'nextDot'");
    View view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local variable is reused for the second click target after the first has been stored in
    // its own field.
    view = Utils.findRequiredView(source, R.id.image_pw, "method 'onClick'");
    imagePwView = view;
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
    MembershipRankActivity target = this.target;
    // Calling unbind again after clearing throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.listView = null;
    target.tvNextGrade = null;
    target.tvGrade = null;
    target.tvExp = null;
    target.tvNextExp = null;
    target.nextDot = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity once the bindings
    // are released.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    imagePwView.setOnClickListener(null);
    imagePwView = null;
  }
}
