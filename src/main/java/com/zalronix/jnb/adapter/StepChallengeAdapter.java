package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.StepChallengeBean;

import java.util.List;

/**
 * Exactly one row, at index changeItem, shows the icon and white background. The first row is
 * selected by default.
 */
public class StepChallengeAdapter extends BaseQuickAdapter<StepChallengeBean, BaseViewHolder> {

    private int widthPixels;//view的宽度

    private int changeItem = 0;//记录选中下标

    public StepChallengeAdapter(int layoutResId, List<StepChallengeBean> data, int widthPixels) {
        super(layoutResId, data);
        this.widthPixels = widthPixels;
    }

    /**
     * Redraws all rows so the old row loses the highlight and the new one gains it.
     */
    public void setChangeItem(int changeItem) {
        this.changeItem = changeItem;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StepChallengeBean item) {
        TextView tvStep = helper.getView(R.id.tv_step);
        ImageView ivImage = helper.getView(R.id.image_icon);

        tvStep.setText(item.getName());
        if (changeItem == helper.getLayoutPosition()) {
            ivImage.setVisibility(View.VISIBLE);
            tvStep.setBackground(mContext.getResources().getDrawable(R.drawable.step_challenge_bg_white));
        }else {
            // INVISIBLE keeps the icon's space, so the text does not shift when the selection
            // changes.
            ivImage.setVisibility(View.INVISIBLE);
            tvStep.setBackground(mContext.getResources().getDrawable(R.drawable.step_challenge_bg_gray));
        }
    }
}
