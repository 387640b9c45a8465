// Plain stand-in for the Baidu Mobads SDK (not rebuilt): the content (CPU) feed view; it loads and
// shows nothing, so the area it fills stays blank.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class CpuAdView extends RelativeLayout {

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param) {
        super(context);
    }
}
