/*
 * Binds LotteryUser winners the same way as LotteryWinnerAdapter, avatar and nickname, but
 * inflates item_lottery_winner_2. The two adapters differ only in their row layout.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.LotteryUser;
import com.zalronix.jnb.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LotteryWinnerAdapter2 extends BaseQuickAdapter<LotteryUser, BaseViewHolder> {

    public LotteryWinnerAdapter2() {
        super(R.layout.item_lottery_winner_2, new ArrayList<LotteryUser>());
    }


    @Override
    protected void convert(BaseViewHolder helper, LotteryUser item) {
        // If iv_head in item_lottery_winner_2 is not a CircleImageView, this cast throws
        // ClassCastException when the row is bound.
        ImageUtil.loadHeader((CircleImageView) helper.getView(R.id.iv_head), item.head_pic);
        helper.setText(R.id.tv_name, item.nickname);
    }
}
