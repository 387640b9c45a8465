/*
 * Connects MyTeamActivity's bound fields and its onClick handler to views under a root view, in
 * the ButterKnife binding pattern. The constructor looks up each id, checks its type, writes it
 * into the activity's package-visible fields, and installs click listeners that forward to
 * target.onClick. Views that get a listener are also kept in fields here, so unbind can detach
 * those listeners and then null every field it set on the activity. The activity is held from
 * construction until unbind, and unbind may run only once.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zalronix.jnb.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MyTeamActivity target;

    /**
     * These nine views are kept only so unbind can remove their click listeners.
     */
    private View imgDefaultImageView;
    private View imgDefaultReturnView;
    private View imageWhView;
    private View llDesc1View;
    private View llDesc2View;
    private View llDesc3View;
    private View llDesc4View;
    private View llDesc5View;
    private View tvShareView;

    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity window; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, and the message names the
        // field, so the layout must contain every id bound here.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // img_default_image is bound both as a field and as a click target: one lookup, then
        // castView checks its type, and the same view gets a listener.
        View view = Utils.findRequiredView(source, R.id.img_default_image, "field 'imgDefaultImage' and method 'onClick'");
        target.imgDefaultImage = Utils.castView(view, R.id.img_default_image, "field 'imgDefaultImage'", ImageView.class);
        imgDefaultImageView = view;
        // The debouncing listener drops a repeat click that arrives before its posted re-enable
        // runs, then passes the clicked view on, so onClick's switch on the id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUnderlingNumber = Utils.findRequiredViewAsType(source, R.id.tv_underling_number, "field 'tvUnderlingNumber'", TextView.class);
        target.tvAuthNumber = Utils.findRequiredViewAsType(source, R.id.tv_auth_number, "field 'tvAuthNumber'", TextView.class);
        target.mTvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'mTvDesc1'", TextView.class);
        target.mIvDesc1 = Utils.findRequiredViewAsType(source, R.id.iv_desc_1, "field 'mIvDesc1'", ImageView.class);
        target.mTvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_2, "field 'mTvDesc2'", TextView.class);
        target.mIvDesc2 = Utils.findRequiredViewAsType(source, R.id.iv_desc_2, "field 'mIvDesc2'", ImageView.class);
        target.mTvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_3, "field 'mTvDesc3'", TextView.class);
        target.mIvDesc3 = Utils.findRequiredViewAsType(source, R.id.iv_desc_3, "field 'mIvDesc3'", ImageView.class);
        target.mTvDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_desc_4, "field 'mTvDesc4'", TextView.class);
        target.mIvDesc4 = Utils.findRequiredViewAsType(source, R.id.iv_desc_4, "field 'mIvDesc4'", ImageView.class);
        target.mTvDesc5 = Utils.findRequiredViewAsType(source, R.id.tv_desc_5, "field 'mTvDesc5'", TextView.class);
        target.tvTradeLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_level_num, "field 'tvTradeLevelNum'", TextView.class);
        target.tvActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_active_number, "field 'tvActiveNum'", TextView.class);
        target.tvLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_high_level_num, "field 'tvLevelNum'", TextView.class);
        target.tvActiveUnderling = Utils.findRequiredViewAsType(source, R.id.tv_active_underling, "field 'tvActiveUnderling'", TextView.class);
        // Views bound only for clicks are fetched without a type check; the local view variable is
        // reused for each one.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        imgDefaultReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_wh, "method 'onClick'");
        imageWhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_desc_1, "method 'onClick'");
        llDesc1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_desc_2, "method 'onClick'");
        llDesc2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_desc_3, "method 'onClick'");
        llDesc3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_desc_4, "method 'onClick'");
        llDesc4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_desc_5, "method 'onClick'");
        llDesc5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local variable and nulling the field before clearing makes a second call
        // throw instead of clearing twice.
        MyTeamActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields read null, so activity code that touches them
        // after unbind fails with a NullPointerException.
        target.txtDefaultTitle = null;
        target.tabLayout = null;
        target.barLayout = null;
        target.viewPager = null;
        target.swipeLayout = null;
        target.imgDefaultImage = null;
        target.tvUnderlingNumber = null;
        target.tvAuthNumber = null;
        target.mTvDesc1 = null;
        target.mIvDesc1 = null;
        target.mTvDesc2 = null;
        target.mIvDesc2 = null;
        target.mTvDesc3 = null;
        target.mIvDesc3 = null;
        target.mTvDesc4 = null;
        target.mIvDesc4 = null;
        target.mTvDesc5 = null;
        target.tvTradeLevelNum = null;
        target.tvActiveNum = null;
        target.tvLevelNum = null;
        target.tvActiveUnderling = null;

        // Each listener is an anonymous class that captures target, so removing it stops the views
        // from keeping a reference to the activity.
        imgDefaultImageView.setOnClickListener(null);
        imgDefaultImageView = null;
        imgDefaultReturnView.setOnClickListener(null);
        imgDefaultReturnView = null;
        imageWhView.setOnClickListener(null);
        imageWhView = null;
        llDesc1View.setOnClickListener(null);
        llDesc1View = null;
        llDesc2View.setOnClickListener(null);
        llDesc2View = null;
        llDesc3View.setOnClickListener(null);
        llDesc3View = null;
        llDesc4View.setOnClickListener(null);
        llDesc4View = null;
        llDesc5View.setOnClickListener(null);
        llDesc5View = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
