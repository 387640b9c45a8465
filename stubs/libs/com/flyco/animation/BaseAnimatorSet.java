// Replacement for FlycoDialog's animations (com.flyco.animation): only what this app calls.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** An enter or exit animation played on a popup's content view. */
public abstract class BaseAnimatorSet {
    protected long duration = 300;

    protected abstract Animator createAnimator(View view);

    /** Plays on the view and runs onEnd (may be null) when it ends or is cancelled. */
    public void playOn(View view, final Runnable onEnd) {
        Animator animator = createAnimator(view);
        animator.setDuration(duration);
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animator.start();
    }
}
