/*
 * Binds each ad entry to a list row, loading its image and showing its name, and passes a tap on
 * the image to a listener the host may register.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.List;

public class AboutMeAdapter extends BaseQuickAdapter<AdBean, BaseViewHolder> {

    private int widthPx;
    private OnClickAdCodeListener onClickAdCodeListener;

    public void setOnClickAdCodeListener(OnClickAdCodeListener onClickAdCodeListener) {
        this.onClickAdCodeListener = onClickAdCodeListener;
    }

    public AboutMeAdapter(int layoutResId, List<AdBean> data, int widthPx) {
        super(layoutResId, data);
        this.widthPx = widthPx;
    }

    /**
     * Each bind attaches a new click handler that captures this row's item, so a recycled row
     * reports the ad now bound to it and not an earlier one.
     */
    @Override
    protected void convert(BaseViewHolder helper, AdBean item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageUtil.loadErrorImageView(mContext, item.getAd_code(), imageView);
        helper.setText(R.id.tv_name, item.getAd_name());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives later
                // taps; with none set, the tap does nothing.
                if (onClickAdCodeListener != null) {
                    onClickAdCodeListener.onClickAdCode(item);
                }
            }
        });
    }

    public interface OnClickAdCodeListener {
        void onClickAdCode(AdBean adBean);
    }
}
