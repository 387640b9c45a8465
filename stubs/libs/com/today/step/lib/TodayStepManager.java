// Replacement for TodayStepCounter's entry point (com.today.step.lib): only what this app calls.
package com.today.step.lib;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class TodayStepManager {

    /** Starts TodayStepService and binds conn to it. */
    public static void bindService(Context context, ServiceConnection conn) {
        Intent intent = new Intent(context, TodayStepService.class);
        context.startService(intent);
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
}
