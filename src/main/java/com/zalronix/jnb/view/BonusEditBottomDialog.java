package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.ToastUtils;

/**
 * Full-width sheet at the bottom of the screen for entering how many shares to exchange.
 */
public class BonusEditBottomDialog extends Dialog {

    private Callback mCallback;

    public BonusEditBottomDialog(Context context, int theme, Callback callback) {
        super(context, theme);
        this.mCallback = callback;
        // Content is set in the constructor, so the views can be looked up here before show().
        setContentView(R.layout.dialog_bonus_edit_bottom);

        EditText etNum = findViewById(R.id.et_num);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sub).setOnClickListener(v -> {
            String num = etNum.getText().toString().trim();
            // The field only takes digits, so an empty entry and zero are the cases to refuse.
            if (TextUtils.isEmpty(num) || Integer.parseInt(num) <= 0) {
                ToastUtils.showShort("请输入兑换份数");
                ToastUtils.shake(etNum);
                return;
            }
            // Dismissed before the callback, so the password popup it opens is not covered.
            dismiss();
            mCallback.onSelected(num);
        });

        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // The decor view's default padding is cleared so MATCH_PARENT below really reaches both
        // screen edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public interface Callback {
        /**
         * num is the entered count of shares as typed, e.g. "3".
         */
        void onSelected(String num);
    }
}
