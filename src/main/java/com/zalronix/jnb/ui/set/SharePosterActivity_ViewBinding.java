/*
 * Connects SharePosterActivity to its layout: it looks up each annotated view, stores it in the
 * matching field, and routes clicks on the four buttons to target.onClick. unbind reverses this by
 * clearing the fields and listeners, and it may run only once. The single-argument constructor
 * searches the window's decor view.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zhouwei.mzbanner.MZBannerView;

public class SharePosterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private SharePosterActivity target;

    public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, with this description in its message, if the id is absent, so a
        // layout missing any of these views breaks at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        llWxView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
        // the first one, so a quick double tap cannot start two shares or saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_py, "field 'llPy' and method 'onClick'");
        target.llPy = Utils.castView(view, R.id.ll_py, "field 'llPy'", LinearLayout.class);
        llPyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
        target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        llSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_default_return, "field 'imgDefaultReturn' and method 'onClick'");
        target.imgDefaultReturn = Utils.castView(view, R.id.img_default_return, "field 'imgDefaultReturn'", ImageView.class);
        imgDefaultReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Views that have no click handler are looked up and cast in a single step.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
        target.ivShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
        target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SharePosterActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llWx = null;
        target.llPy = null;
        target.llSave = null;
        target.imgDefaultReturn = null;
        target.txtDefaultTitle = null;
        target.mMZBanner = null;
        target.ivShareCode = null;
        target.rlShare = null;
        target.ivBg = null;

        // Listeners are removed through the saved view references, because the target's fields
        // were already set to null above.
        llWxView.setOnClickListener(null);
        llWxView = null;
        llPyView.setOnClickListener(null);
        llPyView = null;
        llSaveView.setOnClickListener(null);
        llSaveView = null;
        imgDefaultReturnView.setOnClickListener(null);
        imgDefaultReturnView = null;

        this.target = null;
    }

    /**
     * Kept only so that unbind can detach the click listeners set in the constructor.
     */
    private View llWxView;
    private View llPyView;
    private View llSaveView;
    private View imgDefaultReturnView;

    /**
     * Uses the activity's decor view as the search root, so the activity's content must already be
     * set before this runs.
     */
    public SharePosterActivity_ViewBinding(SharePosterActivity target) {
        this(target, target.getWindow().getDecorView());
    }
}
