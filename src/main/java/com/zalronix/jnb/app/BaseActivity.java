/*
 * Base screen that runs a fixed start-up sequence. onCreate stores the context and screen width,
 * inflates the subclass layout and binds its views with ButterKnife, applies status-bar styling,
 * and then calls the subclass's initView. The class holds at most one loading dialog at a time. It
 * also caches lazily inflated empty, error and loading placeholder views. onDestroy dismisses the
 * dialog, pauses Glide requests for the application context and unbinds the views. It then calls
 * the initDestroy hook, so subclasses get a cleanup point that runs after the base teardown.
 */
package com.zalronix.jnb.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.DensityUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.LoadingDialog;

public abstract class BaseActivity extends RxAppCompatActivity {
    private Unbinder mUnbinder;
    /**
     * Measured once in onCreate and shared with subclasses; it is not refreshed later in the
     * activity's life.
     */
    public int widthPixels;

    private Dialog loadingDialog;
    public Context mContext;

    protected abstract int getLayoutId();

    protected abstract void initView();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        widthPixels = DensityUtil.getWidth(this);
        bindView();
        initImmersionBar();
        // initView runs last, so the bound view fields and the status-bar styling are already in
        // place when subclass setup code runs.
        initView();
    }

    protected void bindView() {
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the layout that was just inflated.
        mUnbinder = ButterKnife.bind(this);
        //创建log日志（不输出token明文）
        String token = SharePreUtil.getStringData(mContext, "token", "");
        // Only an empty string or the fixed mask is written, so the stored token value itself
        // never reaches the log.
        MyLogUtils.Log_e("用户TOKEN:" + (TextUtils.isEmpty(token) ? "" : "******"));
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    public void initImmersionBar() {
        // fitsSystemWindows(true) keeps content below the status bar, and dark font on the white
        // bar keeps the status icons readable.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * Any current dialog is dismissed and dropped before a new one is built, so only one is ever
     * held; this form passes null text to LoadingDialog.
     */
    public void showProgressDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        this.loadingDialog = LoadingDialog.getInstance(this,null);
        this.loadingDialog.show();
    }

    public void showProgressDialog(String text) {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        this.loadingDialog = LoadingDialog.getInstance(this,text);
        this.loadingDialog.show();
    }

    @SuppressLint("CheckResult")
    public void showProgressSuccess(String text) {
        // The three toast helpers behave the same way and show a short toast; only the method name
        // tells the caller's intent.
        ToastUtils.showShort(text);
    }

    @SuppressLint("CheckResult")
    public void showInfoWith(String text) {
        ToastUtils.showShort(text);
    }

    @SuppressLint("CheckResult")
    public void showProgressError(String text) {
        ToastUtils.showShort(text);
    }

    /**
     * The field is cleared after dismissing, so a repeated call, including the one in onDestroy,
     * does nothing.
     */
    public void dissmissProgressDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    /*RecyclerView 空数据时显示的视图*/
    private LinearLayout notDataView;
    private LinearLayout errorView;
    private LinearLayout loadView;

    /**
     * Inflated once with attachToRoot false, so vp only supplies layout params; later calls return
     * the cached view and ignore the parent passed in.
     */
    public LinearLayout getEmptyView(ViewGroup vp) {
        if (notDataView == null) {
            notDataView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view, vp, false);
        }
        return notDataView;
    }

    public LinearLayout getErrorView(ViewGroup vp) {
        if (errorView == null) {
            errorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view, vp, false);
        }
        return errorView;
    }

    public LinearLayout getLoadView(ViewGroup vp) {
        if (loadView == null) {
            loadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view, vp, false);
        }
        return loadView;
    }


    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent in = new Intent(this, clz);
        // With a null bundle the target activity starts with no extras.
        if (bundle != null) {
            in.putExtras(bundle);//bundle是传递的数据
        }
        startActivity(in);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dissmissProgressDialog();
        Glide.with(getApplicationContext()).pauseRequests();
        //ButterKnife解除绑定
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
        // Runs after the views are unbound, so an override should not touch bound view fields.
        initDestroy();
    }

    public void initDestroy() {
    }
}
