/*
 * Starts an Alipay payment for an order string and passes the SDK's result map back to the caller
 * through a Handler.
 */
package com.zalronix.jnb.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.zalronix.jnb.utils.KLog;

import java.util.Map;

public class AilPay {

    public static void aliPay(final String orderInfo, final Activity mContext, final Handler mHandler) {
        KLog.e("============orderInfo====" + orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // payV2 blocks until the payment flow ends. The true argument lets the SDK show
                // its own loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // The receiving Handler must check what against SDK_PAY_FLAG and cast obj to
                // Map<String, String>.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static final int SDK_PAY_FLAG = 1;
}
