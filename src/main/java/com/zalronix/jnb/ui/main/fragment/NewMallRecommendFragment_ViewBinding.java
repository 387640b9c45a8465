/*
 * Connects a NewMallRecommendFragment to the views under a root view. The constructor fills eight
 * of the fragment's fields with required views and gives three more views debounced click
 * listeners that all forward to the fragment's onClick. unbind undoes both steps. The binding
 * keeps the target and the three clicked views so unbind can clear them, and a second unbind
 * throws because the target is already null.
 */
package com.zalronix.jnb.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.studyou.library.view.BannerLayout;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.VerticalScrollTextView;

public class NewMallRecommendFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    private NewMallRecommendFragment target;

    /**
     * These views are held only so unbind can remove their listeners.
     */
    private View view7f0805b5;
    private View view7f0806ce;
    private View view7f0806d5;

    public NewMallRecommendFragment_ViewBinding(final NewMallRecommendFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type, so a layout change that drops one of these views fails here and not later
        // as a null.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
        target.rvRebateRecommend = Utils.findRequiredViewAsType(source, R.id.rv_rebate_recommend, "field 'rvRebateRecommend'", RecyclerView.class);
        target.rvNewRecommend = Utils.findRequiredViewAsType(source, R.id.rv_new_recommend, "field 'rvNewRecommend'", RecyclerView.class);
        target.rvStoreRecommend = Utils.findRequiredViewAsType(source, R.id.rv_store_recommend, "field 'rvStoreRecommend'", RecyclerView.class);
        target.stvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'stvNotice'", VerticalScrollTextView.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
        target.rvTab = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'rvTab'", RecyclerView.class);
        // All three click targets call the fragment's single onClick, which tells them apart by
        // view id; the debouncing listener ignores rapid repeat clicks.
        view7f0805b5 = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
        view7f0805b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0806ce = Utils.findRequiredView(source, R.id.rl_free_purchase, "method 'onClick'");
        view7f0806ce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0806d5 = Utils.findRequiredView(source, R.id.rl_red_packet, "method 'onClick'");
        view7f0806d5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewMallRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a second unbind throws and does not
        // touch a fragment whose views are gone.
        this.target = null;

        target.swipeLayout = null;
        target.banner = null;
        target.rvRebateRecommend = null;
        target.rvNewRecommend = null;
        target.rvStoreRecommend = null;
        target.stvNotice = null;
        target.layout_empty = null;
        target.rvTab = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold listeners that capture target.
        view7f0805b5.setOnClickListener(null);
        view7f0805b5 = null;
        view7f0806ce.setOnClickListener(null);
        view7f0806ce = null;
        view7f0806d5.setOnClickListener(null);
        view7f0806d5 = null;
    }
}
