/*
 * Renders sub-categories as an image and a name. The caller chooses the item layout and the
 * starting list.
 */
package com.zalronix.jnb.adapter.base;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.ChildrenCategory;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.List;

public class ChildrenCategoryAdapter extends BaseQuickAdapter<ChildrenCategory, BaseViewHolder> {


    /**
     * The supplied layout must contain views with the ids image and name. If the name view is
     * missing, the setText call on it throws during binding.
     */
    public ChildrenCategoryAdapter(int layoutResId, List<ChildrenCategory> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChildrenCategory item) {
        helper.getLayoutPosition();

        ImageView viewById = helper.getView(R.id.image);
        ImageUtil.loadErrorImageView(mContext,item.getImage(),viewById);
        helper.setText(R.id.name, item.getName());
    }
}
