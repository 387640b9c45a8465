/*
 * Connects a PublicPoolsDetailActivity to its layout with ButterKnife. The constructor looks up
 * each view by resource id, stores it in the activity's matching field, and attaches click
 * listeners to six views that all forward to the activity's single onClick method. The six
 * clickable views are also kept in this object's own fields, because unbind needs them to detach
 * those listeners. unbind undoes all of it: it clears the stored target, nulls every view field on
 * the activity and removes each listener, and it can run only once per binding.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class PublicPoolsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private PublicPoolsDetailActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners, one per id: view1103 holds
     * img_default_return, view6f1 tv_help, view4fa ll_up, view4fd tv_share1, view4e1 iv_pay_image
     * and view501 tv_share.
     */
    private View view1103;

    private View view6f1;

    private View view4fa;

    private View view4fd;

    private View view4e1;

    private View view501;

    public PublicPoolsDetailActivity_ViewBinding(PublicPoolsDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set, otherwise every required lookup fails with an exception.
        this(target, target.getWindow().getDecorView());
    }

    public PublicPoolsDetailActivity_ViewBinding(final PublicPoolsDetailActivity target, View source) {
        // target is final because the anonymous listeners below capture it. Each lookup throws an
        // exception naming the field or method from its description string when the id is absent
        // or the view has the wrong type, so a layout that drops any of these ids breaks the
        // activity as soon as it is bound.
        this.target = target;
        View view;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
        target.imageTop1 = Utils.findRequiredViewAsType(source, R.id.image_top1, "field 'imageTop1'", ImageView.class);
        target.imageTop3 = Utils.findRequiredViewAsType(source, R.id.image_top3, "field 'imageTop3'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
        target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvGetMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_get_money2, "field 'tvGetMoney2'", TextView.class);
        target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'tvTotalUser'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
        // ll_up both fills a field and receives a click handler, so it is found once as a plain
        // View, cast for the field, and reused for the listener; the description names both so an
        // error points at the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_up, "field 'llUp' and method 'onClick'");
        target.llUp = Utils.castView(view, R.id.ll_up, "field 'llUp'", LinearLayout.class);
        view4fa = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap reaches onClick once; all six handlers here forward to the same
        // target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
        target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
        target.tvIsCard = Utils.findRequiredViewAsType(source, R.id.tv_is_card, "field 'tvIsCard'", TextView.class);
        target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
        target.tvIsRelation = Utils.findRequiredViewAsType(source, R.id.tv_is_relation, "field 'tvIsRelation'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.tvPaymentCheck = Utils.findRequiredViewAsType(source, R.id.tv_payment_check, "field 'tvPaymentCheck'", TextView.class);
        target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", TextView.class);
        target.tvPaymentName3 = Utils.findRequiredViewAsType(source, R.id.tv_payment_name3, "field 'tvPaymentName3'", TextView.class);
        target.tvGiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_give_money, "field 'tvGiveMoney'", TextView.class);
        target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
        target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImage'", RecyclerView.class);
        // Same pattern as ll_up: iv_pay_image is both a field on the activity and a click source.
        view = Utils.findRequiredView(source, R.id.iv_pay_image, "field 'ivPayImage' and method 'onClick'");
        target.ivPayImage = Utils.castView(view, R.id.iv_pay_image, "field 'ivPayImage'", ImageView.class);
        view4e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.llStatus1 = Utils.findRequiredViewAsType(source, R.id.ll_status1, "field 'llStatus1'", LinearLayout.class);
        target.rvGiveList = Utils.findRequiredViewAsType(source, R.id.rv_give_list, "field 'rvGiveList'", RecyclerView.class);
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        // The back, help and two share views are bound for the click handler only and get no field
        // on the activity; this object keeps them solely for unbind.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view1103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
        view6f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share1, "method 'onClick'");
        view4fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        view501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublicPoolsDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields lets the activity drop its references to the view tree; any code in
        // the activity that reads these fields afterwards gets null.
        target.txtDefaultTitle = null;
        target.imageTop = null;
        target.imageTop1 = null;
        target.imageTop3 = null;
        target.tvName = null;
        target.tvName1 = null;
        target.tvName3 = null;
        target.tvStatusText = null;
        target.tvTitle = null;
        target.tvGetMoney = null;
        target.tvMoney = null;
        target.tvGetMoney2 = null;
        target.tvMoney2 = null;
        target.tvTotalNum = null;
        target.tvTotalUser = null;
        target.tvContent = null;
        target.tvContent2 = null;
        target.tvUp = null;
        target.llUp = null;
        target.ivUp = null;
        target.tvRealname = null;
        target.tvIsCard = null;
        target.tvDisease = null;
        target.tvIsRelation = null;
        target.tvHospital = null;
        target.tvPaymentCheck = null;
        target.tvPaymentName = null;
        target.tvPaymentName3 = null;
        target.tvGiveMoney = null;
        target.tvFinishDate = null;
        target.tvPayDate = null;
        target.rvImage = null;
        target.ivPayImage = null;
        target.llStatus = null;
        target.llStatus1 = null;
        target.rvGiveList = null;
        target.rvTag = null;

        // Each anonymous listener holds the captured target, so a view left with its listener
        // would keep the activity reachable; clearing them breaks that link.
        view4fa.setOnClickListener(null);
        view4fa = null;
        view4e1.setOnClickListener(null);
        view4e1 = null;
        view1103.setOnClickListener(null);
        view1103 = null;
        view6f1.setOnClickListener(null);
        view6f1 = null;
        view4fd.setOnClickListener(null);
        view4fd = null;
        view501.setOnClickListener(null);
        view501 = null;
    }
}
