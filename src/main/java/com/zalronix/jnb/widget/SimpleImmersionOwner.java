package com.zalronix.jnb.widget;

/**
 * Implemented by fragments that style the status bar with ImmersionBar once they become visible.
 */
public interface SimpleImmersionOwner {

    /**
     * Sets up the status bar; called by SimpleImmersionProxy each time the fragment is shown.
     */
    void initImmersionBar();

    /**
     * Whether initImmersionBar should be called at all.
     */
    boolean immersionBarEnabled();
}
