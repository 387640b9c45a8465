/*
 * Connects OrderDetailsActivity's annotated fields and click handler to its layout, then detaches
 * them again. The constructor looks up each required view by id and assigns it to the activity's
 * field. It routes clicks on tv_cancel, tv_pay, tv_refund and img_default_return to the activity's
 * onClick(View). The four clickable views are also kept here so that unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.zalronix.jnb.ui.mall.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.ListViewHeight;

public class OrderDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, which marks these bindings as cleared.
     */
    private OrderDetailsActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners. img_default_return
     * has no field in the activity and is reachable only through returnClickView.
     */
    private View cancelClickView;
    private View payClickView;
    private View refundClickView;
    private View returnClickView;

    /**
     * Binds against the window's decor view, so any view in the activity's content can be found by
     * id.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type. A layout change therefore fails here, during binding.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewHeight.class);
        target.screenView = Utils.findRequiredViewAsType(source, R.id.screen_view, "field 'screenView'", ScrollView.class);
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
        target.llDiamond = Utils.findRequiredViewAsType(source, R.id.ll_diamond, "field 'llDiamond'", LinearLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        View view;
        // The view is looked up once and used for both the tvCancel field and the click listener,
        // so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelClickView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so repeated taps
        // do not send the same order request more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        payClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        refundClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.llC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llC'", LinearLayout.class);
        // The return button is found only to attach a listener, so no field in the activity is
        // assigned.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        returnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views. Any later use of these
        // fields in the activity finds null.
        target.tvStatus = null;
        target.tvAddressName = null;
        target.tvAddress = null;
        target.tvGoodsNum = null;
        target.listView = null;
        target.screenView = null;
        target.txtDefaultTitle = null;
        target.goodsPrice = null;
        target.tvDiamond = null;
        target.llDiamond = null;
        target.tvIntegral = null;
        target.tvOrderNum = null;
        target.tvTime = null;
        target.tvCancel = null;
        target.tvPay = null;
        target.tvRefund = null;
        target.tvFinishTime = null;
        target.llBtn = null;
        target.llC = null;

        // Listeners are removed so that the views no longer hold callbacks into the activity.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        payClickView.setOnClickListener(null);
        payClickView = null;
        refundClickView.setOnClickListener(null);
        refundClickView = null;
        returnClickView.setOnClickListener(null);
        returnClickView = null;
    }
}
