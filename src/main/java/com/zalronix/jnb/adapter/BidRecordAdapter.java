/*
 * Lists bids with bidder name, price and time. The top row, at adapter position 0, is drawn in the
 * primary colour with larger text and a rank icon; the other rows use grey text. Each branch
 * resets every colour, size and the icon, so recycled rows do not keep the highlight.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.BidRecord;
import com.zalronix.jnb.utils.TimeUtils;

import java.util.ArrayList;

public class BidRecordAdapter extends BaseQuickAdapter<BidRecord, BaseViewHolder> {

    /**
     * Colours are parsed once for each adapter instead of on every bind.
     */
    private int colorPrimary = Color.parseColor("#2285F5");
    private int colorNormal = Color.parseColor("#666666");
    private int colorTime = Color.parseColor("#999999");

    public BidRecordAdapter() {
        super(R.layout.item_bid_record, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BidRecord bidRecord) {
        ImageView ivRank = helper.getView(R.id.iv_rank);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDiamond = helper.getView(R.id.tv_diamond);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvName.setText(bidRecord.nickname);
        tvDiamond.setText(bidRecord.price + "");
        tvTime.setText(TimeUtils.timeStamp2Date(bidRecord.addtime + "", ""));
        if (helper.getAdapterPosition() == 0) {
            tvName.setTextColor(colorPrimary);
            tvDiamond.setTextColor(colorPrimary);
            tvTime.setTextColor(colorPrimary);
            // Sizes are in sp, the TextView default unit: name 12 and price 13 for the top bid,
            // and 11 for both on other rows.
            tvName.setTextSize(12);
            tvDiamond.setTextSize(13);
            ivRank.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(colorNormal);
            tvDiamond.setTextColor(colorNormal);
            tvTime.setTextColor(colorTime);
            tvName.setTextSize(11);
            tvDiamond.setTextSize(11);
            ivRank.setVisibility(View.GONE);
        }
    }


}
