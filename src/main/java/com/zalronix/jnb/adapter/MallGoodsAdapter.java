/*
 * Renders mall Goods as item_mall_goods cards with image, an optional special-price icon before
 * the name, reward points, sales count, current and struck-through market price, supplier, diamond
 * amount and a commission line. A VIP badge depends on the is_vip preference, which is read once
 * in the constructor, so a later change to that preference reaches only a newly created adapter.
 * Numeric strings from Goods are parsed on every bind with Double.valueOf.
 */
package com.zalronix.jnb.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.widget.HWImageView;

import java.util.ArrayList;

public class MallGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    /**
     * Holds the is_vip preference, defaulting to "0" when unset; it is read only in the
     * constructor and never refreshed.
     */
    private String stringData;

    public MallGoodsAdapter() {
        super(R.layout.item_mall_goods, new ArrayList<Goods>());
        stringData = SharePreUtil.getStringData(mContext, "is_vip", "0");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        HWImageView goods_image = helper.getView(R.id.goods_image);
        ImageView image_vip = helper.getView(R.id.image_vip);
        ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), goods_image);

        TextView tv_recommend = helper.getView(R.id.tv_recommend);
        TextView tv_integral = helper.getView(R.id.tv_integral);
        TextView tv_sales_sum = helper.getView(R.id.tv_sales_sum);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        TextView tv_supplier = helper.getView(R.id.tv_supplier);
        TextView tv_diamond = helper.getView(R.id.tv_diamond);
        TextView tv_commission = helper.getView(R.id.tv_commission);
        LinearLayout ll_diamond = helper.getView(R.id.ll_diamond);
        // The VIP badge appears only for goods_id "1" while the cached flag is "0". Both checks
        // call equals on the literal, so a null id hides the badge instead of throwing.
        if (("1").equals(item.getGoods_id()) && "0".equals(stringData)) {
            image_vip.setVisibility(View.VISIBLE);
        } else {
            image_vip.setVisibility(View.GONE);
        }
        TextView goods_name = helper.getView(R.id.goods_name);
        if(item.getIs_recommend()==1){
            // An ImageSpan covers the two placeholder characters at indices 0 to 2 with
            // icon_tejia, so the reader sees the icon directly followed by the goods name.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("特价");
            builder.append(item.getGoods_name());
            builder.setSpan(new ImageSpan(mContext, R.mipmap.icon_tejia),0,2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            goods_name.setText(builder);
        }else{
            goods_name.setText(item.getGoods_name());
        }

        // Double.valueOf throws NumberFormatException on non-numeric give_integral text and
        // NullPointerException on null. INVISIBLE keeps the view's space, so the card layout does
        // not shift when there are no points.
        if (Double.valueOf(item.getGive_integral()) > 0) {
            tv_integral.setVisibility(View.VISIBLE);
            tv_integral.setText("送" + item.getGive_integral() + "活跃值");
        } else {
            tv_integral.setVisibility(View.INVISIBLE);
        }
        // Counts of 10000 and above pass through StringUtils.divide with "10000" and 1, followed
        // by a ten-thousand unit; smaller counts are printed as they are.
        if (item.getVirtual_sales_sum() >= 10000) {
            tv_sales_sum.setText("已售 " + StringUtils.divide(item.getVirtual_sales_sum() + "", "10000", 1) + "万");
        } else {
            tv_sales_sum.setText("已售 " + item.getVirtual_sales_sum());
        }
        tv_price.setText(String.format("￥%s", item.getShop_price()));
        tv_old_price.setText(String.format("￥%s", item.getMarket_price()));
        // setFlags replaces every paint flag with strike-through plus anti-alias, so the market
        // price is drawn crossed out; the flags are set again on each bind.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_supplier.setText(item.getSupplier());

        // This uses the same parse rules as give_integral, and a zero or negative diamond amount
        // removes the whole block with GONE.
        if (Double.valueOf(item.getDiamond()) > 0.0) {
            ll_diamond.setVisibility(View.VISIBLE);
            tv_diamond.setText(item.getDiamond());
        } else {
            ll_diamond.setVisibility(View.GONE);
        }
        //购物返现
        if (TextUtils.isEmpty(item.cash_price)) {
            // A null or empty cash_price hides the commission line; otherwise the value is shown
            // after a fixed label.
            tv_commission.setVisibility(View.GONE);
        } else {
            tv_commission.setText("计佣值:" + item.cash_price);
            tv_commission.setVisibility(View.VISIBLE);
        }
    }
}
