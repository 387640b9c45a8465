/*
 * Connects MyTaskActivity's annotated fields and click handler to views found under a source view,
 * and releases them again in unbind. Each required view is looked up by id and cast to its field
 * type. tv_video, img_default_return and txt_default_sub get listeners that forward to
 * target.onClick, and those three views are kept in fields so unbind can detach them.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
    private MyTaskActivity target;

    private View view2131231081;
    private View view2131233032;
    private View view2131233016;

    public MyTaskActivity_ViewBinding(MyTaskActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
        this.target = target;

        View view;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        // tv_video is looked up once and serves both as the tvVideo field and as a click source,
        // hence the untyped lookup followed by castView.
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
        view2131233016 = view;
        // DebouncingOnClickListener ignores a click that follows another bound click too quickly.
        // This sits on top of the activity's own fast-click check for tv_video.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view2131231081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_default_sub, "method 'onClick'");
        view2131233032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTaskActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.tvFinish = null;
        target.tvVideo = null;
        target.tvMsg = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listeners means the views no longer reach the activity through the
        // anonymous listener classes.
        view2131233016.setOnClickListener(null);
        view2131233016 = null;
        view2131231081.setOnClickListener(null);
        view2131231081 = null;
        view2131233032.setOnClickListener(null);
        view2131233032 = null;
    }
}
