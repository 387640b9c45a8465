package com.zalronix.jnb.utils;

import android.text.TextUtils;

/**
 * 刷脸签名: the server already signed the check (sign from Account/authorize), so this only checks
 * the inputs and hands the sign to the handler for the face SDK.
 */
public class SignUseCase {

    private final AppHandler handler;

    public SignUseCase(AppHandler handler) {
        this.handler = handler;
    }

    /**
     * @param mode only AppHandler.DATA_MODE_DESENSE is used
     */
    public void execute(String mode, String appId, String userId, String nonce, String sign) {
        if (!AppHandler.DATA_MODE_DESENSE.equals(mode) || TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(nonce) || TextUtils.isEmpty(sign)) {
            handler.sendEmptyMessage(AppHandler.WHAT_SIGN_FAIL);
            return;
        }
        handler.obtainMessage(AppHandler.WHAT_SIGN_SUCCESS, sign).sendToTarget();
    }
}
