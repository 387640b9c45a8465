/*
 * Binds each activity to a card showing its thumbnail, title, participant count and activity time.
 * The count and the time are prefixed with fixed labels.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.BenefitIndexBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.List;

public class PublicWelfarePoolAdapter extends BaseQuickAdapter<BenefitIndexBean.ActivityBean, BaseViewHolder> {

    public PublicWelfarePoolAdapter(int layoutResId, List<BenefitIndexBean.ActivityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitIndexBean.ActivityBean item) {
        // The thumbnail is loaded into the rounded cover view.
        RoundedImageView cover = helper.getView(R.id.image_top);
        ImageUtil.loadErrorImageView(mContext, item.getThumb(), cover);
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_count, "参与人数：" + item.getQuantity());
        helper.setText(R.id.tv_time, "时间：" + item.getActivity_time());

    }
}
