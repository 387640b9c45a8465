package com.zalronix.jnb.widget;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Receives a fragment's lifecycle and visibility callbacks and calls its initImmersionBar when
 * the fragment's view exists and the fragment is visible (user-visible hint set, not hidden).
 */
public class SimpleImmersionProxy {

    private final Fragment mFragment;
    /**
     * The fragment must implement SimpleImmersionOwner.
     */
    private final SimpleImmersionOwner mOwner;
    /**
     * True between onActivityCreated and onDestroy, i.e. while the fragment's view exists.
     */
    private boolean mIsActivityCreated;

    public SimpleImmersionProxy(Fragment fragment) {
        this.mFragment = fragment;
        this.mOwner = (SimpleImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        setImmersionBar();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mIsActivityCreated = true;
        setImmersionBar();
    }

    public void onHiddenChanged(boolean hidden) {
        setImmersionBar();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        setImmersionBar();
    }

    /**
     * Called when the fragment's view goes away; a fragment attached again waits for its next
     * onActivityCreated.
     */
    public void onDestroy() {
        mIsActivityCreated = false;
    }

    private void setImmersionBar() {
        if (mIsActivityCreated && mFragment.getUserVisibleHint() && !mFragment.isHidden()
                && mOwner.immersionBarEnabled()) {
            mOwner.initImmersionBar();
        }
    }
}
