/*
 * Binds StoreNoticeBean rows with the title and the creation time formatted as yyyy/MM/dd.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.StoreNoticeBean;
import com.zalronix.jnb.utils.TimeUtils;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<StoreNoticeBean, BaseViewHolder> {
    /**
     * Stored by the constructor; convert does not use it.
     */
    private int widthPx;

    /**
     * The caller supplies the layout, which must provide tv_title and tv_time.
     */
    public NoticeAdapter(int layoutResId, List<StoreNoticeBean> data, int widthPx) {
        super(layoutResId, data);
        this.widthPx = widthPx;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreNoticeBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, TimeUtils.timeStamp2Date(item.getCreate_time(), "yyyy/MM/dd"));
    }

}
