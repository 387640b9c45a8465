package com.zalronix.jnb.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round countdown: a ring that fills up while the seconds left are shown in its middle. It can
 * be paused and resumed, and reports once when the time is up.
 */
public class CountDownView extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    /**
     * The countdown length in seconds.
     */
    private int mCountdownTime;
    /**
     * Share of the time already gone, from 0 to 1.
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCountDownFinishListener mListener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(3 * density);
        mRingPaint.setColor(Color.parseColor("#33FFFFFF"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(3 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FF5B32"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCountdownTime(int countdownTime) {
        mCountdownTime = countdownTime;
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        mListener = listener;
    }

    /**
     * Starts from the full time, dropping a countdown still running.
     */
    public void startCountDown() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(mCountdownTime * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean isCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A countdown replaced or cancelled before its end is not reported.
                if (!isCancelled && mListener != null) {
                    mListener.countDownFinished();
                }
            }
        });
        mAnimator = animator;
        mProgress = 0f;
        animator.start();
    }

    public void pauseCountDown() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    /**
     * Continues a paused countdown; does nothing otherwise.
     */
    public void resumeCountDown() {
        if (mAnimator != null) {
            mAnimator.resume();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mRingPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        mRect.set(stroke, stroke, size - stroke, size - stroke);
        canvas.drawOval(mRect, mRingPaint);
        canvas.drawArc(mRect, -90, 360 * mProgress, false, mProgressPaint);
        int left = (int) Math.ceil(mCountdownTime * (1 - mProgress));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(left + "s", size / 2, size / 2 - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A countdown whose view has left the screen no longer runs or reports.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}
