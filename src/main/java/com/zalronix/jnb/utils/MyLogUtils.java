/*
 * Sends messages to Android's error log under one fixed tag.
 */
package com.zalronix.jnb.utils;

import android.util.Log;

public class MyLogUtils {

    private static final String TAG = "jnbsc";

    public static void Log_e(String log) {
        Log.e(TAG, log);
    }

}
