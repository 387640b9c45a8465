/*
 * Connects StoreDetailsInfoActivity's annotated fields and click handler to the inflated layout.
 * The constructor looks up each view by id under the source root and assigns it to the activity.
 * It then attaches debouncing click listeners that forward to the activity's onClick. unbind
 * reverses this: it clears the fields and detaches the listeners. It can run only once.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class StoreDetailsInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null marks the bindings as
     * cleared.
     */
    private StoreDetailsInfoActivity target;

    /**
     * The three views that carry click listeners, kept only so that unbind can detach them.
     */
    private View view7f0805a0;
    private View view7f080169;
    private View view7f0806d0;

    public StoreDetailsInfoActivity_ViewBinding(StoreDetailsInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public StoreDetailsInfoActivity_ViewBinding(final StoreDetailsInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the quoted description names the field in the message.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvShopMsg = Utils.findRequiredViewAsType(source, R.id.tv_shop_msg, "field 'tvShopMsg'", TextView.class);
        target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        // ll_follow is both a field and a click target, so it is found once, cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
        target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
        view7f0805a0 = view;
        // DebouncingOnClickListener ignores clicks that come in rapid succession, so a double tap
        // on the follow button reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view7f080169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_imgs, "method 'onClick'");
        view7f0806d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreDetailsInfoActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.tvName = null;
        target.tvTel = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvName2 = null;
        target.tvShopMsg = null;
        target.ivShopImg = null;
        target.tvFollow = null;
        target.ivFollow = null;
        target.llFollow = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view7f0805a0.setOnClickListener(null);
        view7f0805a0 = null;
        view7f080169.setOnClickListener(null);
        view7f080169 = null;
        view7f0806d0.setOnClickListener(null);
        view7f0806d0 = null;
    }
}
