// Plain stand-in for the Tencent GDT ad SDK (not rebuilt): init does nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
