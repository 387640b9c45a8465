package com.zalronix.jnb.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.webank.facelight.process.FaceVerifyStatus;
import com.zalronix.jnb.ui.we.AuthenticationActivity;

import java.lang.ref.WeakReference;

/**
 * Brings SignUseCase's result back to the real-name screen on the main thread: a sign starts the
 * face check, a failure only hides the loading dialog. The screen is held weakly, so a closed one
 * gets nothing.
 */
public class AppHandler extends Handler {

    public static final int WHAT_SIGN_SUCCESS = 1;
    public static final int WHAT_SIGN_FAIL = 2;

    /**
     * Mode text the screen passes, e.g. "data_mode_desense".
     */
    public static final String DATA_MODE_DESENSE = "data_mode_desense";

    private final WeakReference<AuthenticationActivity> activity;

    public AppHandler(AuthenticationActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        AuthenticationActivity authenticationActivity = activity.get();
        if (authenticationActivity == null || authenticationActivity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case WHAT_SIGN_SUCCESS:
                authenticationActivity.getFaceId(FaceVerifyStatus.Mode.DESENSE, (String) msg.obj);
                break;
            case WHAT_SIGN_FAIL:
                authenticationActivity.hideLoading();
                ToastUtils.showShort("签名获取失败，请稍后重试");
                break;
            default:
                break;
        }
    }
}
