/*
 * Connects RegisterActivity to its layout. The constructor finds each required view by id under
 * the decor view or a given root and fills the annotated fields. It also sends clicks on five
 * views to RegisterActivity.onClick through debouncing listeners. unbind clears the fields and
 * listeners and may run only once.
 */
package com.zalronix.jnb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View imageBlackView;
    private View getCodeView;
    private View tvSubmitView;
    private View tvServiceView;
    private View tvPrivacyView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method, so a missing or wrongly typed view
        // fails with a message that says which binding needed it.
        view = Utils.findRequiredView(source, R.id.image_black, "field 'imageBlack' and method 'onClick'");
        target.imageBlack = Utils.castView(view, R.id.image_black, "field 'imageBlack'", ImageView.class);
        imageBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etInvitation = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'etInvitation'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
        // tv_service and tv_privacy get only click handlers; no field is assigned, so the activity
        // holds no reference to them.
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBlack = null;
        target.etPhone = null;
        target.etCode = null;
        target.getCode = null;
        target.etInvitation = null;
        target.tvSubmit = null;
        target.etPwd1 = null;
        target.etPwd2 = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which keep
        // a reference to the activity.
        imageBlackView.setOnClickListener(null);
        imageBlackView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
    }
}
