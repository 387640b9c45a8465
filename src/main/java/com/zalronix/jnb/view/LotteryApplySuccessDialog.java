/*
 * Confirmation dialog with two buttons: share opens SharePosterActivity and then closes the
 * dialog, and ok only closes it. Outside taps are ignored.
 */
package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalronix.jnb.R;
import com.zalronix.jnb.ui.set.SharePosterActivity;

/**
 * 抽奖报名成功弹窗
 */

public class LotteryApplySuccessDialog extends Dialog {

    /**
     * Uses the same SubmitDialog style as HomeAlertDialog.
     */
    public LotteryApplySuccessDialog(Context context) {
        super(context, R.style.SubmitDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lottery_apply_success);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.btn_share).setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), SharePosterActivity.class));
            dismiss();
        });
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
    }
}
