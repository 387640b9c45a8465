/*
 * Binds PublicWelfarePoolActivity's title, layout and list fields to views in its layout, and
 * routes clicks on img_default_return to the activity's onClick through a debouncing listener. The
 * back view is stored in view1103 only so that unbind can remove its listener; unbind nulls the
 * three fields and that listener, and it throws if called a second time.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class PublicWelfarePoolActivity_ViewBinding implements Unbinder {
    private PublicWelfarePoolActivity target;

    private View view1103;

    public PublicWelfarePoolActivity_ViewBinding(PublicWelfarePoolActivity target) {
        // Searches the window's decor view, so the content layout must be set first or each
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public PublicWelfarePoolActivity_ViewBinding(final PublicWelfarePoolActivity target, View source) {
        this.target = target;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'reLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view1103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublicWelfarePoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.reLayout = null;
        target.recyclerView = null;

        // The listener captures the activity, so clearing it stops the view from keeping the
        // activity reachable.
        view1103.setOnClickListener(null);
        view1103 = null;
    }
}
