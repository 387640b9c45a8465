/*
 * Connects AboutMeActivity's annotated fields and its onClick method to views in the layout. The
 * constructor looks up each view by id and assigns it to the activity field. For the five
 * clickable views it installs a listener that forwards to onClick, and it keeps references to
 * those views so unbind can detach them. unbind clears the fields and listeners and can run only
 * once.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View imagePublicView;
  private View imageCustomerView;
  private View tvMailView;
  private View tvPhoneView;
  private View returnView;

  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // With no view given, the search starts at the window's decor view, so the whole activity
    // layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_public, "field 'imagePublic' and method 'onClick'");
    target.imagePublic = Utils.castView(view, R.id.image_public, "field 'imagePublic'", ImageView.class);
    imagePublicView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not start two saves or two dial screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_customer, "field 'imageCustomer' and method 'onClick'");
    target.imageCustomer = Utils.castView(view, R.id.image_customer, "field 'imageCustomer'", ImageView.class);
    imageCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mail, "field 'tvMail' and method 'onClick'");
    target.tvMail = Utils.castView(view, R.id.tv_mail, "field 'tvMail'", TextView.class);
    tvMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The return button has no field in the activity, only the click handler, so just its view is
    // kept for detaching.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutMeActivity target = this.target;
    // this.target is cleared before anything else, so a second unbind throws instead of touching
    // views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.imagePublic = null;
    target.imageCustomer = null;
    target.tvMail = null;
    target.tvPhone = null;
    target.mRecyclerView = null;

    // Each held view loses its listener so that later clicks no longer reach the activity's
    // onClick.
    imagePublicView.setOnClickListener(null);
    imagePublicView = null;
    imageCustomerView.setOnClickListener(null);
    imageCustomerView = null;
    tvMailView.setOnClickListener(null);
    tvMailView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
