package com.zalronix.jnb.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.MenuBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

/**
 * Menu grid rows, each with an icon and a title.
 */
public class MallMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    public MallMenuAdapter() {
        super(R.layout.item_mall_menu, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        ImageView iconV = helper.getView(R.id.iv_icon);
        ImageUtil.load(iconV,item.getIcon());
        // Glide also targets this view. A missing or failed icon shows the logo, and dontAnimate
        // avoids a fade when rows are rebound.
        Glide.with(iconV.getContext())
                .load(item.getIcon())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.logo)
                        .error(R.mipmap.logo)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iconV);
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
