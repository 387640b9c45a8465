/*
 * Binds the views of an AppealDetailsActivity layout into that activity's fields, and sends clicks
 * on the cancel, submit and return views to the activity's single onClick method. The constructor
 * looks up every view by id under one root view and fills the target's fields. unbind reverses
 * that work: it clears the fields and detaches the click listeners. A binding can be unbound only
 * once, and any field assigned in the constructor must also be nulled in unbind so the two stay in
 * step.
 */
package com.zalronix.jnb.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class AppealDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which marks the binding as
     * spent.
     */
    private AppealDetailsActivity target;

    /**
     * The clickable views are kept here, apart from the target's fields, so unbind can still reach
     * them to remove their listeners.
     */
    private View viewTvCancel;
    private View viewTvSubmit;
    private View viewImgDefaultReturn;

    public AppealDetailsActivity_ViewBinding(AppealDetailsActivity target) {
        // The window's decor view is used as the root so lookups search the whole activity window;
        // the activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AppealDetailsActivity_ViewBinding(final AppealDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text is used in that error message.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
        // tv_cancel is looked up once as a plain View, then cast for the field and kept in
        // viewTvCancel for the listener.
        View view = Utils.findRequiredView(source,R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // All three handlers call the same target.onClick, so the activity has to tell the views
        // apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewSubmit = Utils.findRequiredView(source,R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit =Utils.castView(viewSubmit, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = viewSubmit;
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
        target.tvAliCode = Utils.findRequiredViewAsType(source, R.id.tv_ali_code, "field 'tvAliCode'", TextView.class);
        target.tvDiamondPrice = Utils.findRequiredViewAsType(source, R.id.tv_diamond_price, "field 'tvDiamondPrice'", TextView.class);
        target.tvAllDiamond = Utils.findRequiredViewAsType(source, R.id.tv_all_diamond, "field 'tvAllDiamond'", TextView.class);
        target.tvYy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tvYy'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAppealTime = Utils.findRequiredViewAsType(source, R.id.tv_appeal_time, "field 'tvAppealTime'", TextView.class);
        target.tvShf = Utils.findRequiredViewAsType(source, R.id.tv_shf, "field 'tvShf'", TextView.class);
        target.tvSsf = Utils.findRequiredViewAsType(source, R.id.tv_ssf, "field 'tvSsf'", TextView.class);
        // The return button gets only a click handler and no field, which is why it appears in
        // unbind's listener block but not in the field block.
        viewImgDefaultReturn =Utils.findRequiredView(source,R.id.img_default_return, "method 'onClick'");
        viewImgDefaultReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppealDetailsActivity target = this.target;
        // This check makes a second unbind fail with a clear message instead of a
        // NullPointerException on the already-nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.tvStatus = null;
        target.tvStatusTitle = null;
        target.tvCancel = null;
        target.tvSubmit = null;
        target.llSubmit = null;
        target.tvDiamond = null;
        target.tvAliCode = null;
        target.tvDiamondPrice = null;
        target.tvAllDiamond = null;
        target.tvYy = null;
        target.tvNum = null;
        target.tvTime = null;
        target.tvAppealTime = null;
        target.tvShf = null;
        target.tvSsf = null;

        // The anonymous handlers hold target, so detaching them stops the views from keeping the
        // activity reachable.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewImgDefaultReturn.setOnClickListener(null);
        viewImgDefaultReturn = null;
    }
}
