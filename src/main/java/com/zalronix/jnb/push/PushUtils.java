package com.zalronix.jnb.push;

import android.content.Context;

/**
 * 推送开关。
 * No push SDK is part of this build, so nothing registers with a push service: initJG and unInitJG
 * only record, in the "push" SharedPreferences, whether push is switched on for this device.
 */
public class PushUtils {

    private static final String PREFS_NAME = "push";
    private static final String KEY_PUSH_ON = "push_on";

    public static void initJG(Context context) {
        setPushOn(context, true);
    }

    public static void unInitJG(Context context) {
        setPushOn(context, false);
    }

    private static void setPushOn(Context context, boolean on) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_PUSH_ON, on).apply();
    }
}
