package com.zalronix.jnb.ui.mall.address.myfriendview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 侧边字母索引栏: an arrow on top that leads back to the start, then A to Z and "#". Taps are
 * reported through the CharacterClickListener.
 */
public class LetterView extends LinearLayout {

    private CharacterClickListener mListener;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        initView();
    }

    private void initView() {
        addView(buildTextView("↑", true));
        for (char c = 'A'; c <= 'Z'; c++) {
            addView(buildTextView(String.valueOf(c), false));
        }
        addView(buildTextView("#", false));
    }

    private TextView buildTextView(final String text, final boolean isArrow) {
        TextView tv = new TextView(getContext());
        // Every entry gets the same share of the bar's height.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1);
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setPadding(12, 0, 12, 0);
        tv.setText(text);
        tv.setOnClickListener(v -> {
            // setCharacterListener must be called before the bar can be tapped.
            if (isArrow) {
                mListener.clickArrow();
            } else {
                mListener.clickCharacter(text);
            }
        });
        return tv;
    }

    public void setCharacterListener(CharacterClickListener listener) {
        mListener = listener;
    }

    public interface CharacterClickListener {
        /**
         * Receives the tapped letter, "A" to "Z" or "#".
         */
        void clickCharacter(String character);

        void clickArrow();
    }
}
