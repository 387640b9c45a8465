/*
 * Typed wrappers around SharedPreferences: every getter and setter except the login pair goes
 * through getSp, which falls back to the application instance when no context is given. Writes use
 * apply, so they return before reaching disk, yet a read right after already sees the new value.
 * The login pair has no such fallback and needs a real context.
 */
package com.zalronix.jnb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalronix.jnb.app.AppApplication;

/**
 * All app settings live in one preferences file that clearData empties on logout. The "login"
 * flags (first open, guide shown) are in a second file so they survive a logout.
 */
public class SharePreUtil {

    /**
     * Cleared by clearData; any key saved through the plain setters lives here.
     */
    private static final String FILE_NAME = "jnb_config";
    /**
     * Never cleared in the shown code, so flags saved here outlive a logout.
     */
    private static final String LOGIN_FILE_NAME = "jnb_login";

    private static SharedPreferences getSp(Context context) {
        // Adapters read prefs in their constructors, before they have a context.
        if (context == null) {
            context = AppApplication.getInstance();
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        // defValue comes back only when the key is absent; a key stored under another type makes
        // the typed getter throw ClassCastException.
        return getSp(context).getString(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveIntData(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getIntData(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void saveLongData(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * 清除用户数据（退出登录、注销账号）
     */
    public static void clearData(Context context) {
        getSp(context).edit().clear().apply();
    }

    public static void saveBooleanLogin(Context context, String key, boolean value) {
        // Unlike getSp, a null context here throws, because the application instance is not used.
        context.getSharedPreferences(LOGIN_FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanLogin(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(LOGIN_FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
