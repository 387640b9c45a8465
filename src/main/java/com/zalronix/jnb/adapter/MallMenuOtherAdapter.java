/*
 * Shows ChildrenCategory entries as icon-and-title cells in item_mall_other_menu, starting from an
 * empty list.
 */
package com.zalronix.jnb.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.ChildrenCategory;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

public class MallMenuOtherAdapter  extends BaseQuickAdapter<ChildrenCategory, BaseViewHolder> {
    public MallMenuOtherAdapter() {
        super(R.layout.item_mall_other_menu, new ArrayList<ChildrenCategory>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenCategory menu) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // ImageUtil.load is followed by a Glide request on the same view, so the Glide request is
        // issued last. It shows the logo while loading and on error, skips the fade animation and
        // caches both source and transformed images on disk.
        ImageUtil.load(ivIcon,menu.getImage());
        Glide.with( ivIcon.getContext())
                .load(menu.getImage())
                // 占位符   加载中的显示
                .apply(RequestOptions
                        .placeholderOf(R.mipmap.logo) //设置占位图
                        .error( R.mipmap.logo)
                        .dontAnimate()

                        // 缓存   多缓存
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivIcon);
        // The name is bound after the image requests are started and does not wait for them to
        // finish.
        helper.setText(R.id.tv_title,menu.getName());
    }
}
