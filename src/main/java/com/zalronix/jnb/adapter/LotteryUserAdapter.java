/*
 * Lists a lottery's participants as avatar-only rows from item_lotter_join_member, starting from
 * an empty list. Each row binds no text and only loads the LotteryUser head_pic into iv_head
 * through ImageUtil's error-handling loader.
 */
package com.zalronix.jnb.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.LotteryUser;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

public class LotteryUserAdapter extends BaseQuickAdapter<LotteryUser, BaseViewHolder> {

    public LotteryUserAdapter() {
        super(R.layout.item_lotter_join_member, new ArrayList<LotteryUser>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryUser item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageUtil.loadErrorImageView(mContext, item.head_pic, ivHead);
    }
}
