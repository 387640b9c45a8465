/*
 * Connects an ApplyActivity to the views of its layout. The constructor looks up each required
 * view by id, stores it in the matching activity field, and attaches listeners that send clicks on
 * five views to the activity's onClick. The five clickable views are also kept in this object's
 * own fields, because three of them have no activity field and unbind needs all five to detach
 * their listeners. Bound fields can be used only after construction, and unbind reverses every
 * step; a second unbind throws.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to detect a repeated call.
   */
  private ApplyActivity target;

  /**
   * Kept so unbind can clear the listener. The return button and the two add-image views are
   * stored only in these fields and in no activity field.
   */
  private View viewTvUp;

  private View viewTvDown;

  private View viewImgDefaultReturn;

  private View viewIvAddUserImages;

  private View viewIvAddHospitalImages;

  /**
   * Uses the window's decor view as the search root, so every id below may sit anywhere in the
   * activity's window hierarchy.
   */
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing from source, and its message
   * includes the description string. The typed lookups also throw when the view is of another
   * class, so a layout that drops or retypes a view fails here and does not leave a null field
   * behind.
   */
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    // tv_up is both a bound field and a click source. It is fetched once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onClick'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    viewTvUp = view;
    // Debouncing listener: after a click, further clicks are ignored until the main thread
    // re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onClick'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    viewTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPass1 = Utils.findRequiredViewAsType(source, R.id.ll_pass1, "field 'llPass1'", LinearLayout.class);
    target.llPass2 = Utils.findRequiredViewAsType(source, R.id.ll_pass2, "field 'llPass2'", LinearLayout.class);
    target.llPass3 = Utils.findRequiredViewAsType(source, R.id.ll_pass3, "field 'llPass3'", LinearLayout.class);
    target.llPass4 = Utils.findRequiredViewAsType(source, R.id.ll_pass4, "field 'llPass4'", LinearLayout.class);
    target.etDisease = Utils.findRequiredViewAsType(source, R.id.et_disease, "field 'etDisease'", EditText.class);
    target.etUrgentName = Utils.findRequiredViewAsType(source, R.id.et_urgent_name, "field 'etUrgentName'", EditText.class);
    target.etUrgentMobile = Utils.findRequiredViewAsType(source, R.id.et_urgent_mobile, "field 'etUrgentMobile'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvRealname2 = Utils.findRequiredViewAsType(source, R.id.tv_realname2, "field 'tvRealname2'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvOptionTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_option_title1, "field 'tvOptionTitle1'", TextView.class);
    target.tvOptionTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_option_title2, "field 'tvOptionTitle2'", TextView.class);
    target.rvUserImages = Utils.findRequiredViewAsType(source, R.id.rv_user_images, "field 'rvUserImages'", RecyclerView.class);
    target.rvHospitalImages = Utils.findRequiredViewAsType(source, R.id.rv_hospital_images, "field 'rvHospitalImages'", RecyclerView.class);
    target.rvOption1 = Utils.findRequiredViewAsType(source, R.id.rv_option1, "field 'rvOption1'", RecyclerView.class);
    target.rvOption2 = Utils.findRequiredViewAsType(source, R.id.rv_option2, "field 'rvOption2'", RecyclerView.class);
    // Only a listener is set here and no activity field is filled; the view is stored solely so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    viewImgDefaultReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_user_images, "method 'onClick'");
    viewIvAddUserImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_hospital_images, "method 'onClick'");
    viewIvAddHospitalImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call see null and
    // throw, so nothing is cleared twice.
    ApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.txtDefaultTitle = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab4 = null;
    target.tvUp = null;
    target.tvDown = null;
    target.llPass1 = null;
    target.llPass2 = null;
    target.llPass3 = null;
    target.llPass4 = null;
    target.etDisease = null;
    target.etUrgentName = null;
    target.etUrgentMobile = null;
    target.etMoney = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvRealname = null;
    target.tvRealname2 = null;
    target.tvIdCard = null;
    target.tvMobile = null;
    target.tvScore = null;
    target.tvOptionTitle1 = null;
    target.tvOptionTitle2 = null;
    target.rvUserImages = null;
    target.rvHospitalImages = null;
    target.rvOption1 = null;
    target.rvOption2 = null;

    // Each anonymous listener captures target, so removing the listeners and the stored views
    // drops those references. These lines assume the constructor finished, since a null stored
    // view here would throw.
    viewTvUp.setOnClickListener(null);
    viewTvUp = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
    viewImgDefaultReturn.setOnClickListener(null);
    viewImgDefaultReturn = null;
    viewIvAddUserImages.setOnClickListener(null);
    viewIvAddUserImages = null;
    viewIvAddHospitalImages.setOnClickListener(null);
    viewIvAddHospitalImages = null;
  }
}
