/*
 * Looks up the order-placement screen's views by id under a root view, stores them in
 * PlaceOrderActivity's fields, and sends taps on seven of those views to the activity's single
 * onClick(View), which must tell them apart by view id. Each tap listener is a
 * DebouncingOnClickListener, so a tap arriving right after another on a bound view is dropped. The
 * views that carry listeners are also kept here so unbind() can detach them before it nulls every
 * field it filled; unbind() may run only once per instance.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; cleared in unbind(), and a null here marks the bindings as
     * already released.
     */
    private PlaceOrderActivity target;

    /**
     * Views given click listeners, held only so unbind() can remove those listeners; the
     * activity's own fields for them are nulled separately.
     */
    private View cbClickView;
    private View cbWxClickView;
    private View cbAliClickView;
    private View llNoAddressClickView;
    private View llAddressClickView;
    private View imgDefaultReturnView;
    private View tvSubmitView;

    public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
        // Uses the window's decor view as root, so every id below is searched in the whole window
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the quoted field if the id is absent or
        // the view is not of the given class, so a layout missing any id here stops the binding.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        // The view is found once, then cast for the field and given the listener, so the field and
        // the click source are the same object.
        View cbView = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onClick'");
        target.cb = Utils.castView(cbView, R.id.cb, "field 'cb'", CheckBox.class);
        cbClickView = cbView;
        cbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method with the tapped view, so onClick
                // distinguishes cb, cbWx, cbAli, the two address rows, back and submit only by id.
                target.onClick(p0);
            }
        });
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvAllDiamond = Utils.findRequiredViewAsType(source, R.id.tv_all_diamond, "field 'tvAllDiamond'", TextView.class);
        target.llDiamond = Utils.findRequiredViewAsType(source, R.id.ll_diamond, "field 'llDiamond'", LinearLayout.class);
        target.viewKy = Utils.findRequiredView(source, R.id.view_ky, "field 'viewKy'");
        target.llKy = Utils.findRequiredViewAsType(source, R.id.ll_ky, "field 'llKy'", LinearLayout.class);
        View cbWxView = Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'onClick'");
        target.cbWx = Utils.castView(cbWxView, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
        cbWxClickView = cbWxView;
        cbWxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View cbAliView = Utils.findRequiredView(source, R.id.cb_ali, "field 'cbAli' and method 'onClick'");
        target.cbAli = Utils.castView(cbAliView, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
        cbAliClickView = cbAliView;
        cbAliView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View llNoAddressView = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onClick'");
        target.llNoAddress = Utils.castView(llNoAddressView, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
        llNoAddressClickView = llNoAddressView;
        llNoAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View llAddressView = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(llAddressView, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressClickView = llAddressView;
        llAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llC'", LinearLayout.class);
        target.viewC = Utils.findRequiredView(source, R.id.view_c, "field 'viewC'");
        // These two views get a listener but no activity field, so afterwards they are reachable
        // only through imgDefaultReturnView and tvSubmitView.
        View view;
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        imgDefaultReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PlaceOrderActivity target = this.target;
        // A second unbind() call fails here instead of dereferencing the already-nulled click
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the instance counts as unbound even if a step below
        // throws.
        this.target = null;

        target.txtDefaultTitle = null;
        target.listView = null;
        target.cb = null;
        target.et = null;
        target.tvIntegral = null;
        target.tvDiamond = null;
        target.tvPrice = null;
        target.tvAllDiamond = null;
        target.llDiamond = null;
        target.viewKy = null;
        target.llKy = null;
        target.cbWx = null;
        target.cbAli = null;
        target.llNoAddress = null;
        target.tvName = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.llC = null;
        target.viewC = null;

        // Removing each listener detaches the anonymous class, which captures the activity, from
        // the view; the view reference is then nulled.
        cbClickView.setOnClickListener(null);
        cbClickView = null;
        cbWxClickView.setOnClickListener(null);
        cbWxClickView = null;
        cbAliClickView.setOnClickListener(null);
        cbAliClickView = null;
        llNoAddressClickView.setOnClickListener(null);
        llNoAddressClickView = null;
        llAddressClickView.setOnClickListener(null);
        llAddressClickView = null;
        imgDefaultReturnView.setOnClickListener(null);
        imgDefaultReturnView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
