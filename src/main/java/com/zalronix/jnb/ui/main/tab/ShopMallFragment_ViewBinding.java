/*
 * Connects ShopMallFragment's views to its annotated fields and sends clicks on the city, find and
 * cart views to onViewClicked. Each of the three clickable views is looked up once, cast into its
 * field, and also kept in this object's own fields so that unbind can remove its listener later.
 * Every other view is looked up and typed in a single call. Binding happens in the constructor,
 * after the layout exists, and unbind clears every field it set and may be called once only.
 */
package com.zalronix.jnb.ui.main.tab;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.studyou.library.view.BannerLayout;

import com.zalronix.jnb.R;

public class ShopMallFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that is the test for bindings that were already cleared.
     */
    private ShopMallFragment target;

    /**
     * The three clickable views, held only so that unbind can detach their listeners.
     */
    private View view2131232134;
    private View view2131232157;
    private View view2131230980;

    public ShopMallFragment_ViewBinding(final ShopMallFragment target, View source) {
        this.target = target;

        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // findRequiredView fails when the id is absent, and castView then checks the type. Doing
        // these as two steps lets the same view serve as both the field value and the click
        // source.
        View view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
        target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        view2131232134 = view;
        // The debouncing listener ignores repeat clicks while one is still being handled, then
        // forwards to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_find, "field 'llFind' and method 'onViewClicked'");
        target.llFind = Utils.castView(view, R.id.ll_find, "field 'llFind'", LinearLayout.class);
        view2131232157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.f_cart, "field 'fCart' and method 'onViewClicked'");
        target.fCart = Utils.castView(view, R.id.f_cart, "field 'fCart'", FrameLayout.class);
        view2131230980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'reLayout'", RelativeLayout.class);
        target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rv_root, "field 'rvRoot'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        final ShopMallFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null; onStart and onStop guard banner against
        // that case.
        target.tvCity = null;
        target.llCity = null;
        target.llFind = null;
        target.tvCount = null;
        target.fCart = null;
        target.reLayout = null;
        target.rvRoot = null;
        target.banner = null;
        target.llBanner = null;
        target.rvSub = null;
        target.ivCart = null;
        target.swipeLayout = null;

        // Detaching the listeners stops the views from keeping listeners that capture the
        // fragment.
        view2131232134.setOnClickListener(null);
        view2131232134 = null;
        view2131232157.setOnClickListener(null);
        view2131232157 = null;
        view2131230980.setOnClickListener(null);
        view2131230980 = null;
    }
}
