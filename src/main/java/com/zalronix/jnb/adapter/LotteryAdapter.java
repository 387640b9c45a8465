/*
 * Binds Lottery entries into item_lottery rows, starting from an empty ArrayList that callers fill
 * later. Each row loads the image, toggles the joined marker, fills title and remark, and builds
 * the draw-condition text from open_type. The status badge is touched only when the flag given at
 * construction is set.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.Lottery;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.TimeUtils;

import java.util.ArrayList;

public class LotteryAdapter extends BaseQuickAdapter<Lottery, BaseViewHolder> {
    /**
     * Set only by the second constructor and false from the default one. When false, convert never
     * changes tv_open's visibility, so it stays as the layout defines it.
     */
    private boolean isShowStatus;

    public LotteryAdapter() {
        super(R.layout.item_lottery, new ArrayList<Lottery>());
    }

    public LotteryAdapter(boolean isShowStatus) {
        super(R.layout.item_lottery, new ArrayList<Lottery>());
        this.isShowStatus = isShowStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, Lottery item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageUtil.loadErrorImageView(mContext, item.original_img, ivIcon);
        LinearLayout ll_join = helper.getView(R.id.ll_join);
        // An is_join of 1 shows the joined block and any other value hides it with GONE, so a
        // recycled row never keeps a stale marker.
        if (item.is_join == 1) {
            ll_join.setVisibility(View.VISIBLE);
        } else {
            ll_join.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_support, item.remark);
        // Open_type "1" shows open_time as month/day hour:minute plus a fixed suffix, and "2" puts
        // open_num between fixed text. Any other value, null included, clears the text so a
        // recycled row drops its old condition.
        if ("1".equals(item.open_type)) {
            helper.setText(R.id.tv_open_condition, TimeUtils.timeStamp2Date(item.open_time, "MM月dd日 HH:mm") + "自动开奖");
        } else if ("2".equals(item.open_type)) {
            helper.setText(R.id.tv_open_condition, "满" + item.open_num + "人开奖");
        } else {
            helper.setText(R.id.tv_open_condition, "");
        }
        if (isShowStatus) {
            TextView tv_open = helper.getView(R.id.tv_open);
            // A status of "2" shows tv_open; any other value, including null, hides it.
            if ("2".equals(item.status)) {
                tv_open.setVisibility(View.VISIBLE);
            } else {
                tv_open.setVisibility(View.GONE);
            }
        }
    }
}
