package com.zalronix.jnb.utils;

import android.util.Log;

/**
 * Debug log at error level; the one-argument form uses a fixed tag.
 */
public class KLog {

    private static final String TAG = "KLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
