/*
 * Lists help records, reading the title, the creator, the two amounts and both images from each
 * record's nested info object. The tv_add view and the ll container are both registered as
 * clickable children, so the host tells them apart by view id.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.PublicHelpListBean;
import com.zalronix.jnb.utils.ImageUtil;

public class HelpedAdapter  extends BaseQuickAdapter<PublicHelpListBean, BaseViewHolder> {


    public HelpedAdapter() {
        super(R.layout.item_helped);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicHelpListBean item) {
        helper.addOnClickListener(R.id.tv_add);
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_title,item.getInfo().getTitle());//标题
        helper.setText(R.id.tv_name,item.getInfo().getNickname());//创建人昵称
        // Both amounts are concatenated into Strings before setText.
        helper.setText(R.id.tv_need,""+item.getInfo().getGet_money());
        helper.setText(R.id.tv_need_all,""+item.getInfo().getMoney());//总需
        ImageUtil.loadErrorImageView(mContext, item.getInfo().getImage(), helper.getView(R.id.img));//图片
        ImageUtil.loadErrorImageView(mContext, item.getInfo().getHead_pic(), helper.getView(R.id.icon));//创建者头像


    }
}
