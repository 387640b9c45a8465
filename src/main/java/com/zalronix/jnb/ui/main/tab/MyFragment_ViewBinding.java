/*
 * Binds the views of MyFragment's layout for ButterKnife. The constructor looks up each view in
 * the source tree, stores the typed ones into the fragment's fields and attaches a click handler
 * to the clickable ones, and unbind reverses all of it. Every view that gets a click listener is
 * also kept in a private field of this class, because unbind needs it to remove the listener after
 * the fragment's own fields have been cleared. The constructor runs once per binding, and unbind
 * may run at most once after it.
 */
package com.zalronix.jnb.ui.main.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Returned as an Unbinder so the owner can drop every reference and listener set up here with one
 * call.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MyFragment target;

    /**
     * One field per clickable view, holding the view so unbind can detach its listener; there are
     * twenty-one, matching the twenty-one listeners set in the constructor.
     */
    private View view7f080159;
    private View view7f08085f;
    private View view7f0807fa;
    private View view7f08080c;
    private View view7f080903;
    private View view7f0805c0;
    private View view7f0805cb;
    private View view7f0805ca;
    private View view7f0805eb;
    private View view7f0805b4;
    private View view7f080579;
    private View view7f080157;
    private View view7f0805ae;
    private View view7f08011c;
    private View view7f080593;
    private View view7f080598;
    private View view7f0805fa;
    private View view7f080594;
    private View view7f08085d;
    private View view7f080583;
    private View view7f0801b8;

    /**
     * target is final so the anonymous listeners below can capture it; a click on any bound view
     * ends up in target.onClick with the clicked view, so that method has to tell the views apart
     * by id.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused scratch variable: each view is first found untyped, then cast into a fragment
        // field where needed and saved for unbind.
        View view;
        // findRequiredView throws an IllegalStateException quoting the description string if the
        // id is absent from source, so every id here must exist in the bound layout; the
        // description names both the field and the method because this view feeds both.
        view = Utils.findRequiredView(source, R.id.image_top, "field 'imageTop' and method 'onClick'");
        // castView checks the found view against CircleImageView and fails with the field
        // description if the layout uses a different type.
        target.imageTop = Utils.castView(view, R.id.image_top, "field 'imageTop'", CircleImageView.class);
        // Kept here, not only in target.imageTop, because unbind nulls the fragment field before
        // it detaches the listener.
        view7f080159 = view;
        // DebouncingOnClickListener ignores a click that arrives while the re-enable step posted
        // for an earlier click is still queued on the main thread, and that flag is shared by all
        // such listeners, so near-simultaneous taps on these views yield a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view7f08085f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which combines lookup and cast; they get
        // no listener and so need no field of their own here.
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond' and method 'onClick'");
        target.tvDiamond = Utils.castView(view, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
        view7f0807fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exp, "field 'tvExp' and method 'onClick'");
        target.tvExp = Utils.castView(view, R.id.tv_exp, "field 'tvExp'", TextView.class);
        view7f08080c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        // Cast to the AndroidX SwipeRefreshLayout imported here; a layout using another refresh
        // class would fail this cast at bind time.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tvYaoqing' and method 'onClick'");
        target.tvYaoqing = Utils.castView(view, R.id.tv_yaoqing, "field 'tvYaoqing'", TextView.class);
        view7f080903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llYaoqing = Utils.findRequiredViewAsType(source, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
        target.tvNoInterest = Utils.findRequiredViewAsType(source, R.id.tv_no_interest, "field 'tvNoInterest'", TextView.class);
        // Both ad containers are cast only to ViewGroup, so any container type in the layout
        // passes.
        target.flAdsBanner = Utils.findRequiredViewAsType(source, R.id.fl_ads_banner, "field 'flAdsBanner'", ViewGroup.class);
        target.cvAdsBanner = Utils.findRequiredViewAsType(source, R.id.cv_ads_banner, "field 'cvAdsBanner'", ViewGroup.class);
        target.rvProxy = Utils.findRequiredViewAsType(source, R.id.rv_proxy, "field 'rvProxy'", RecyclerView.class);
        target.mRvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'mRvFunction'", RecyclerView.class);
        target.mRvFunctionServe = Utils.findRequiredViewAsType(source, R.id.rv_function_serve, "field 'mRvFunctionServe'", RecyclerView.class);
        // From here on views are bound only for clicks: nothing is written into the fragment, so
        // the saved field below is the only reference this class keeps to each of them.
        view = Utils.findRequiredView(source, R.id.ll_no_send_order, "method 'onClick'");
        view7f0805c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_power, "method 'onClick'");
        view7f0805cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pool, "method 'onClick'");
        view7f0805ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_team, "method 'onClick'");
        view7f0805eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money_profit, "method 'onClick'");
        view7f0805b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onClick'");
        view7f080579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_set, "method 'onClick'");
        view7f080157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_level, "method 'onClick'");
        view7f0805ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_member, "method 'onClick'");
        view7f08011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dfk, "method 'onClick'");
        view7f080593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dsh, "method 'onClick'");
        view7f080598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ywc, "method 'onClick'");
        view7f0805fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_diamond, "method 'onClick'");
        view7f080594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onClick'");
        view7f08085d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ch, "method 'onClick'");
        view7f080583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding; a new clickable view needs its own field, a listener here and a matching
        // detach in unbind, or unbind would leave its listener in place.
        view = Utils.findRequiredView(source, R.id.iv_pick_money, "method 'onClick'");
        view7f0801b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fragment's view fields first and then the click listeners, so the views no longer
     * hold listeners that capture the fragment.
     */
    @Override
    public void unbind() {
        // Read into a local so this.target can be cleared before the fields are nulled.
        MyFragment target = this.target;
        // Bindings can be cleared only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields the constructor assigned are cleared; the seventeen here match the
        // seventeen typed bindings above.
        target.imageTop = null;
        target.tvName = null;
        target.tvGrade = null;
        target.tvCode = null;
        target.tvDiamond = null;
        target.tvExp = null;
        target.tvPower = null;
        target.tvLevel = null;
        target.swipeLayout = null;
        target.tvYaoqing = null;
        target.llYaoqing = null;
        target.tvNoInterest = null;
        target.flAdsBanner = null;
        target.cvAdsBanner = null;
        target.rvProxy = null;
        target.mRvFunction = null;
        target.mRvFunctionServe = null;

        // Each saved view has its listener removed before its field is dropped; the fields are all
        // non-null here because the constructor either set every one of them or threw.
        view7f080159.setOnClickListener(null);
        view7f080159 = null;
        view7f08085f.setOnClickListener(null);
        view7f08085f = null;
        view7f0807fa.setOnClickListener(null);
        view7f0807fa = null;
        view7f08080c.setOnClickListener(null);
        view7f08080c = null;
        view7f080903.setOnClickListener(null);
        view7f080903 = null;
        view7f0805c0.setOnClickListener(null);
        view7f0805c0 = null;
        view7f0805cb.setOnClickListener(null);
        view7f0805cb = null;
        view7f0805ca.setOnClickListener(null);
        view7f0805ca = null;
        view7f0805eb.setOnClickListener(null);
        view7f0805eb = null;
        view7f0805b4.setOnClickListener(null);
        view7f0805b4 = null;
        view7f080579.setOnClickListener(null);
        view7f080579 = null;
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
        view7f0805ae.setOnClickListener(null);
        view7f0805ae = null;
        view7f08011c.setOnClickListener(null);
        view7f08011c = null;
        view7f080593.setOnClickListener(null);
        view7f080593 = null;
        view7f080598.setOnClickListener(null);
        view7f080598 = null;
        view7f0805fa.setOnClickListener(null);
        view7f0805fa = null;
        view7f080594.setOnClickListener(null);
        view7f080594 = null;
        view7f08085d.setOnClickListener(null);
        view7f08085d = null;
        view7f080583.setOnClickListener(null);
        view7f080583 = null;
        // Pairs with the final binding in the constructor; after this no listener set by this
        // class remains on any view.
        view7f0801b8.setOnClickListener(null);
        view7f0801b8 = null;
    }
}
