/*
 * Shows auction items with image, title, price, last bidder, view and bid counts, and a status
 * badge. The status code picks the badge text, background and colour. For pending or running
 * auctions it also shows a rough countdown to the end time, computed against the device clock when
 * the row is bound.
 */
package com.zalronix.jnb.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.Auction;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.widget.HWImageView;

import java.util.ArrayList;

public class AuctionAdapter extends BaseQuickAdapter<Auction, BaseViewHolder> {

    public AuctionAdapter() {
        super(R.layout.item_auction, new ArrayList<>());
    }

    /**
     *
     * 0 竞拍未开始，  1 竞拍中    2 竞拍结束
     *
     * */

    @Override
    protected void convert(BaseViewHolder helper, Auction auction) {
        TextView tvEstimatedTime = helper.getView(R.id.tv_estimated_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Rows alternate the selected state: even adapter positions are selected and odd ones are
        // not.
        tvStatus.setSelected(helper.getAdapterPosition() % 2 == 0);
        switch (auction.status){
            case 0:
                tvStatus.setText("即将开始");
                tvStatus.setBackgroundResource(R.drawable.auction_status_unstart);
                tvStatus.setTextColor(Color.parseColor("#ffffff"));
                if(!TextUtils.isEmpty(auction.end_time)){
                    // end_time is held in seconds; appending "000" turns it into milliseconds, for
                    // example "120" becomes 120000.
                    tvEstimatedTime.setText("预计：" + getEstimatedTime(Long.parseLong(auction.end_time + "000")) + "结束");
                }else {
                    tvEstimatedTime.setText("预计：-结束");
                }

                break;
            case 1:
                tvStatus.setText("正在进行");
                tvStatus.setBackgroundResource(R.drawable.auction_status_ing);
                tvStatus.setTextColor(Color.parseColor("#ffffff"));
                if(!TextUtils.isEmpty(auction.end_time)){
                    tvEstimatedTime.setText("预计：" + getEstimatedTime(Long.parseLong(auction.end_time + "000")) + "结束");
                }else {
                    tvEstimatedTime.setText("预计：-结束");
                }

                break;
            case 2:
                tvStatus.setText("已结束");
                tvStatus.setBackgroundResource(R.drawable.auction_status_end);
                tvStatus.setTextColor(Color.parseColor("#6e6e6e"));
                tvEstimatedTime.setText("已结束");
                break;
        }
        HWImageView ivImg = helper.getView(R.id.iv_img);
        ImageUtil.loadErrorImageView(mContext, auction.thumb, ivImg);
        helper.setText(R.id.tv_title, auction.title)
                .setText(R.id.tv_info, auction.subtitle)
                .setText(R.id.tv_diamond, auction.price + "")
                .setText(R.id.tv_bidder, "出价人：" + auction.nickname)
                .setText(R.id.tv_read_count, auction.hits + "次围观")
                .setText(R.id.tv_bid_count, auction.bid_num + "人出价");
    }


    /**
     * Length of each unit in milliseconds, used to pick the largest whole unit of time left.
     */
    private final long SECOND = 1000;
    private final long MINUTE = 60 * SECOND;
    private final long HOUR = 60 * MINUTE;
    private final long DAY = 24 * HOUR;

    /**
     * Returns the time left in the largest unit that has a count of at least one, rounding down:
     * 90 minutes left gives "1小时后" and 45 seconds gives "45秒后". Less than one second left, or an
     * end time already past, gives "-".
     */
    private String getEstimatedTime(long end) {
        long diff = end - System.currentTimeMillis();
        long day = diff / DAY;
        if (day > 0) return day + "天后";
        long hour = diff / HOUR;
        if (hour > 0) return hour + "小时后";
        long minute = diff / MINUTE;
        if (minute > 0) return minute + "分钟后";
        long second = diff / SECOND;
        if (second > 0) return second + "秒后";
        return "-";
    }
}
