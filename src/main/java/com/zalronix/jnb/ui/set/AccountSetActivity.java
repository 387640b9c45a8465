/*
 * Shows the account settings screen: app version, cache size, whether a phone is bound and the
 * stored Alipay account, all read from local data when the view is set up. Row taps go through one
 * onClick switch. They open other settings screens, a cache-clearing confirmation or a logout
 * confirmation that wipes local state and returns to login. Alipay binding is started for a
 * result; a successful result reloads the user profile from the server and redraws the Alipay row
 * from the saved preference.
 */
package com.zalronix.jnb.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Constant;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.push.PushUtils;
import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.DataCleanManager;
import com.zalronix.jnb.utils.KLog;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.PackageUtil;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;

public class AccountSetActivity extends EventActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_alipay_et)
    TextView tvAlipayEt;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /** 绑定支付宝 */
    private final int REQUEST_BIND_ALIPAY = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_set;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("账户设置页面");
        txtDefaultTitle.setText("账户设置");
        initData();
    }

    /**
     * Reads only local sources with no network call, so the values shown are whatever was last
     * saved.
     */
    private void initData() {
        tvVersion.setText(PackageUtil.getPackageVersion(this));

        // A failure computing the cache size is printed and leaves the label unchanged rather than
        // stopping setup.
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any non-empty stored login phone counts as bound.
        if (!TextUtils.isEmpty(SharePreUtil.getStringData(mContext,"loginphone",""))) {
            tvBindPhone.setText("更改绑定");
        } else {
            tvBindPhone.setText("未绑定");
        }

        String alipay = SharePreUtil.getStringData(mContext,"alipay","");
        tvAlipay.setText(alipay);
        // The edit hint is shown only when an Alipay account exists; the same check is repeated
        // after a profile refresh.
        if (TextUtils.isEmpty(alipay)) {
            tvAlipayEt.setVisibility(View.GONE);
        } else {
            tvAlipayEt.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({R.id.img_default_return, R.id.ll_change_pwd,R.id.tv_logout,R.id.ll_clear,R.id.ll_feedback,
            R.id.ll_password,R.id.ll_bind_phone, R.id.ll_alipay, R.id.ll_remove_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return: //返回
                finish();
                break;
            case R.id.ll_alipay: // 绑定支付宝
                String alipay = SharePreUtil.getStringData(mContext,"alipay","");
                // The flag tells BindAlipayActivity whether an account is already bound; the
                // outcome comes back in onActivityResult under REQUEST_BIND_ALIPAY.
                startActivityForResult(BindAlipayActivity.actionToActivity(mContext, !TextUtils.isEmpty(alipay)), REQUEST_BIND_ALIPAY);
                break;
            case R.id.ll_bind_phone: //更改绑定
                startActivity(ModificationPhoneActivity.class, null);
                break;

            case R.id.ll_change_pwd: //修改密码
                startActivity(ChangePwdActivity.class, null);
                break;

            case R.id.ll_clear: //清除缓存
                // onSuccess means the user confirmed. The dialog is dismissed in both branches,
                // except when the activity is finishing, where onSuccess returns before
                // dismissing.
                final BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否清除本地缓存?");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        if (((Activity) mContext).isFinishing()) return;
                        DataCleanManager.clearAllCache(mContext);
                        try {
                            // Recomputes the size after clearing so the label shows what is left.
                            tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.ll_feedback: //意见反馈
                startActivity(FeedbackListActivity.class, null);
                break;
            case R.id.ll_password: //设置密码
                startActivity(SetPasswordActivity.class, null);
                break;
            case R.id.ll_remove_account: //注销账号
                startActivity(AccountRemoveActivity.class, null);
                break;
            case R.id.tv_logout: //退出登录
                // Logout repeats the local cleanup used for account removal but needs only this
                // confirmation, with no server call.
                final BaseTitleDialog dialog2 = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否退出当前账号?");
                dialog2.show();
                dialog2.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        if (((Activity) mContext).isFinishing()) return;
                        dialog2.dismiss();

                        SharePreUtil.clearData(mContext);
                        DataCleanManager.clearAllCache(mContext);
                        PushUtils.unInitJG(mContext);

                        // 清除请求头中的token
                        HttpHeaders headers = new HttpHeaders();
                        // An empty token header replaces the previous one in OkGo's common
                        // headers, and Constant.TOKEN is reset with it, so later requests carry no
                        // old token.
                        headers.put("token", "");
                        OkGo.getInstance().addCommonHeaders(headers);
                        Constant.TOKEN = "";

                        AppManager.getAppManager().AppExit();
                        startActivity(LoginActivity.class, null);
                        ToastUtils.showShort("退出登录");
                    }

                    @Override
                    public void onFail() {
                        dialog2.dismiss();
                    }
                });

                break;
        }
    }

    /**
     * Only WX_LOGIN events are handled, and their data is only logged; the cast assumes the event
     * data is a String and throws otherwise.
     */
    @Override
    public void initEvent(MessageEvent messageEvent) {
        if (messageEvent.getEventCode() == ConfigCode.WX_LOGIN) {
            String type = ((String) messageEvent.getData());

            KLog.e("===========code====" + type);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler; before this call those
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the Alipay binding flow triggers a refresh; a cancelled flow leaves
        // the row as it was.
        if ((requestCode == REQUEST_BIND_ALIPAY && resultCode == RESULT_OK)) {
            //刷新用户信息
            getUserInfo();
        }
    }


    /**
     * Tagging the request with this activity lets pending calls be cancelled by tag; the response
     * is dropped if the activity is finishing.
     */
    private void getUserInfo() {
        PostRequest<LjbResponse<UserInfoBean>> request = OkGo.<LjbResponse<UserInfoBean>>post("https://api.shop.example/api/User/getUserInfo")
                .tag(this);
        request.execute(new JsonCallback<LjbResponse<UserInfoBean>>() {

            @Override
            public void onSuccess(Response<LjbResponse<UserInfoBean>> response) {
                if (isFinishing()) return;
                UserInfoBean userInfo = response.body().getData();
                //保存用户信息
                CommonUtil.saveUserInfo(userInfo);

                // The row is redrawn from the alipay preference rather than from userInfo
                // directly, so it shows whatever saveUserInfo stored.
                String alipay = SharePreUtil.getStringData(mContext,"alipay","");
                tvAlipay.setText(alipay);
                if (TextUtils.isEmpty(alipay)) {
                    tvAlipayEt.setVisibility(View.GONE);
                } else {
                    tvAlipayEt.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response<LjbResponse<UserInfoBean>> response) {
                // Failures only get JsonCallback's default handling; the row keeps its previous
                // value.
                super.onError(response);
            }

        });
    }

}
