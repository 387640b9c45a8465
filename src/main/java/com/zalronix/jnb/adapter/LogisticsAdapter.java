/*
 * Draws a shipment tracking timeline with one row per trace, each showing the station text and
 * time, and styles the row at layout position 1 apart from the rest.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.ExpressBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<ExpressBean.TracesBean, BaseViewHolder> {

    public LogisticsAdapter(int layoutResId, List<ExpressBean.TracesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressBean.TracesBean item) {

        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getAcceptStation());
        helper.setText(R.id.tv_time, item.getAcceptTime());
        View v = helper.getView(R.id.view1);
        View v2 = helper.getView(R.id.view2);
        // Only the row at layout position 1 gets the view_circular_red drawable and the appColor
        // text, with view1 hidden; when one header row comes before the data, that row is the
        // first trace. Every other row is reset to view_circular_gry, colorText2 and a visible
        // view1, because recycled views keep their old styling.
        if (helper.getLayoutPosition() == 1) {
            v2.setBackgroundResource(R.drawable.view_circular_red);
            v.setVisibility(View.INVISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.appColor));
        } else {
            v2.setBackgroundResource(R.drawable.view_circular_gry);
            v.setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorText2));

        }
    }

}
