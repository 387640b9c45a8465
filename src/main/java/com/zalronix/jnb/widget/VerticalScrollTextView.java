package com.zalronix.jnb.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice that scrolls up to the next text every sleep time, looping over its texts.
 */
public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final List<String> mDataSource = new ArrayList<>();
    private int mIndex;
    /**
     * How long each text stays, in milliseconds.
     */
    private int mSleepTime = 3000;
    private boolean isPlaying;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // With one text or none there is nothing to scroll to; the loop keeps running so
            // texts given later start scrolling.
            if (mDataSource.size() > 1) {
                mIndex = (mIndex + 1) % mDataSource.size();
                setText(mDataSource.get(mIndex));
            }
            postDelayed(this, mSleepTime);
        }
    };

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(buildAnimation(1f, 0f));
        setOutAnimation(buildAnimation(0f, -1f));
    }

    private Animation buildAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    public void setSleepTime(int sleepTime) {
        mSleepTime = sleepTime;
    }

    /**
     * Copies the texts and shows the one at index at once, without animation.
     */
    public void setDataSource(List<String> dataSource, int index) {
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        mIndex = index;
        if (mIndex < mDataSource.size()) {
            setCurrentText(mDataSource.get(mIndex));
        }
    }

    /**
     * Starts scrolling; a second call while playing changes nothing.
     */
    public void startPlay() {
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        postDelayed(mScrollTask, mSleepTime);
    }

    public void stopPlay() {
        isPlaying = false;
        removeCallbacks(mScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A view that left the window no longer posts texts to itself.
        stopPlay();
    }
}
