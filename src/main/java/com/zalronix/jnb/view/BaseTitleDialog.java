package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zalronix.jnb.R;

/**
 * 确认弹窗: shows a question with 取消 and 确定. Neither button closes the dialog by itself; the
 * listener decides.
 */
public class BaseTitleDialog extends Dialog {

    private String title;

    /**
     * Must be set before a button is tapped. Callers may set it after show(), because it is read
     * at tap time.
     */
    private IDialogListenter iDialogListenter;

    public void setiDialogListenter(IDialogListenter iDialogListenter) {
        this.iDialogListenter = iDialogListenter;
    }

    public BaseTitleDialog(Context context, int theme, String title) {
        super(context, theme);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_title);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> iDialogListenter.onFail());
        findViewById(R.id.tv_sub).setOnClickListener(v -> iDialogListenter.onSuccess());
    }

    public interface IDialogListenter {
        //确定
        void onSuccess();

        //取消
        void onFail();
    }
}
