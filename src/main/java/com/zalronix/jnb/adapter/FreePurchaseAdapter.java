/*
 * Lists free-purchase goods grouped under section headers, drawing header sections with the header
 * layout and goods sections with the goods layout. A header row shows a name, a remark and an
 * icon. A goods row shows either the exp or the diamond value, chosen by the type passed to the
 * constructor, then the struck-through market price, supplier, goods name, sales count and image.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.FreePurchaseGoods;
import com.zalronix.jnb.entity.FreePurchaseGoodsSection;
import com.zalronix.jnb.entity.FreePurchaseHeader;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.widget.HWImageView;

import java.util.ArrayList;

public class FreePurchaseAdapter extends BaseSectionQuickAdapter<FreePurchaseGoodsSection, BaseViewHolder> {
    /**
     * type   1  显示经验   其他  显示钻石
     */
    private int type;

    public FreePurchaseAdapter(int type) {
        super(R.layout.item_free_purchase_goods, R.layout.item_free_purchase_header, new ArrayList<>());
        this.type = type;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FreePurchaseGoodsSection item) {
        // Called only for header sections, so the section is expected to carry a
        // FreePurchaseHeader.
        FreePurchaseHeader freePurchaseHeader = item.getFreePurchaseHeader();
        helper.setText(R.id.tv_name, freePurchaseHeader.name)
                .setText(R.id.tv_remark, freePurchaseHeader.remark);
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageUtil.loadErrorImageView(mContext, freePurchaseHeader.ico, imageView);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreePurchaseGoodsSection item) {
        FreePurchaseGoods goods = item.getGoods();
        TextView tv_diamond = helper.getView(R.id.tv_diamond);
        ImageView iv_diamond = helper.getView(R.id.iv_diamond);
        ImageView iv_experience = helper.getView(R.id.iv_experience);

        // Both branches set both icons' visibility and the text colour, so a recycled row never
        // keeps the other mode's look; exp is concatenated into a String, while diamond is passed
        // as it is.
        if (type == 1) {
            iv_diamond.setVisibility(View.GONE);
            iv_experience.setVisibility(View.VISIBLE);

            tv_diamond.setTextColor(Color.parseColor("#ff5c5a"));
            helper.setText(R.id.tv_diamond, "" + goods.exp);
        } else {
            iv_diamond.setVisibility(View.VISIBLE);
            iv_experience.setVisibility(View.GONE);

            tv_diamond.setTextColor(Color.parseColor("#2285F5"));
            helper.setText(R.id.tv_diamond, goods.diamond);
        }
        helper.setText(R.id.tv_old_price, "￥" + goods.market_price)
                .setText(R.id.tv_supplier, goods.supplier)
                .setText(R.id.tv_goods_name, goods.goods_name)
                .setText(R.id.tv_sales_sum, "已售" + goods.virtual_sales_sum);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // setFlags replaces the paint's existing flags, so anti-aliasing has to be set again
        // together with the strike-through.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        HWImageView hwImageView = helper.getView(R.id.goods_image);
        ImageUtil.loadErrorImageView(mContext, goods.original_img, hwImageView);
    }
}
