package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zalronix.jnb.R;

/**
 * 实名认证提示弹窗: explains the real-name check before it starts. The listener hears true for
 * 同意 and false for 不同意; the dialog closes either way.
 */
public class AuthenticationDialog extends Dialog {

    private IDialogListenter iDialogListenter;

    public AuthenticationDialog(Context context, IDialogListenter iDialogListenter) {
        super(context, R.style.SubmitDialog);
        this.iDialogListenter = iDialogListenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authentication);
        // Only the two buttons close it, so the listener always hears a choice.
        setCancelable(false);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            iDialogListenter.onCallback(false);
        });
        findViewById(R.id.tv_sub).setOnClickListener(v -> {
            dismiss();
            iDialogListenter.onCallback(true);
        });
    }

    public interface IDialogListenter {
        /**
         * isChoose is true when the user agreed to go on.
         */
        void onCallback(boolean isChoose);
    }
}
