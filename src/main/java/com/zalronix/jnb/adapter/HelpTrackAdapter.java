/*
 * Shows welfare pool entries with a title, the creator's nickname, a cover image and the creator's
 * avatar, both images loaded through ImageUtil's error-image variant.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.PublicWelfarePoolsBean;
import com.zalronix.jnb.utils.ImageUtil;

public class HelpTrackAdapter  extends BaseQuickAdapter<PublicWelfarePoolsBean.ListBean, BaseViewHolder> {


    public HelpTrackAdapter() {
        super(R.layout.item_help_track);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicWelfarePoolsBean.ListBean item) {
        // Registering the ll container as a clickable child on every bind is what lets the host's
        // item-child listener react to taps on this row.
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_title,item.getTitle());//标题
        helper.setText(R.id.tv_name,item.getNickname());//创建人昵称
        ImageUtil.loadErrorImageView(mContext, item.getImage(), helper.getView(R.id.img));//图片
        ImageUtil.loadErrorImageView(mContext, item.getHead_pic(), helper.getView(R.id.icon));//创建者头像


    }
}
