// Plain stand-in for the iBookStar novel SDK (not rebuilt): there is no novel reader; initNovel and
// openReader do nothing.
package com.iBookStar.views;

import android.content.Context;

public class YmConfig {

    public static void initNovel(Context context, String appId) {
    }

    public static void openReader() {
    }
}
