package com.zalronix.jnb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square image view: its height always equals its width, so goods pictures line up in grids.
 */
public class HWImageView extends AppCompatImageView {

    public HWImageView(Context context) {
        super(context);
    }

    public HWImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HWImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both sides.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
