/*
 * Binds each Goods to a rebate card: image, name, an optional activity-value gift line, sales
 * count, shop price and struck-through market price, supplier, and an optional diamond amount. It
 * also shows direct and indirect commission figures computed from the shop price. give_integral,
 * diamond and shop_price are parsed as numbers, so each must hold a numeric value.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.BussConstant;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RebateAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public RebateAdapter() {
        super(R.layout.item_rebate, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {

        ImageView goodsImage = helper.getView(R.id.goods_image);
        ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), goodsImage);
        helper.setText(R.id.goods_name, item.getGoods_name());

        TextView integralView = helper.getView(R.id.tv_integral);
        TextView salesSumView = helper.getView(R.id.tv_sales_sum);
        TextView priceView = helper.getView(R.id.tv_price);
        TextView oldPriceView = helper.getView(R.id.tv_old_price);
        TextView supplierView = helper.getView(R.id.tv_supplier);
        TextView diamondView = helper.getView(R.id.tv_diamond);

        LinearLayout diamondLayout = helper.getView(R.id.ll_diamond);

        // A gift of zero or less makes the line INVISIBLE, which keeps its space, whereas the
        // diamond row below uses GONE.
        if (Double.valueOf(item.getGive_integral()) > 0) {
            integralView.setVisibility(View.VISIBLE);
            integralView.setText("送" + item.getGive_integral() + "活跃值");
        } else {
            integralView.setVisibility(View.INVISIBLE);
        }

        // From 10000 up, the count is shown in units of 万 with one decimal via StringUtils.divide;
        // for example, 25000 gives "2.5万". Below 10000 the raw count is shown.
        if (item.getVirtual_sales_sum() >= 10000) {
            salesSumView.setText("已售 " + StringUtils.divide("" + item.getVirtual_sales_sum(), "10000", 1) + "万");
        } else {
            salesSumView.setText("已售 " + item.getVirtual_sales_sum());
        }
        // Both prices get the ￥ sign through String.format; the market price is then struck
        // through by replacing its paint flags.
        priceView.setText(String.format("￥%s", item.getShop_price()));
        oldPriceView.setText(String.format("￥%s", item.getMarket_price()));
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        supplierView.setText(item.getSupplier());

        if (Double.valueOf(item.getDiamond()) > 0) {
            diamondLayout.setVisibility(View.VISIBLE);
            diamondView.setText(item.getDiamond());
        } else {
            diamondLayout.setVisibility(View.GONE);
        }

        // Commission is the shop price times BussConstant.REBATE_COMMISSION_PERCENTAGE, rounded
        // half-up to two decimals; for example, a product of 1.995 shows as 2.00 and 1.994 as
        // 1.99.
        String commission = new BigDecimal(item.getShop_price()).multiply(new BigDecimal(BussConstant.REBATE_COMMISSION_PERCENTAGE)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        // The same amount is shown for both direct and indirect commission; the indirect label
        // puts the amount on a second line.
        helper.setText(R.id.tv_direct_commission, "直推佣金￥" + commission)
                .setText(R.id.tv_indirect_commission, "间推佣金\n￥" + commission);
    }
}
