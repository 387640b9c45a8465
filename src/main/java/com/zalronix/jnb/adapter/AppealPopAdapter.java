/*
 * Single-choice list of text options, each with a checkbox. The chosen row index is kept in
 * position, which starts at 0, so the first option is checked by default; the host reads the
 * choice through getPosition.
 */
package com.zalronix.jnb.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.KLog;

import java.util.List;

public class AppealPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int position = 0;

    public int getPosition() {
        return position;
    }

    public AppealPopAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        CheckBox checkBox = helper.getView(R.id.cb);
        checkBox.setOnClickListener(v -> {
            KLog.e("=======position========" + position);
            // Storing the new index and then binding every row again unchecks the old choice and
            // checks the new one; for example, tapping the third row sets position to 2.
            position = helper.getLayoutPosition();
            AppealPopAdapter.this.notifyDataSetChanged();
        });
        if (helper.getLayoutPosition() == position) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
