/*
 * Shows lottery winners from LotteryUser items in item_lottery_winner rows, starting from an empty
 * list, and binds each row's avatar and nickname.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.LotteryUser;
import com.zalronix.jnb.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LotteryWinnerAdapter extends BaseQuickAdapter<LotteryUser, BaseViewHolder> {

    public LotteryWinnerAdapter() {
        super(R.layout.item_lottery_winner, new ArrayList<LotteryUser>());
    }



    @Override
    protected void convert(BaseViewHolder helper, LotteryUser item) {

        // The cast requires iv_head to be a CircleImageView in this layout, or binding throws
        // ClassCastException. loadHeader takes the view before the URL, unlike loadErrorImageView.
        ImageUtil.loadHeader((CircleImageView) helper.getView(R.id.iv_head), item.head_pic);
        helper.setText(R.id.tv_name, item.nickname);

    }
}
