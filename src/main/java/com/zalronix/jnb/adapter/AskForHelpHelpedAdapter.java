/*
 * Shows the user's help requests with title, amount received, total amount and image. The status
 * string given at construction decides, for every row, whether the status area is shown. Taps on
 * the row container go to the library's child-click listener.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.GetMyApplyBean;
import com.zalronix.jnb.utils.ImageUtil;

public class AskForHelpHelpedAdapter extends BaseQuickAdapter<GetMyApplyBean, BaseViewHolder> {

    private String status;

    public AskForHelpHelpedAdapter(String status) {
        super(R.layout.item_ask_for_help);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyApplyBean item) {
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_need, item.getGet_money() + "");
        helper.setText(R.id.tv_need_all, item.getMoney() + "");
        ImageUtil.loadErrorImageView(mContext, item.getImage(), helper.getView(R.id.img));
        LinearLayout llStatus = helper.getView(R.id.ll_status);
        // Status "1" hides the area but keeps its space, so the row height stays the same; any
        // other value shows it. status must not be null, because equals is called on it.
        if (status.equals("1")) {
            llStatus.setVisibility(View.INVISIBLE);
        } else {
            llStatus.setVisibility(View.VISIBLE);
        }
    }
}
