/*
 * Lists videos as a rounded thumbnail with its title.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.VideoListBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

public class VideoCenterAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    public VideoCenterAdapter() {
        // Starts from its own empty mutable list, so no rows appear until callers supply data.
        super(R.layout.item_video_center, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        RoundedImageView imageView = helper.getView(R.id.image_top);
        ImageUtil.loadErrorImageView(mContext, item.getThumb(), imageView);
        // The title is the only text bound. The thumbnail loading is handed to ImageUtil.
        helper.setText(R.id.tv_name, item.getTitle());
    }

}
