// Replacement for FlycoDialog's animations (com.flyco.animation): only what this app calls.
package com.flyco.animation.SlideEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** Slides the view up from below the screen. */
public class SlideBottomEnter extends BaseAnimatorSet {
    @Override
    protected Animator createAnimator(View view) {
        float from = view.getResources().getDisplayMetrics().heightPixels;
        return ObjectAnimator.ofFloat(view, "translationY", from, 0);
    }
}
