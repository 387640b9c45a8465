/*
 * Builds three boxed TextViews with colons between them and counts down the seconds held in
 * mSecondsLeft. setTime fills the count and redraws it, and start posts mTickTask on the view's
 * own handler. Each run of mTickTask takes off a second, redraws, and posts itself again 1000 ms
 * later until zero, when it calls onFinish. stop, and detaching from the window, remove the
 * pending tick, so a detached view stops counting.
 */
package com.zalronix.jnb.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown shown as HH:MM:SS that ticks down once a second after start() and stops at 00:00:00.
 */
public class SnapUpCountDownTimerView extends LinearLayout {

    private TextView tvHour;
    private TextView tvMin;
    private TextView tvSec;

    /**
     * Seconds left.
     */
    private long mSecondsLeft;

    /**
     * Each run takes off one second before drawing. From 3 it shows 00:00:02, 00:00:01, 00:00:00
     * and calls onFinish on the third run, about three seconds after start.
     */
    private final Runnable mTickTask = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            showTime();
            if (mSecondsLeft > 0) {
                postDelayed(this, 1000);
            } else {
                onFinish();
            }
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvHour = addBox();
        addColon();
        tvMin = addBox();
        addColon();
        tvSec = addBox();
        showTime();
    }

    private TextView addBox() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(8, 2, 8, 2);
        addView(tv);
        return tv;
    }

    private void addColon() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(4, 0, 4, 0);
        tv.setText(":");
        addView(tv);
    }

    /**
     * Sets the time left and shows it; the clock runs only after start(). For example
     * setTime(1, 2, 3) shows 01:02:03.
     */
    public void setTime(int hour, int min, int sec) {
        // The long literals keep the sum in long, so a large hour count does not overflow int;
        // setTime(1, 2, 3) gives 3600 + 120 + 3 = 3723.
        mSecondsLeft = hour * 3600L + min * 60L + sec;
        showTime();
    }

    /**
     * Starts ticking from the time set, restarting if it already runs.
     */
    public void start() {
        // Dropping the pending tick first keeps a single chain running; two chains would count two
        // seconds per second.
        removeCallbacks(mTickTask);
        // With zero or less left, nothing is posted and onFinish is never called.
        if (mSecondsLeft > 0) {
            postDelayed(mTickTask, 1000);
        }
    }

    public void stop() {
        removeCallbacks(mTickTask);
    }

    /**
     * Called once when the countdown reaches zero.
     */
    protected void onFinish() {
    }

    private void showTime() {
        // A negative count (from negative setTime arguments) shows as zero. 3723 splits into
        // 3723/3600 = 1, 3723%3600/60 = 2, 3723%60 = 3. The hour box is not capped, so 100 hours
        // shows 100.
        long left = Math.max(mSecondsLeft, 0);
        tvHour.setText(String.format(Locale.CHINA, "%02d", left / 3600));
        tvMin.setText(String.format(Locale.CHINA, "%02d", left % 3600 / 60));
        tvSec.setText(String.format(Locale.CHINA, "%02d", left % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
