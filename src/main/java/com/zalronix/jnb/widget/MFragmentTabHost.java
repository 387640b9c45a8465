package com.zalronix.jnb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * Bottom tab host of the main screen. Each tab's fragment is placed into the container given to
 * setup(context, fragmentManager, containerId).
 */
public class MFragmentTabHost extends FragmentTabHost {

    public MFragmentTabHost(Context context) {
        super(context);
    }

    public MFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
