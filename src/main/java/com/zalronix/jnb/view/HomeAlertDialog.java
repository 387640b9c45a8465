/*
 * Shows a notice popup that outside taps cannot close. The constructor stores the notice text and
 * its id, and onCreate inflates the layout, puts the text in the tip view and wires two controls.
 * The detail button opens NewsDetailsActivity with the id under the "newsId" extra and then
 * dismisses the popup. The close icon only dismisses it.
 */
package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.ui.we.NewsDetailsActivity;

/**
 * 公告弹窗
 */

public class HomeAlertDialog extends Dialog {

    private String notice;
    private String noticeId;

    public HomeAlertDialog(Context context, String noticeId, String notice) {
        super(context, R.style.SubmitDialog);
        this.notice = notice;
        this.noticeId = noticeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_alert);
        setCanceledOnTouchOutside(false);
        TextView tvTip = findViewById(R.id.tv_tip);
        TextView tvDetail = findViewById(R.id.tv_detail);
        ImageView ivClose = findViewById(R.id.iv_close);
        tvTip.setText(notice);
        tvDetail.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The key "newsId" must match what NewsDetailsActivity reads. The id is passed through
            // as given.
            bundle.putString("newsId", noticeId);
            Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
            dismiss();
        });
        ivClose.setOnClickListener(v -> dismiss());
    }
}
