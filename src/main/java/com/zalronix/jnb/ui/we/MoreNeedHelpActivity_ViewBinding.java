/*
 * Binds MoreNeedHelpActivity's title, list and two total text fields to views in its window, and
 * sends back-button clicks to onClick through a listener that ignores rapid repeats. unbind may
 * run only once; it clears those fields and detaches the click listener.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class MoreNeedHelpActivity_ViewBinding implements Unbinder {
    private MoreNeedHelpActivity target;

    /**
     * The back button has no field in the activity, so only this reference lets unbind clear its
     * listener.
     */
    private View view7f080169;

    public MoreNeedHelpActivity_ViewBinding(MoreNeedHelpActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MoreNeedHelpActivity_ViewBinding(final MoreNeedHelpActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, so a
        // layout without one of these views fails when binding.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'tvTotalUser'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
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
        MoreNeedHelpActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.mRecyclerView = null;
        target.tvTotalUser = null;
        target.tvTotalMoney = null;

        view7f080169.setOnClickListener(null);
        view7f080169 = null;
    }
}
