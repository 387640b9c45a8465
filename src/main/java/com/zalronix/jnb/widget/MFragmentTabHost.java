/*
 * Keeps each tab's tag, fragment class and arguments in three lists as addTab is called, and keeps
 * the manager and container from setup. showTab runs when the host is attached and on each tab
 * change after that. In a single transaction it adds the selected tab's fragment the first time,
 * shows it on later visits, and hides every other visible fragment. setup must come before any tab
 * is shown; otherwise showTab returns without doing anything.
 */
package com.zalronix.jnb.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab host of the main screen. Each tab's fragment is placed into the container given to
 * setup(context, fragmentManager, containerId) once, then hidden and shown as tabs change, so a
 * tab keeps its views and loaded data instead of being rebuilt on every visit.
 */
public class MFragmentTabHost extends FragmentTabHost {

    /**
     * The three lists share indexes: entry i of each list belongs to the same tab.
     */
    private final List<String> tags = new ArrayList<>();
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<Bundle> args = new ArrayList<>();
    private FragmentManager manager;
    private int containerId;

    public MFragmentTabHost(Context context) {
        super(context);
    }

    public MFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        this.manager = manager;
        this.containerId = containerId;
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The tab gets only an empty placeholder view, because showTab puts the fragment into the
        // container.
        tabSpec.setContent(tag -> new View(getContext()));
        tags.add(tabSpec.getTag());
        classes.add(clss);
        this.args.add(args);
        addTab(tabSpec);
    }

    @Override
    public void clearAllTabs() {
        super.clearAllTabs();
        tags.clear();
        classes.clear();
        args.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The current tab is shown here because onTabChanged skips tab changes made before
        // attachment.
        showTab(getCurrentTabTag());
    }

    @Override
    public void onTabChanged(String tabId) {
        if (isAttachedToWindow()) {
            showTab(tabId);
        }
        super.onTabChanged(tabId);
    }

    private void showTab(String tabId) {
        // Once state is saved, committing a transaction throws, so the switch is skipped.
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tags.size(); i++) {
            Fragment fragment = manager.findFragmentByTag(tags.get(i));
            if (tags.get(i).equals(tabId)) {
                if (fragment == null) {
                    // The fragment is built through the manager's FragmentFactory from its class
                    // name.
                    fragment = manager.getFragmentFactory().instantiate(getContext().getClassLoader(), classes.get(i).getName());
                    fragment.setArguments(args.get(i));
                    // The tag is stored with the fragment so findFragmentByTag finds it on later
                    // switches.
                    transaction.add(containerId, fragment, tags.get(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the change at once, so the next lookup already sees fragments added
        // here.
        transaction.commitNow();
    }
}
