// Replacement for NumberCodeView's bottom sheet (com.lkp.numbercodeview): only what this app calls,
// six code boxes over a digit keypad; the close button hides it and tells the listener.
package com.lkp.numbercodeview.bottomsheet;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lkp.numbercodeview.BaseNumberCodeView;

public class BottomSheetNumberCodeView extends BaseNumberCodeView {
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private OnHideBottomLayoutListener mHideListener;

    public BottomSheetNumberCodeView(Context context) {
        this(context, null);
    }

    public BottomSheetNumberCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        setVisibility(GONE);

        FrameLayout header = new FrameLayout(context);
        TextView title = text("请输入支付密码", 17, 0xFF333333);
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.CENTER));
        TextView close = text("×", 24, 0xFF999999);
        close.setPadding(dp(16), 0, dp(16), 0);
        close.setOnClickListener(v -> hideNumberCodeLayout());
        header.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.START | Gravity.CENTER_VERTICAL));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout boxes = new LinearLayout(context);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            mBoxes[i] = text("", 20, 0xFF333333);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, 0xFFCCCCCC);
            mBoxes[i].setBackground(border);
            boxes.addView(mBoxes[i], new LayoutParams(dp(44), dp(44)));
        }
        LayoutParams boxesLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxesLp.topMargin = dp(8);
        boxesLp.bottomMargin = dp(24);
        addView(boxes, boxesLp);

        // Keypad rows: 1-9, then an empty key, 0 and delete.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
            }
            final String key = keys[i];
            TextView keyView = text(key, 22, 0xFF333333);
            GradientDrawable border = new GradientDrawable();
            border.setColor(key.isEmpty() || key.equals("删除") ? 0xFFEEEEEE : 0xFFFFFFFF);
            border.setStroke(1, 0xFFDDDDDD);
            keyView.setBackground(border);
            if (key.equals("删除")) {
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                keyView.setOnClickListener(v -> deleteDigit());
            } else if (!key.isEmpty()) {
                keyView.setOnClickListener(v -> inputDigit(Integer.parseInt(key)));
            }
            row.addView(keyView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnHideBottomLayoutListener(OnHideBottomLayoutListener listener) {
        mHideListener = listener;
    }

    public void showNumberCodeLayout() {
        setVisibility(VISIBLE);
    }

    public void hideNumberCodeLayout() {
        setVisibility(GONE);
        if (mHideListener != null) {
            mHideListener.onHide();
        }
    }

    @Override
    protected void onCodeChanged() {
        for (int i = 0; i < CODE_LENGTH; i++) {
            String text = i < mCode.length() ? (mIsPassword ? "●" : String.valueOf(mCode.charAt(i))) : "";
            mBoxes[i].setText(text);
        }
    }

    private TextView text(String text, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnHideBottomLayoutListener {
        void onHide();
    }
}
