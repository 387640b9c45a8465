package com.zalronix.jnb.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;

/**
 * The one IWXAPI of the app, registered with the open-platform app id on first use. Pay and share
 * results come back through WeChat to the wxapi entry activities.
 */
public class WXpayUtils {

    private static IWXAPI iwxapi;

    public static IWXAPI getWXAPI() {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(AppApplication.getInstance(), ConfigCode.OPEN_API_APPID, true);
            iwxapi.registerApp(ConfigCode.OPEN_API_APPID);
        }
        return iwxapi;
    }

    /**
     * 调起微信支付。When WeChat cannot be started (not installed), no result would ever arrive, so
     * the failed result is posted the way WXPayEntryActivity posts one (event 1013, code != 0).
     */
    public static void Pay(PayReq req) {
        if (!getWXAPI().sendReq(req)) {
            RxBus.getDefault().post(new MessageEvent<>(ConfigCode.WX_PAY, BaseResp.ErrCode.ERR_COMM));
        }
    }
}
