package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.GoodsDetailsBean;

/**
 * One row per spec group: the group name and a chip per spec item. Chips show the item's select
 * and canSelect flags; taps are only reported, the listener changes the flags and refreshes.
 */
public class ChooseGoodsAdapter extends BaseQuickAdapter<GoodsDetailsBean.SpecBean, BaseViewHolder> {

    private TagItemOnClickListener tagItemOnClickListener;

    public ChooseGoodsAdapter() {
        super(R.layout.item_choose_goods);
    }

    /**
     * Must be set before a chip is tapped.
     */
    public void setTagItemOnClickListener(TagItemOnClickListener tagItemOnClickListener) {
        this.tagItemOnClickListener = tagItemOnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.SpecBean item) {
        helper.setText(R.id.tv_name, item.getName());
        FlexboxLayout flTag = helper.getView(R.id.fl_tag);
        flTag.setFlexWrap(FlexWrap.WRAP);
        // Rows are recycled, so the chips are rebuilt from the current flags every time.
        flTag.removeAllViews();
        // The group's position in the data list, which is also its index in the goods' spec list.
        final int fieldSpecPosition = getData().indexOf(item);
        float density = mContext.getResources().getDisplayMetrics().density;
        for (int i = 0; i < item.getSpec_item().size(); i++) {
            GoodsDetailsBean.SpecBean.SpecItemBean specItem = item.getSpec_item().get(i);
            TextView tvTag = new TextView(mContext);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, (int) (5 * density), (int) (10 * density), (int) (5 * density));
            tvTag.setLayoutParams(lp);
            tvTag.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvTag.setText(specItem.getItem());

            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);
            if (specItem.isSelect()) {
                bg.setColor(Color.parseColor("#11A45A"));
                tvTag.setTextColor(Color.WHITE);
            } else if (specItem.isCanSelect()) {
                bg.setColor(Color.parseColor("#F4F4F4"));
                tvTag.setTextColor(Color.parseColor("#333333"));
            } else {
                // Items no price entry allows with the current choice are greyed out.
                bg.setColor(Color.parseColor("#F4F4F4"));
                tvTag.setTextColor(Color.parseColor("#CCCCCC"));
            }
            tvTag.setBackground(bg);

            final int tagSpecPosition = i;
            tvTag.setOnClickListener(v -> tagItemOnClickListener.onClick(v, tagSpecPosition, fieldSpecPosition));
            flTag.addView(tvTag);
        }
    }

    public interface TagItemOnClickListener {
        /**
         * tagSpecPosition is the item's index in its group, fieldSpecPosition the group's index.
         */
        void onClick(View view, int tagSpecPosition, int fieldSpecPosition);
    }
}
