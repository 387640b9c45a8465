/*
 * Shows a numbered list of FAQ entries that open and close. Tapping a title flips that entry's tag
 * flag and binds the row again, which then shows or hides the HTML answer in a WebView and turns
 * the arrow icon. The open or closed state is stored on each item, so it survives scrolling and
 * recycling.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.FaqListBean;
import com.zalronix.jnb.utils.WebForHtmlUtils;

import java.util.ArrayList;

public class AnswersAdapter extends BaseQuickAdapter<FaqListBean, BaseViewHolder> {

    public AnswersAdapter() {
        super(R.layout.item_answers, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FaqListBean item) {
        ImageView ivIcon = helper.getView(R.id.image_icon);
        LinearLayout llContent = helper.getView(R.id.ll_content);
        LinearLayout llTitle = helper.getView(R.id.ll_title);
        WebView wv = helper.getView(R.id.wv);
        int layoutPosition = helper.getLayoutPosition();
        // Numbering starts at 1, so the first row reads "1、" followed by its title.
        helper.setText(R.id.tv_title, (layoutPosition + 1) + "、" + item.getTitle());
        llTitle.setOnClickListener(v -> {
            item.setTag(!item.isTag());
            this.notifyItemChanged(layoutPosition);
        });
        if (!item.isTag()) {
            llContent.setVisibility(View.GONE);
            ivIcon.setRotation(0);
        } else {
            llContent.setVisibility(View.VISIBLE);
            ivIcon.setRotation(180);
            // The HTML is loaded into the WebView only while the entry is open.
            initImage(item.getContent(), wv);
        }
    }

    private void initImage(String getContent, WebView wv) {
        WebForHtmlUtils.setHtml(wv, getContent);
    }
}
