/*
 * CommonAdapter subclass that shows each MemberBean's title, content and button description in the
 * tv_grade, tv_grade_content and tv_btn views; the layout id comes from the caller.
 */
package com.zalronix.jnb.adapter;

import android.content.Context;

import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.base.CommonAdapter;
import com.zalronix.jnb.adapter.base.ViewHolder;
import com.zalronix.jnb.entity.MemberBean;

import java.util.List;

public class RankMembershipAdapter extends CommonAdapter<MemberBean> {
    public RankMembershipAdapter(Context context, List<MemberBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, final MemberBean item) {
        helper.setText(R.id.tv_grade, item.getTitle());
        helper.setText(R.id.tv_grade_content, item.getContent());
        helper.setText(R.id.tv_btn, item.getBtnDes());
    }
}
