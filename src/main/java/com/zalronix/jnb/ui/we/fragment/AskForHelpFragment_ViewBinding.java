/*
 * Binds AskForHelpFragment's RecyclerView (id recycler_view) and SwipeRefreshLayout from its
 * layout, and clears both references on unbind.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class AskForHelpFragment_ViewBinding implements Unbinder {
    private AskForHelpFragment target;

    @UiThread
    public AskForHelpFragment_ViewBinding(AskForHelpFragment target, View source) {
        this.target = target;

        // A required lookup throws an error naming the field if the id is absent or the view has
        // another class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskForHelpFragment target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the views so the fragment does not keep them after its view is destroyed.
        target.mRecyclerView = null;
        target.swipeLayout = null;
    }
}
