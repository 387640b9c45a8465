/*
 * Renders category-sidebar rows, styling each according to its isChoose flag; the caller toggles
 * that flag and refreshes the list to move the highlight.
 */
package com.zalronix.jnb.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.GoodsCategory;

import java.util.List;

public class ShopCategoryAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {
    public ShopCategoryAdapter(int layoutResId, List<GoodsCategory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory item) {
        TextView tv_name = helper.getView(R.id.name);

        // A selected row shows the indicator with 15sp black text on white. An unselected row
        // hides it and uses 13sp colorText2 on color_f4. Both branches set every property, so
        // recycled rows never keep a stale highlight.
        if (item.isChoose()) {
            helper.setVisible(R.id.img, true);

            tv_name.setTextSize(15);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.rl_item, R.color.white);
        } else {
            helper.setVisible(R.id.img, false);

            tv_name.setTextSize(13);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.colorText2));
            helper.setBackgroundRes(R.id.rl_item, R.color.color_f4);
        }

        helper.setText(R.id.name, item.getName());
    }
}
