/*
 * Connects a WorkInActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id and stores it in the activity's fields. It also
 * sends clicks on eleven views to the activity's one onClick(View) method. Views that get a click
 * listener are also kept in this object's own fields, so unbind() can detach those listeners
 * later. unbind() may be called once: afterwards the activity's view fields are null, and a second
 * call throws.
 */
package com.zalronix.jnb.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class WorkInActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() uses null here to detect a second call.
     */
    private WorkInActivity target;

    /**
     * Kept only so that unbind() can remove the click listeners set in the constructor. tvXyView
     * is held here alone because the activity has no field for that view.
     */
    private View ivSfz01View;
    private View ivSfz02View;
    private View ivShop1View;
    private View ivShop2View;
    private View ivShop3View;
    private View ivShop4View;
    private View ivShop5View;
    private View ivVideoView;
    private View tvGoView;
    private View tvAgainView;
    private View tvXyView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set. Otherwise the first required lookup fails.
     */
    public WorkInActivity_ViewBinding(WorkInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id, or a view of the wrong class, throws with the quoted
     * description naming the field. So the layout and the activity fields must stay in step. The
     * target is captured as final so that every click callback reaches the same activity.
     */
    public WorkInActivity_ViewBinding(final WorkInActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.img_default_return, "field 'back'", ImageView.class);
        View view;
        // Clickable views are fetched untyped first, so the same View object can be cast into the
        // activity field and also keep the click listener.
        view = Utils.findRequiredView(source, R.id.iv_sfz_01, "field 'ivSfz01' and method 'onClick'");
        target.ivSfz01 = Utils.castView(view, R.id.iv_sfz_01, "field 'ivSfz01'", ImageView.class);
        ivSfz01View = view;
        // A debouncing listener ignores clicks that arrive before it re-enables itself, so a rapid
        // double tap calls onClick only once. All eleven listeners call the same method, which
        // gets the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sfz_02, "field 'ivSfz02' and method 'onClick'");
        target.ivSfz02 = Utils.castView(view, R.id.iv_sfz_02, "field 'ivSfz02'", ImageView.class);
        ivSfz02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_1, "field 'ivShop1' and method 'onClick'");
        target.ivShop1 = Utils.castView(view, R.id.iv_shop_1, "field 'ivShop1'", ImageView.class);
        ivShop1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_2, "field 'ivShop2' and method 'onClick'");
        target.ivShop2 = Utils.castView(view, R.id.iv_shop_2, "field 'ivShop2'", ImageView.class);
        ivShop2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_3, "field 'ivShop3' and method 'onClick'");
        target.ivShop3 = Utils.castView(view, R.id.iv_shop_3, "field 'ivShop3'", ImageView.class);
        ivShop3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_4, "field 'ivShop4' and method 'onClick'");
        target.ivShop4 = Utils.castView(view, R.id.iv_shop_4, "field 'ivShop4'", ImageView.class);
        ivShop4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_5, "field 'ivShop5' and method 'onClick'");
        target.ivShop5 = Utils.castView(view, R.id.iv_shop_5, "field 'ivShop5'", ImageView.class);
        ivShop5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
        target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        ivVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views get no listener, so they have no entry among this object's own
        // fields.
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
        target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
        tvGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify_desc, "field 'tvVerify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onClick'");
        target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
        tvAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llStatusFirst = Utils.findRequiredViewAsType(source, R.id.ll_status_first, "field 'llStatusFirst'", LinearLayout.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        // Bound for its click only. No activity field is assigned, so unbind() has nothing to
        // clear on the activity for this view.
        view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onClick'");
        tvXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target before any other work makes a later unbind()
        // call throw instead of touching the activity again.
        WorkInActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All twenty-two activity view fields are set to null, including those with no click
        // listener.
        target.back = null;
        target.ivSfz01 = null;
        target.ivSfz02 = null;
        target.ivShop1 = null;
        target.ivShop2 = null;
        target.ivShop3 = null;
        target.ivShop4 = null;
        target.ivShop5 = null;
        target.ivVideo = null;
        target.ivStatus = null;
        target.etAddress = null;
        target.etRealname = null;
        target.etNumber = null;
        target.etMobile = null;
        target.checkbox = null;
        target.tvGo = null;
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvVerify = null;
        target.tvAgain = null;
        target.llStatusFirst = null;
        target.rlStatus = null;

        // Removing each listener means the views stop holding the anonymous listeners, which
        // reference the activity. Each View field is nulled right after its listener is removed.
        ivSfz01View.setOnClickListener(null);
        ivSfz01View = null;
        ivSfz02View.setOnClickListener(null);
        ivSfz02View = null;
        ivShop1View.setOnClickListener(null);
        ivShop1View = null;
        ivShop2View.setOnClickListener(null);
        ivShop2View = null;
        ivShop3View.setOnClickListener(null);
        ivShop3View = null;
        ivShop4View.setOnClickListener(null);
        ivShop4View = null;
        ivShop5View.setOnClickListener(null);
        ivShop5View = null;
        ivVideoView.setOnClickListener(null);
        ivVideoView = null;
        tvGoView.setOnClickListener(null);
        tvGoView = null;
        tvAgainView.setOnClickListener(null);
        tvAgainView = null;
        tvXyView.setOnClickListener(null);
        tvXyView = null;
    }
}
