/*
 * Renders ranking entries, each with a rank number, an avatar, a nickname and a diamond score, and
 * shows line_end instead of line_view on the last row.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.RankingListBean;
import com.zalronix.jnb.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeFragmentAdapter extends BaseQuickAdapter<RankingListBean, BaseViewHolder> {

    private int widthPx;

    public HomeFragmentAdapter(int layoutResId, List<RankingListBean> data, int widths) {
        super(layoutResId, data);
        this.widthPx = widths;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingListBean item) {
        View view = helper.getView(R.id.line_view);
        View view_end = helper.getView(R.id.line_end);
        TextView tv_count = helper.getView(R.id.tv_count);
        // The shown rank is the layout position plus 3, so layout position 1 shows "4".
        tv_count.setText(helper.getLayoutPosition() + 3 + "");
        int count = getData().size();
        // Comparing the layout position with the data size picks the last row when one header row
        // comes before the data. With 5 entries, for example, the fifth entry has layout position
        // 5, so it gets line_end and hides line_view.
        if (helper.getLayoutPosition() == count) {
            view.setVisibility(View.GONE);
            view_end.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view_end.setVisibility(View.GONE);
        }
        CircleImageView imageView = helper.getView(R.id.image_top);

        ImageUtil.loadHeader(imageView, item.getHead_pic());

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_diamond, "积分：" + item.getDiamond());
    }

}
