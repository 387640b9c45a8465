package com.zalronix.jnb.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时: while running the button is disabled and shows the seconds left ("59s");
 * when done it is enabled again with its own text. setIsLag(false) stops a running count at the
 * next tick; callers then call onFinish to reset the button at once.
 */
public class TimeCountUtil extends CountDownTimer {

    private Activity mActivity;
    private TextView mButton;
    private CharSequence mText;
    private boolean isLag = true;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.mButton = button;
        this.mText = button.getText();
    }

    public void setIsLag(boolean isLag) {
        this.isLag = isLag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!isLag || mActivity.isFinishing()) {
            cancel();
            return;
        }
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText(mText);
    }
}
