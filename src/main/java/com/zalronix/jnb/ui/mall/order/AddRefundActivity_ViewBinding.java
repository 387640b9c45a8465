/*
 * Wires AddRefundActivity to its layout: each annotated field gets the view with the matching id,
 * and clicks on tv_why, img_default_return, ll_add_img and tv_submit are all routed to
 * target.onClick(View), which switches on the view id. unbind undoes this once, clearing the
 * fields and listeners.
 */
package com.zalronix.jnb.ui.mall.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.ListViewHeight;

public class AddRefundActivity_ViewBinding implements Unbinder {
  private AddRefundActivity target;

  private View tvWhyView;
  private View imgDefaultReturnView;
  private View llAddImgView;
  private View tvSubmitView;

  public AddRefundActivity_ViewBinding(AddRefundActivity target) {
    // The activity's decor view is the search root, so the content layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddRefundActivity_ViewBinding(final AddRefundActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewHeight.class);
    target.screenView = Utils.findRequiredViewAsType(source, R.id.screen_view, "field 'screenView'", ScrollView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    // tv_why is both a field and a click source, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_why, "field 'tvWhy' and method 'onClick'");
    target.tvWhy = Utils.castView(view, R.id.tv_why, "field 'tvWhy'", TextView.class);
    tvWhyView = view;
    // A debouncing listener, so rapid repeat taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsPriceText = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_text, "field 'tvGoodsPriceText'", TextView.class);
    target.llDiamond = Utils.findRequiredViewAsType(source, R.id.ll_diamond, "field 'llDiamond'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // These views are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_img, "method 'onClick'");
    llAddImgView = view;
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
    AddRefundActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.screenView = null;
    target.txtDefaultTitle = null;
    target.goodsPrice = null;
    target.tvDiamond = null;
    target.tvWhy = null;
    target.tvGoodsPriceText = null;
    target.llDiamond = null;
    target.mRecyclerView = null;
    target.etReason = null;

    // Removing the listeners drops the views' references to the activity.
    tvWhyView.setOnClickListener(null);
    tvWhyView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llAddImgView.setOnClickListener(null);
    llAddImgView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
