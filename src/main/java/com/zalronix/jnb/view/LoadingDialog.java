/*
 * Builds a new loading Dialog on every call. Both getInstance overloads route to
 * createLoadingDialog, and the one-argument form supplies the default message. The back key can
 * cancel the dialog but outside taps cannot, and the window background is made transparent so only
 * the layout shows.
 */
package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalronix.jnb.R;

public class LoadingDialog {

    public static Dialog getInstance(Context context, String msg) {
        return createLoadingDialog(context, msg);
    }

    public static Dialog getInstance(Context context) {
        return createLoadingDialog(context, "网络加载中");
    }

    private static Dialog createLoadingDialog(Context context, String msg) {
        Dialog loadDialog = new Dialog(context, R.style.progress_dialog);
        loadDialog.setContentView(R.layout.dialog_loading);
        loadDialog.setCancelable(true);
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvLoading = loadDialog.findViewById(R.id.tv_loading_msg);
        // Skips setting text when the layout has no view with this id. A null or empty msg falls
        // back to the same default text.
        if (tvLoading != null) {
            if (TextUtils.isEmpty(msg)) {
                tvLoading.setText("网络加载中");
            } else {
                tvLoading.setText(msg);
            }
        }
        return loadDialog;
    }

}
