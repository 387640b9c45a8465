package com.zalronix.jnb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * Standard video player whose cover image is reachable as thumbImageView.
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * The player's poster view; set in init, which runs inside the super constructor. It has no
     * initializer on purpose, since one would reset it to null after that constructor returns.
     */
    public ImageView thumbImageView;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
    }
}
