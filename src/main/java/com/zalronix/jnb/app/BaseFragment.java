/*
 * Fragment counterpart of the base screen. onCreate takes the host activity as context and
 * measures the screen width. onCreateView inflates the subclass layout and binds it with
 * ButterKnife, and onViewCreated then calls initView. It has the same single-dialog, toast and
 * cached-placeholder helpers as the activity base. Immersion-related lifecycle callbacks are
 * forwarded to a SimpleImmersionProxy. Status-bar styling stays off unless a subclass overrides
 * immersionBarEnabled and initImmersionBar. onDestroyView notifies the proxy and unbinds, so each
 * new view hierarchy is bound again in onCreateView.
 */
package com.zalronix.jnb.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.DensityUtil;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.LoadingDialog;
import com.zalronix.jnb.widget.SimpleImmersionOwner;
import com.zalronix.jnb.widget.SimpleImmersionProxy;

public abstract class BaseFragment extends RxFragment implements SimpleImmersionOwner {
    private Unbinder mUnbinder;
    @Override
    public boolean immersionBarEnabled() {
        // Returning false leaves immersion styling off; a subclass that wants it must override
        // this and supply initImmersionBar.
        return false;
    }

    @Override
    public void initImmersionBar() {
    }

    public static final String SAVED_STATE = "saved_state";

    public Context mContext;
    /**
     * 返回一个用于显示界面的布局id
     */
    protected abstract int getLayoutId();

    private Bundle mSavedState;

    public View mView;
    /**
     * Measured once in onCreate; later configuration changes do not update it.
     */
    public int displayWidth;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate follows attachment, so getActivity returns the host here; startActivity and the
        // placeholder inflation depend on this context.
        mContext = getActivity();
        displayWidth = DensityUtil.getWidth(mContext);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        bindView(mView);
        return mView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView has bound the views, so subclasses can use injected fields in
        // initView.
        initView();
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent in = new Intent(mContext, clz);
        if (bundle != null) {
            in.putExtras(bundle);//bundle是传递的数据
        }
        startActivity(in);
    }

    //ButterKnife注册
    protected void bindView(View view) {
        mUnbinder = ButterKnife.bind(this,view);
    }


    //进度条
    private Dialog loadingDialog;

    /**
     * As in the activity base, any previous dialog is dismissed first; the dialog is built on the
     * host activity obtained at call time.
     */
    public void showProgressDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        this.loadingDialog = LoadingDialog.getInstance(getActivity(), null);
        this.loadingDialog.show();
    }

    public void showProgressDialog(String text) {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
        this.loadingDialog = LoadingDialog.getInstance(getActivity(), text);
        this.loadingDialog.show();
    }

    /**
     * The field is cleared after dismissing, so repeated calls do nothing.
     */
    public void dismissProgressDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    @SuppressLint("CheckResult")
    public void showProgressSuccess(String text) {
        // All three toast helpers show the same short toast; the names only signal intent.
        ToastUtils.showShort(text);
    }

    @SuppressLint("CheckResult")
    public void showProgressError(String text) {
        ToastUtils.showShort(text);
    }

    @SuppressLint("CheckResult")
    public void showInfoWith(String text) {
        ToastUtils.showShort(text);
    }


    /*RecyclerView 空数据时显示的视图*/
    private LinearLayout notDataView;
    private LinearLayout errorView;
    private LinearLayout loadView;

    /**
     * The cache is not reset in onDestroyView, so a recreated view hierarchy receives the same
     * instance; vp only supplies layout params.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The proxy is told first, then ButterKnife bindings are released and the unbinder is
        // cleared until the next onCreateView.
        mSimpleImmersionProxy.onDestroy();
        //ButterKnife解除绑定
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;

    }

    /**
     * 初始化UI控件,页面逻辑相关代码请写在这个方法内
     */
    protected abstract void initView();




    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    /**
     * Created at construction, so callbacks that arrive before onCreate, such as
     * setUserVisibleHint, still reach it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each override below calls super first and then passes the same argument to the proxy.
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }
}
