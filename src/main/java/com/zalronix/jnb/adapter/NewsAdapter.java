/*
 * Binds ArticleBean rows with the title and the add time formatted as yyyy/MM/dd.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.ArticleBean;
import com.zalronix.jnb.utils.TimeUtils;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {
    /**
     * Set by the constructor, but convert never reads it.
     */
    private int widthPx;

    /**
     * Layout id and data come from the caller, so the layout must contain tv_title and tv_time.
     */
    public NewsAdapter(int layoutResId, List<ArticleBean> data, int widthPx) {
        super(layoutResId, data);
        this.widthPx = widthPx;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(item.getAdd_time(), "yyyy/MM/dd"));
    }

}
