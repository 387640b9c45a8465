/*
 * Binds AnswersFragment's RecyclerView and SwipeRefreshLayout from the inflated layout, and clears
 * both references again on unbind.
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

public class AnswersFragment_ViewBinding implements Unbinder {
    private AnswersFragment target;

    @UiThread
    public AnswersFragment_ViewBinding(AnswersFragment target, View source) {
        this.target = target;

        // A required lookup throws an error naming the field if the id is missing or the view has
        // another class, so the layout must contain both views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswersFragment target = this.target;
        // A binding can be unbound only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its view is gone.
        target.mRecyclerView = null;
        target.swipeLayout = null;
    }
}
