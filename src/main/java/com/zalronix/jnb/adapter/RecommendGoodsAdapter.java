/*
 * Binds one recommended-goods row for a BaseQuickAdapter list, filling name, image, prices, sales,
 * points, diamond and commission views from a Goods item. The VIP flag is read from shared
 * preferences once, in the constructor, and every later convert call compares against that cached
 * value. Every optional view is set both visible and hidden across its branches, so a recycled row
 * never keeps the previous item's state.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class RecommendGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    private String stringData;

    public RecommendGoodsAdapter() {
        super(R.layout.item_recommend_goods, new ArrayList<Goods>());

        // Cached at construction, with "0" as the default, so a later change to the stored flag
        // only shows up once a new adapter is built.
        stringData = SharePreUtil.getStringData(mContext, "is_vip", "0");
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        HWImageView goodsImage = helper.getView(R.id.goods_image);
        ImageView image_vip = helper.getView(R.id.image_vip);
        ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), goodsImage);

        TextView goods_name = helper.getView(R.id.goods_name);
        TextView tv_integral = helper.getView(R.id.tv_integral);
        TextView tv_sales_sum = helper.getView(R.id.tv_sales_sum);
        TextView tv_price = helper.getView(R.id.tv_price);

        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        TextView tv_supplier = helper.getView(R.id.tv_supplier);
        TextView tv_diamond = helper.getView(R.id.tv_diamond);
        TextView tv_commission = helper.getView(R.id.tv_commission);

        LinearLayout ll_diamond = helper.getView(R.id.ll_diamond);

        // The VIP badge shows only for the goods whose id is "1", and only while the cached flag
        // is "0"; any other pairing hides it.
        if ("1".equals(item.getGoods_id()) && "0".equals(stringData)) {
            image_vip.setVisibility(View.VISIBLE);
        } else {
            image_vip.setVisibility(View.GONE);
        }

        if (item.getIs_recommend() == 1) {
            //替换特价图片
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            // The two placeholder characters are prepended so the image span below has text to
            // replace.
            spannableString.append("特价");
            spannableString.append(item.getGoods_name());
            ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.icon_tejia);
            // Range 0..2 covers exactly the two characters of "特价", so the icon replaces them and
            // the goods name follows right after.
            spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            goods_name.setText(spannableString);
        } else {
            goods_name.setText(item.getGoods_name());
        }

        // The points value is a string that must parse as a number; zero or negative hides the
        // label but keeps its space with INVISIBLE.
        if (Double.valueOf(item.getGive_integral()) > 0) {
            //有积分显示
            tv_integral.setVisibility(View.VISIBLE);
            tv_integral.setText("送" + item.getGive_integral() + "活跃值");
        } else {
            //无积分隐藏
            tv_integral.setVisibility(View.INVISIBLE);
        }
        // Large counts are shown in units of ten thousand, rounded to one place by
        // StringUtils.divide, e.g. 25000 becomes "已售 2.5万".
        if (item.getVirtual_sales_sum() >= 10000) {
            //超过1万
            tv_sales_sum.setText("已售 " + StringUtils.divide("" + item.getVirtual_sales_sum(), "10000", 1) + "万");
        } else {
            tv_sales_sum.setText("已售 " + item.getVirtual_sales_sum());
        }
        tv_price.setText(String.format("￥%s", item.getShop_price()));
        tv_old_price.setText(String.format("￥%s", item.getMarket_price()));
        // setFlags replaces all paint flags with anti-aliasing plus strike-through, marking the
        // market price as the old price.
        tv_old_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        tv_supplier.setText(item.getSupplier());

        // Same numeric-string rule as the points value: the diamond row appears only for values
        // above zero.
        if (Double.valueOf(item.getDiamond()) > 0) {
            ll_diamond.setVisibility(View.VISIBLE);
            tv_diamond.setText(item.getDiamond());
        } else {
            ll_diamond.setVisibility(View.GONE);
        }

        //计佣值
        if (TextUtils.isEmpty(item.cash_price)) {
            tv_commission.setVisibility(View.GONE);
        } else {
            tv_commission.setText("计佣值:" + item.cash_price);
            tv_commission.setVisibility(View.VISIBLE);
        }
    }
}
