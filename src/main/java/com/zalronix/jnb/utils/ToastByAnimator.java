package com.zalronix.jnb.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.zalronix.jnb.app.AppApplication;

/**
 * A reward toast that pops in with a scale-and-fade animation, e.g. "恭喜你，获得了经验值和活跃值+10".
 */
public class ToastByAnimator {

    /**
     * @param duration 1 shows it long, anything else short
     * @param center   true shows it in the middle of the screen instead of the default place
     */
    public static void showText(String text, int duration, boolean center) {
        TextView view = new TextView(AppApplication.getInstance());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(15);
        int padding = DensityUtil.dip2px(AppApplication.getInstance(), 12);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding);
        view.setBackground(background);

        Toast toast = new Toast(AppApplication.getInstance());
        toast.setView(view);
        toast.setDuration(duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        set.setDuration(300);
        set.start();
    }
}
