/*
 * Fills the profile screen's title, round avatar and nickname fields from the layout. It attaches
 * debounced listeners to the back arrow and to the avatar and nickname rows. All three pass the
 * tapped view to the same onClick, which tells them apart by id. The three listener views are kept
 * so unbind can detach them and clear the fields.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonalActivity's avatar and nickname to activity_personal; the back arrow and the two
 * rows call onClick.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View imgDefaultReturnView;

  private View llHeadView;

  private View llNameView;

  /**
   * The window's decor view is the search root, so the content view must be set before this runs.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets the single handler switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // unbind may run only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.ivHead = null;
    target.tvName = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
  }
}
