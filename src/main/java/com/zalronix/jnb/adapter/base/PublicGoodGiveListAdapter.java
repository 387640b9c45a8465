/*
 * Lists donation records: donor avatar and nickname, an optional message, the points given, the
 * payment date and the amount. The message row collapses when it is empty, so rows without a
 * message stay compact.
 */
package com.zalronix.jnb.adapter.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.PublicGoodGiveListBean;
import com.zalronix.jnb.utils.ImageUtil;

public class PublicGoodGiveListAdapter extends BaseQuickAdapter<PublicGoodGiveListBean, BaseViewHolder> {

    public PublicGoodGiveListAdapter() {
        super(R.layout.item_public_good_give);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicGoodGiveListBean item) {
        ImageUtil.loadErrorImageView(mContext, item.getHead_pic(), helper.getView(R.id.image_top));
        helper.setText(R.id.tv_name, item.getNickname());
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // Both branches set visibility because rows are recycled. A view hidden for one empty
        // message must be shown again for the next non-empty one.
        if (!TextUtils.isEmpty(item.getDesc())) {
            tv_desc.setText(item.getDesc());
            tv_desc.setVisibility(View.VISIBLE);
        } else {
            tv_desc.setVisibility(View.GONE);
        }

        // The score gets a "枚爱心值" suffix, so 10 shows as "10枚爱心值".
        helper.setText(R.id.tv_socre, item.getScore() + "枚爱心值");
        helper.setText(R.id.tv_time, item.getPay_date());
        helper.setText(R.id.tv_money, item.getMoney());
    }
}
