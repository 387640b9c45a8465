/*
 * Connects the views of a ShopInActivity layout to the activity's fields and routes clicks on
 * eight of them to the activity's single onClick method. The constructor finds each view by id and
 * casts it to the declared widget type. For clickable views it also keeps the view in a private
 * field and attaches a debouncing listener. unbind reverses this: it clears the activity's view
 * fields, then detaches and forgets each kept click view, and it may run only once per binding.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class ShopInActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ShopInActivity target;

  /**
   * Each ...ClickView field keeps a view that received a click listener so unbind can remove that
   * listener later; all eight are set by the constructor.
   */
  private View ivSfz01ClickView;

  private View ivSfz02ClickView;

  private View ivXkz01ClickView;

  private View ivXkz02ClickView;

  private View tvChooseCityClickView;

  private View tvChooseCartClickView;

  private View tvGoClickView;

  private View tvXyClickView;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity
   * before this runs, because every lookup below is required.
   */
  public ShopInActivity_ViewBinding(ShopInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the Utils helper
   * throw, and the quoted description names the field or method in that error.
   */
  public ShopInActivity_ViewBinding(final ShopInActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.img_default_return, "field 'back'", ImageView.class);
    // Clickable views are first found as a plain View so the same reference can be cast into the
    // activity field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_sfz_01, "field 'ivSfz01' and method 'onClick'");
    target.ivSfz01 = Utils.castView(view, R.id.iv_sfz_01, "field 'ivSfz01'", ImageView.class);
    ivSfz01ClickView = view;
    // All listeners forward to the same target.onClick with the clicked view, so the activity must
    // tell the sources apart by that view, for example by its id; the debouncing base class drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_02, "field 'ivSfz02' and method 'onClick'");
    target.ivSfz02 = Utils.castView(view, R.id.iv_sfz_02, "field 'ivSfz02'", ImageView.class);
    ivSfz02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xkz_01, "field 'ivXkz01' and method 'onClick'");
    target.ivXkz01 = Utils.castView(view, R.id.iv_xkz_01, "field 'ivXkz01'", ImageView.class);
    ivXkz01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xkz_02, "field 'ivXkz02' and method 'onClick'");
    target.ivXkz02 = Utils.castView(view, R.id.iv_xkz_02, "field 'ivXkz02'", ImageView.class);
    ivXkz02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs are bound as fields only and get no listener here; reading their contents is
    // left to the activity.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onClick'");
    target.tvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
    tvChooseCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_cart, "field 'tvChooseCart' and method 'onClick'");
    target.tvChooseCart = Utils.castView(view, R.id.tv_choose_cart, "field 'tvChooseCart'", TextView.class);
    tvChooseCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five submit containers mix LinearLayout and RelativeLayout; each class given must match
    // the layout XML, or the cast throws.
    target.submit1 = Utils.findRequiredViewAsType(source, R.id.submit1, "field 'submit1'", LinearLayout.class);
    target.submit2 = Utils.findRequiredViewAsType(source, R.id.submit2, "field 'submit2'", RelativeLayout.class);
    target.submit3 = Utils.findRequiredViewAsType(source, R.id.submit3, "field 'submit3'", LinearLayout.class);
    target.submit4 = Utils.findRequiredViewAsType(source, R.id.submit4, "field 'submit4'", RelativeLayout.class);
    target.submit5 = Utils.findRequiredViewAsType(source, R.id.submit5, "field 'submit5'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'tvTitle'", TextView.class);
    // tv_xy gets a click handler but no activity field, so this binding holds its only reference
    // in tvXyClickView.
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onClick'");
    tvXyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopInActivity target = this.target;
    // Clearing this.target before anything else makes a repeated call throw instead of running
    // against an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivSfz01 = null;
    target.ivSfz02 = null;
    target.ivXkz01 = null;
    target.ivXkz02 = null;
    target.etName = null;
    target.etRealname = null;
    target.etNumber = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etCompanyName = null;
    target.tvChooseCity = null;
    target.tvChooseCart = null;
    target.tvType2 = null;
    target.checkbox = null;
    target.tvGo = null;
    target.submit1 = null;
    target.submit2 = null;
    target.submit3 = null;
    target.submit4 = null;
    target.submit5 = null;
    target.tvReason = null;
    target.tvTitle = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity; these fields are non-null here because the constructor either set all of them
    // or threw.
    ivSfz01ClickView.setOnClickListener(null);
    ivSfz01ClickView = null;
    ivSfz02ClickView.setOnClickListener(null);
    ivSfz02ClickView = null;
    ivXkz01ClickView.setOnClickListener(null);
    ivXkz01ClickView = null;
    ivXkz02ClickView.setOnClickListener(null);
    ivXkz02ClickView = null;
    tvChooseCityClickView.setOnClickListener(null);
    tvChooseCityClickView = null;
    tvChooseCartClickView.setOnClickListener(null);
    tvChooseCartClickView = null;
    tvGoClickView.setOnClickListener(null);
    tvGoClickView = null;
    tvXyClickView.setOnClickListener(null);
    tvXyClickView = null;
  }
}
