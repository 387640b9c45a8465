// Replacement for FlycoDialog's animations (com.flyco.animation): only what this app calls.
package com.flyco.animation.SlideExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** Slides the view down out of the screen. */
public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    protected Animator createAnimator(View view) {
        float to = view.getResources().getDisplayMetrics().heightPixels;
        return ObjectAnimator.ofFloat(view, "translationY", 0, to);
    }
}
