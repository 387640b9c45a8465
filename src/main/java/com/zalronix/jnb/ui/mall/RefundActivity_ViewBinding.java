/*
 * Finds four views of the after-sales screen by id and stores them in RefundActivity's fields;
 * unbind() nulls them and may run only once. No click listeners are attached here, so the activity
 * sets the back button's listener itself.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    public RefundActivity_ViewBinding(RefundActivity target) {
        // Searches the whole window, through its decor view, for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public RefundActivity_ViewBinding(RefundActivity target, View source) {
        this.target = target;

        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.img_default_return, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
        RefundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind() throws above instead of repeating the nulling.
        this.target = null;

        target.txtDefaultTitle = null;
        target.swipeLayout = null;
        target.mRecyclerView = null;
        target.back = null;
    }
}
