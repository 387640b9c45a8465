/*
 * Connects StoreDetailsActivity to its layout with ButterKnife: the constructor finds each view in
 * the source view, stores it in the activity's field and routes twelve clickable views to the
 * activity's onClick through debouncing listeners. The clicked views are also kept here, so unbind
 * can detach their listeners. unbind nulls every field and listener and can run only once.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.VerticalScrollTextView;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private StoreDetailsActivity target;

  /**
   * Views with click listeners, kept so unbind can remove those listeners; only some of them are
   * also activity fields.
   */
  private View ivTab1View;
  private View ivTab2View;
  private View ivTab3View;
  private View llFollowView;
  private View imgDefaultReturnView;
  private View llCartView;
  private View llSearchView;
  private View llMainView;
  private View ivMoreView;
  private View llShareView;
  private View rlMsgView;
  private View llDetailsView;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found.
   */
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception that names the field or method from its
   * description string when the id is absent or the view has the wrong type.
   */
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // Views that are both a field and a click target are found once and then cast to the field
    // type, so a single view serves both bindings.
    view = Utils.findRequiredView(source, R.id.iv_tab_01, "field 'ivTab1' and method 'onClick'");
    target.ivTab1 = Utils.castView(view, R.id.iv_tab_01, "field 'ivTab1'", ImageView.class);
    ivTab1View = view;
    // DebouncingOnClickListener filters out a click that follows too quickly on an earlier one;
    // every listener forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tab_02, "field 'ivTab2' and method 'onClick'");
    target.ivTab2 = Utils.castView(view, R.id.iv_tab_02, "field 'ivTab2'", ImageView.class);
    ivTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tab_03, "field 'ivTab3' and method 'onClick'");
    target.ivTab3 = Utils.castView(view, R.id.iv_tab_03, "field 'ivTab3'", ImageView.class);
    ivTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are fields only and get no click listener.
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShopMsg = Utils.findRequiredViewAsType(source, R.id.tv_shop_msg, "field 'tvShopMsg'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", VerticalScrollTextView.class);
    // Views from here on carry only a click binding and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'onClick'");
    llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main, "method 'onClick'");
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details, "method 'onClick'");
    llDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.tabLayout = null;
    target.viewPager = null;
    target.ivTab1 = null;
    target.ivTab2 = null;
    target.ivTab3 = null;
    target.ivShopImg = null;
    target.tvName = null;
    target.tvShopMsg = null;
    target.tvFollow = null;
    target.ivFollow = null;
    target.llFollow = null;
    target.llBottom = null;
    target.rlShare = null;
    target.stvNotice = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    ivTab1View.setOnClickListener(null);
    ivTab1View = null;
    ivTab2View.setOnClickListener(null);
    ivTab2View = null;
    ivTab3View.setOnClickListener(null);
    ivTab3View = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llCartView.setOnClickListener(null);
    llCartView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    llDetailsView.setOnClickListener(null);
    llDetailsView = null;
  }
}
