/*
 * Binds each pool entry to a row with its title, nickname, avatar, get_money and money amounts,
 * and cover image. It registers the tv_add button and the ll container as child click targets for
 * the base adapter's listener.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.PublicWelfarePoolsBean;
import com.zalronix.jnb.utils.ImageUtil;

public class PublicWelfarePoolsAdapter extends BaseQuickAdapter<PublicWelfarePoolsBean.ListBean, BaseViewHolder> {
    public PublicWelfarePoolsAdapter() {
        super(R.layout.item_public_welfare_pools);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicWelfarePoolsBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_add);
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_name, item.getNickname());
        // Appending "" turns the amounts into strings, so setText shows them as text rather than
        // taking a number as a resource id.
        helper.setText(R.id.tv_need, item.getGet_money()+"");
        helper.setText(R.id.tv_need_all, item.getMoney()+"");
        ImageUtil.loadErrorImageView(mContext, item.getImage(), helper.getView(R.id.img));
        ImageUtil.loadErrorImageView(mContext, item.getHead_pic(), helper.getView(R.id.icon));

    }
}
