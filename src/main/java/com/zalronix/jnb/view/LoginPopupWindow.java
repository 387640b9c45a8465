/*
 * Bottom-sheet dialog offering phone login, unbind login or cancel. All setup happens in the
 * constructor: the layout, three click handlers, then window styling. Phone and unbind both
 * dismiss first and then call the matching Callback method, while cancel only dismisses.
 */
package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalronix.jnb.R;

public class LoginPopupWindow extends Dialog {

    /**
     * Must be non-null, because both action buttons call it without a check.
     */
    private Callback mCallback;

    private TextView tvUnbind;
    private TextView tvPhone;
    private TextView tvCancel;

    public LoginPopupWindow(Context context, int theme, Callback callback) {
        super(context, theme);
        this.mCallback = callback;
        setContentView(R.layout.login_popup_window);

        //取消
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //手机号登录
        tvPhone = findViewById(R.id.tv_phone);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mCallback.onLogin();
            }
        });

        //解绑登录
        tvUnbind = findViewById(R.id.tv_unbind);
        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mCallback.onUnbind();
            }
        });

        // Runs after setContentView. Clearing the decor padding lets the MATCH_PARENT width reach
        // both screen edges, and BOTTOM gravity pins the sheet to the bottom of the screen.
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Implemented by the caller to handle the two login choices. Each method is invoked after the
     * dialog has already been dismissed.
     */
    public interface Callback {
        void onLogin();

        void onUnbind();
    }
}
