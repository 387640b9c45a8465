/*
 * Fills the three @BindView fields of CategoryShopActivity from a view tree and clears them again
 * in unbind; a second unbind throws.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class CategoryShopActivity_ViewBinding implements Unbinder {
    private CategoryShopActivity target;

    public CategoryShopActivity_ViewBinding(CategoryShopActivity target) {
        // The window's decor view is the search root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public CategoryShopActivity_ViewBinding(CategoryShopActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when a view is missing or of another
        // type.
        target.mLocalRecyclerView = Utils.findRequiredViewAsType(source, R.id.local_recycler_view, "field 'mLocalRecyclerView'", RecyclerView.class);
        target.llLocal = Utils.findRequiredViewAsType(source, R.id.ll_local, "field 'llLocal'", LinearLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CategoryShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocalRecyclerView = null;
        target.llLocal = null;
        target.layoutEmpty = null;
    }
}
