/*
 * Binds CartActivity's views and click handlers from a root view and undoes the binding in unbind.
 * The constructor looks up each required view by id and writes it into the activity's fields.
 * Clicks on the right title, the return icon and the finish area are routed to onViewClicked
 * through debouncing listeners. Those three views are also stored here so that unbind can clear
 * their listeners; unbind then nulls every bound field and may run only once.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class CartActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; set to null by unbind, which is how a second unbind is detected.
     */
    private CartActivity target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View viewTitlebarRight;
    private View viewImgDefaultReturn;
    private View viewLlFinish;

    public CartActivity_ViewBinding(CartActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CartActivity_ViewBinding(final CartActivity target, View source) {
        this.target = target;

        target.tvTitlebarCenter = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'", TextView.class);
        // This view serves as both a field and a click source, so it is looked up once and then
        // cast to TextView.
        View view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
        target.tvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
        viewTitlebarRight = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap cannot toggle edit mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
        target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
        target.rlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'rlTotalPrice'", RelativeLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The return icon and the finish area have click handlers only and are not stored in the
        // activity.
        View view2 = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
        viewImgDefaultReturn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view2 is reused for the next lookup; viewImgDefaultReturn still holds the previous view.
        view2 = Utils.findRequiredView(source, R.id.ll_finish, "method 'onViewClicked'");
        viewLlFinish = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CartActivity target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitlebarCenter = null;
        target.tvTitlebarRight = null;
        target.elvShoppingCar = null;
        target.ivSelectAll = null;
        target.llSelectAll = null;
        target.btnOrder = null;
        target.btnDelete = null;
        target.tvTotalPrice = null;
        target.tvDiamond = null;
        target.rlTotalPrice = null;
        target.rl = null;
        target.ivNoContant = null;
        target.scrollView = null;
        target.mRecyclerView = null;

        // Removing the anonymous listeners stops these views from keeping a reference to the
        // activity after unbinding.
        viewTitlebarRight.setOnClickListener(null);
        viewTitlebarRight = null;
        viewImgDefaultReturn.setOnClickListener(null);
        viewImgDefaultReturn = null;
        viewLlFinish.setOnClickListener(null);
        viewLlFinish = null;
    }
}
