package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zalronix.jnb.R;

/**
 * 绑定支付宝提示弹窗: explains why an Alipay account is needed and offers 去绑定 or 取消. The
 * listener decides whether the dialog closes.
 */
public class BindAlipayDialog extends Dialog {

    private String title;

    /**
     * Read at tap time, so it may be set after show().
     */
    private IDialogListenter iDialogListenter;

    public void setiDialogListenter(IDialogListenter iDialogListenter) {
        this.iDialogListenter = iDialogListenter;
    }

    public BindAlipayDialog(Context context, int theme, String title) {
        super(context, theme);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_alipay);
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> iDialogListenter.onFail());
        findViewById(R.id.tv_sub).setOnClickListener(v -> iDialogListenter.onSuccess());
    }

    public interface IDialogListenter {
        //去绑定
        void onSuccess();

        //取消
        void onFail();
    }
}
