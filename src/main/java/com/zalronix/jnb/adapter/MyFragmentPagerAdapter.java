package com.zalronix.jnb.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    /**
     * When false, pages that leave the pager keep their fragment views; when true, they are
     * released as usual and rebuilt on return.
     */
    private boolean isDestroy;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, boolean isDestroy) {
        super(fm);
        this.fragments = fragments;
        this.isDestroy = isDestroy;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (isDestroy) {
            super.destroyItem(container, position, object);
        }
    }
}
