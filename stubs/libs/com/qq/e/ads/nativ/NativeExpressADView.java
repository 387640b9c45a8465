// Plain stand-in for the Tencent GDT ad SDK (not rebuilt): the view of a native express ad, which
// the stand-in never serves.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }
}
