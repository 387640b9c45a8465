/*
 * Connects AppealActivity's annotated fields and click handler to views found under a given root.
 * Each bound field is looked up by id, and tv_submit, img_default_return and ll_reason each get a
 * debouncing listener that forwards to onClick. The three clicked views are kept so unbind can
 * detach their listeners. unbind works once: it clears the target's view fields and listeners, and
 * a second call throws.
 */
package com.zalronix.jnb.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class AppealActivity_ViewBinding implements Unbinder {
    private AppealActivity target;

    private View view2131232964;
    private View view2131232214;
    private View view2131231083;

    public AppealActivity_ViewBinding(AppealActivity target) {
        // Binding to the activity uses its window's decor view as root, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AppealActivity_ViewBinding(final AppealActivity target, View source) {
        this.target = target;

        View view;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        // tv_submit is both a bound field and a click target, so it is looked up once, cast to
        // TextView and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131232964 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view2131231083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reason, "method 'onClick'");
        view2131232214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppealActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.tvSubmit = null;
        target.tvReason = null;
        target.etContent = null;
        target.mRecyclerView = null;

        view2131232964.setOnClickListener(null);
        view2131232964 = null;
        view2131231083.setOnClickListener(null);
        view2131231083 = null;
        view2131232214.setOnClickListener(null);
        view2131232214 = null;
    }
}
