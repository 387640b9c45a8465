/*
 * Countdown view that passes the base class's finish hook to an optional listener set with
 * setiDialogListenter. Without a listener, finishing does nothing here.
 */
package com.zalronix.jnb.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Countdown to the next treasure box; tells its listener when the time is up.
 */
public class BoxTimeSnapUpCountDownTimerView extends SnapUpCountDownTimerView {

    private IDialogListenter iDialogListenter;

    public BoxTimeSnapUpCountDownTimerView(Context context) {
        super(context);
    }

    public BoxTimeSnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setiDialogListenter(IDialogListenter iDialogListenter) {
        this.iDialogListenter = iDialogListenter;
    }

    @Override
    protected void onFinish() {
        // The listener may be unset, or set only after the countdown starts.
        if (iDialogListenter != null) {
            iDialogListenter.onFinish();
        }
    }

    public interface IDialogListenter {
        void onFinish();
    }
}
