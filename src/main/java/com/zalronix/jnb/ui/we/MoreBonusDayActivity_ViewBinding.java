/*
 * Binds MoreBonusDayActivity's annotated fields to views in its window and sends back-button
 * clicks to its onClick, through a listener that drops rapid repeat clicks. The constructor must
 * run before the activity uses those fields. unbind clears them and the click listener, and may be
 * called only once.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class MoreBonusDayActivity_ViewBinding implements Unbinder {
    private MoreBonusDayActivity target;

    /**
     * Holds the back button, so that unbind can detach its click listener.
     */
    private View view7f080169;

    public MoreBonusDayActivity_ViewBinding(MoreBonusDayActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MoreBonusDayActivity_ViewBinding(final MoreBonusDayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, so a
        // layout without these views fails when binding rather than later.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The back button is found once and serves both the back field and the click handler.
        view = Utils.findRequiredView(source, R.id.img_default_return, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.img_default_return, "field 'back'", ImageView.class);
        view7f080169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MoreBonusDayActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.swipeLayout = null;
        target.mRecyclerView = null;
        target.back = null;

        view7f080169.setOnClickListener(null);
        view7f080169 = null;
    }
}
