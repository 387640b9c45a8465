package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.jnb.R;

import java.util.List;

/**
 * Full-width sheet at the bottom of the screen listing one row per text; a tap on a row hands
 * that text to the callback and closes the sheet.
 */
public class BottomListDialog extends Dialog {

    private Callback mCallback;

    public BottomListDialog(Context context, int theme, Callback callback, List<String> list) {
        super(context, theme);
        this.mCallback = callback;
        setContentView(R.layout.dialog_bottom_list);

        LinearLayout llList = findViewById(R.id.ll_list);
        for (String str : list) {
            TextView tv = new TextView(context);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 30, 0, 30);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setText(str);
            tv.setOnClickListener(v -> {
                dismiss();
                mCallback.onTimeSelected(str);
            });
            llList.addView(tv);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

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
         * Receives the tapped row's text exactly as it was given.
         */
        void onTimeSelected(String str);
    }
}
