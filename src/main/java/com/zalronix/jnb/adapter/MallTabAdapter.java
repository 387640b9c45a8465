/*
 * Binds MainTabBean tabs into item_tab_recommend cells with a title and an icon. It also remembers
 * the row view of a type-2 tab so callers can reach that row through getView.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.MainTabBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;

public class MallTabAdapter  extends BaseQuickAdapter<MainTabBean, BaseViewHolder> {
    /**
     * Holds the itemView of the type-2 tab bound most recently. It is null until such a tab is
     * bound and is never cleared afterwards.
     */
    private View view;

    public MallTabAdapter() {
        super(R.layout.item_tab_recommend, new ArrayList<MainTabBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MainTabBean goods) {

        helper.setText(R.id.tv_title,goods.getTitle());
        ImageView ivImg = helper.getView(R.id.iv_img);
        // A null icon skips loading, so the ImageView keeps its earlier image.
        if(goods.getIcon()!=null) {
            ImageUtil.loadErrorImageView(mContext, goods.getIcon(), ivImg);
        }
        if(goods.getType()==2){
            view= helper.itemView;

        }
    }

    public  View getView(){
        return view;
    }
}
