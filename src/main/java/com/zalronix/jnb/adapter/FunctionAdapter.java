/*
 * Renders function entries as tiles with a title and an icon resource, and shows the extra status
 * image only when an entry's status equals 2.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.Function;

public class FunctionAdapter extends BaseQuickAdapter<Function, BaseViewHolder> {

    public FunctionAdapter() {
        super(R.layout.item_function);
    }

    @Override
    protected void convert(BaseViewHolder helper, Function item) {
        helper.setText(R.id.tv_title, item.name).setImageResource(R.id.iv_icon, item.iconId);
        ImageView imageView = helper.getView(R.id.iv_status);
        // Any status other than 2 hides the image with GONE, which also clears a recycled row.
        if (item.status == 2) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
