/*
 * Shows each album as a row with its thumbnail, loaded through the shared image helper, and its
 * title; the list starts empty and the item_album layout is fixed.
 */
package com.zalronix.jnb.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.Album;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

public class AlbumAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {

    public AlbumAdapter() {
        super(R.layout.item_album, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Album album) {
        ImageView ivTop = helper.getView(R.id.image_top);
        ImageUtil.loadErrorImageView(mContext, album.thumb, ivTop);
        helper.setText(R.id.tv_name, album.title);
    }
}
