/*
 * Binds the order screen's views by id into the activity's fields and clears them again. One
 * constructor searches the activity's decor view; the other searches any root view it is given.
 * Each lookup uses findRequiredViewAsType, which throws when the view is missing or has another
 * type. unbind nulls the target, so a second call throws instead of clearing again.
 */
package com.zalronix.jnb.ui.freepurchase;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

/**
 * Holds the activity only from binding until unbind, so the activity reference is dropped together
 * with the views.
 */
public class FreePurchaseExchangeActivity_ViewBinding implements Unbinder {
  private FreePurchaseExchangeActivity target;

  public FreePurchaseExchangeActivity_ViewBinding(FreePurchaseExchangeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public FreePurchaseExchangeActivity_ViewBinding(FreePurchaseExchangeActivity target,
      View source) {
    this.target = target;

    // The quoted field name goes into the exception text when the view is not found or has another
    // type. That helps tie a failed lookup to its field.
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.ivAllLove = Utils.findRequiredViewAsType(source, R.id.iv_all_love, "field 'ivAllLove'", ImageView.class);
    target.mImgDefaultReturn = Utils.findRequiredViewAsType(source, R.id.img_default_return, "field 'mImgDefaultReturn'", ImageView.class);
    target.mTxtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'mTxtDefaultTitle'", TextView.class);
    target.mLlNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'mLlNoAddress'", LinearLayout.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mLlC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'mLlC'", LinearLayout.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
    target.mLlDiamond = Utils.findRequiredViewAsType(source, R.id.ll_diamond, "field 'mLlDiamond'", LinearLayout.class);
    target.mIvDiamond = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'mIvDiamond'", ImageView.class);
    target.mIvExperience = Utils.findRequiredViewAsType(source, R.id.iv_experience, "field 'mIvExperience'", ImageView.class);
    target.mTvAllDiamond = Utils.findRequiredViewAsType(source, R.id.tv_all_diamond, "field 'mTvAllDiamond'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mIvAllDiamond = Utils.findRequiredViewAsType(source, R.id.iv_all_diamond, "field 'mIvAllDiamond'", ImageView.class);
    target.mIvAllExperience = Utils.findRequiredViewAsType(source, R.id.iv_all_experience, "field 'mIvAllExperience'", ImageView.class);
    target.mTvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'mTvDiamond'", TextView.class);
    target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the field resets below can
    // still reach the activity. A later unbind finds null and throws.
    FreePurchaseExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no reference to the views after
    // unbinding.
    target.ivLove = null;
    target.ivAllLove = null;
    target.mImgDefaultReturn = null;
    target.mTxtDefaultTitle = null;
    target.mLlNoAddress = null;
    target.mLlAddress = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvGoodsNum = null;
    target.mLlC = null;
    target.mEt = null;
    target.mLlDiamond = null;
    target.mIvDiamond = null;
    target.mIvExperience = null;
    target.mTvAllDiamond = null;
    target.mTvSubmit = null;
    target.mIvAllDiamond = null;
    target.mIvAllExperience = null;
    target.mTvDiamond = null;
    target.mGoodsImage = null;
    target.mTvGoodsName = null;
    target.mTvSpec = null;
    target.tvRate = null;
  }
}
