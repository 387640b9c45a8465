/*
 * Drives a password-reset screen: the user enters a phone number, passes a captcha, gets an SMS
 * code through the shared login presenter, then submits the code with a new password typed twice.
 * initView must run first, because it builds the presenter, the countdown helper tied to the
 * getCode button, and the captcha listener that onClick relies on. The phone number accepted on
 * the getCode click is kept in a field, since the captcha result arrives later in a callback that
 * calls requestCode. Code requests report back through the presenter's view callbacks, while the
 * reset itself posts through OkGo with its own callback.
 */
package com.zalronix.jnb.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Constant;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.UserBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.login.presenter.LoginPresenter;
import com.zalronix.jnb.ui.login.view.LoginView;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.TimeCountUtil;
import com.zalronix.jnb.utils.ToastUtils;

import org.json.JSONException;

/**
 * Implements the login view interface so LoginPresenter can report verify-code results here;
 * several of its callbacks have empty bodies.
 */
public class ForgetPwdActivity extends BaseActivity implements LoginView.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    private LoginPresenter loginPresenter;
    /**
     * Phone number stored on the getCode click; requestCode reads it after the captcha completes,
     * so it reflects that click, not the current text.
     */
    private String phone;
    /**
     * Shared by requestCode, which starts it, and onErrorData, which finishes it early; it is null
     * until initView runs.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * Holds the last dialog so showTCaptchaDialog can dismiss one that is still showing before it
     * makes another.
     */
    private TCaptchaDialog tCaptchaDialog;
    private TCaptchaVerifyListener tCaptchaVerifyListener;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("找回密码页面");
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        loginPresenter = new LoginPresenter(this);
        // Built once with 60000L, 1000L and the getCode view; the same instance is reused for
        // every code request.
        timeCountUtil = new TimeCountUtil(this, 60000L, 1000L, getCode);
        // Any ret other than 0 is ignored, so a failed or closed captcha sends no request; a
        // result missing the expected keys only prints the JSONException.
        tCaptchaVerifyListener = jsonObject -> {
            try {
                // ret == 0 means the captcha was passed; request the SMS code with its ticket
                if (jsonObject.getInt("ret") == 0) {
                    requestCode(jsonObject.getString("ticket"), jsonObject.getString("randstr"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
    }

    @OnClick({R.id.getCode, R.id.image_black, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // Assigned before validation, so even a rejected entry overwrites the previously
                // stored phone.
                phone = etPhone.getText().toString().trim();
                // Requires exactly 11 characters here, so a 10-digit entry gets a toast and a
                // shake; the submit branch only checks for at least 11.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }
                // The SMS code is not requested here; that happens only when the captcha listener
                // receives ret 0.
                showTCaptchaDialog();
                break;
            case R.id.image_black:
                finish();
                break;
            case R.id.tv_submit:
                String mobile = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String pwd1 = etPwd1.getText().toString().trim();
                String pwd2 = etPwd2.getText().toString().trim();
                // Checks run in field order and stop at the first failure, each with a toast and a
                // shake of the failing field.
                if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    ToastUtils.shake(etCode);
                    return;
                }
                if (TextUtils.isEmpty(pwd1)) {
                    ToastUtils.showShort("请输入密码");
                    ToastUtils.shake(etPwd1);
                    return;
                }
                // Only a minimum length is checked: "abc12" (5 characters) fails and "abc123"
                // passes.
                if (pwd1.length() < 6) {
                    ToastUtils.showShort("请输入6-12位密码");
                    ToastUtils.shake(etPwd1);
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtils.showShort("请输入确定密码");
                    ToastUtils.shake(etPwd2);
                    return;
                }
                if (pwd2.length() < 6) {
                    ToastUtils.showShort("请输入6-12位密码");
                    ToastUtils.shake(etPwd2);
                    return;
                }
                // Both values were trimmed, so " abc123" and "abc123" count as equal.
                if (!pwd1.equals(pwd2)) {
                    ToastUtils.showShort("两次密码不一致");
                    ToastUtils.shake(etPwd2);
                    return;
                }
                // The button is disabled and a progress dialog shown before posting, so repeated
                // taps cannot send a second request; onError enables it again.
                tvSubmit.setEnabled(false);
                showProgressDialog();
                HttpParams params = new HttpParams();
                params.put("mobile", mobile);
                params.put("new_password", pwd1);
                params.put("code", code);
                params.put("type", 2);
                // Posted directly rather than through the presenter; tag(this) ties the request to
                // this activity so OkGo can cancel it by that tag.
                OkGo.<LjbResponse<Object>>post("https://api.jnb.example/api/Account/changePwd")
                        .tag(this)
                        .params(params)
                        .execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                // On success the screen is finished without enabling the button
                                // again.
                                ToastUtils.showShort("密码重置成功");
                                finish();
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                // The base callback runs first; after that, all view work is
                                // skipped if the activity is already finishing.
                                super.onError(response);
                                if (isFinishing()
                                ) {
                                    return;
                                }
                                tvSubmit.setEnabled(true);
                                dissmissProgressDialog();
                                // The exception message goes through StringUtils.isContainChinese
                                // before it is toasted and logged.
                                ToastUtils.showLong(StringUtils.isContainChinese(response.getException().getMessage()));
                                MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));                            }
                        });
                break;
        }
    }

    private void showTCaptchaDialog() {
        // Dismissing the previous dialog first keeps at most one captcha on screen when getCode is
        // tapped again.
        if (tCaptchaDialog != null && tCaptchaDialog.isShowing()) {
            tCaptchaDialog.dismiss();
        }
        // Each call builds a fresh dialog bound to the single listener created in initView.
        tCaptchaDialog = new TCaptchaDialog(mContext, "YOUR_CAPTCHA_APP_ID", tCaptchaVerifyListener, null);
        tCaptchaDialog.show();
    }

    private void requestCode(String ticket, String randstr) {
        // Sends the phone stored at the getCode click together with the captcha ticket and
        // randstr.
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("scene", "8");
        params.put("ticket", ticket);
        params.put("randstr", randstr);
        // setIsLag(true) comes before the request and start after it; if the presenter reports an
        // error, onErrorData undoes this with setIsLag(false) and onFinish.
        timeCountUtil.setIsLag(true);
        loginPresenter.getVerifyCode(params);
        timeCountUtil.start();
    }

    @Override
    public void onErrorData(String errorMessage) {
        // Returns early once the activity is finishing, so no views or dialogs are touched after
        // the screen closes.
        if (isFinishing()) {
            return;
        }
        // Acts as the presenter's error path: it enables submit again and ends the countdown
        // through onFinish.
        tvSubmit.setEnabled(true);
        if (timeCountUtil != null) {
            timeCountUtil.setIsLag(false);
            timeCountUtil.onFinish();
        }
        dissmissProgressDialog();
        ToastUtils.showLong(errorMessage);
    }

    @Override
    public void getVerifyCode() {
        if (isFinishing()) {
            return;
        }
        // Only confirms the send; the countdown was already started in requestCode.
        dissmissProgressDialog();
        ToastUtils.showShort("验证码已发送");
    }

    @Override
    public void onLogin(UserBean userBean) {

    }

    @Override
    public void bindMobile(UserBean userBean) {

    }


    /**
     * Stores the returned user, closes any LoginActivity held by AppManager, opens HomeActivity
     * and then finishes this screen, in that order.
     */
    @Override
    public void registerSuccess(UserBean userBean) {
        if (isFinishing()) {
            return;
        }
        saveUser(userBean);
        ToastUtils.showShort("注册成功");
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        startActivity(HomeActivity.class, null);
        finish();
    }

    @Override
    public void oneKeyLoginSuccess(UserBean userBean) {

    }

    @Override
    public void oneKeyRegisterSuccess(UserBean userBean) {

    }

    @Override
    public void wechatAccount(UserBean userBean) {

    }

    @Override
    public void paypwdUser() {

    }

    /**
     * Writes each user field under its own key; the first eight writes use this activity's context
     * and the rest use the application instance.
     */
    public void saveUser(UserBean userBean) {
        SharePreUtil.saveStringData(mContext, "loginphone", userBean.getUser_info().getMobile());
        SharePreUtil.saveStringData(mContext, "user_id", userBean.getUser_info().getUser_id() + "");
        SharePreUtil.saveStringData(mContext, "headimg", userBean.getUser_info().getHead_pic());
        SharePreUtil.saveStringData(mContext, "token", userBean.getAccess_token());
        SharePreUtil.saveStringData(mContext, "refresh_token", userBean.getRefresh_token());
        SharePreUtil.saveStringData(mContext, "username", userBean.getUser_info().getNickname());
        SharePreUtil.saveStringData(mContext, "level", userBean.getUser_info().getLevel());
        SharePreUtil.saveStringData(mContext, "grade", userBean.getUser_info().getGrade());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "diamond", userBean.getUser_info().getDiamond());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "exp", userBean.getUser_info().getExp());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "power", userBean.getUser_info().getPower());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "sub_power", userBean.getUser_info().getSub_power());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_paypwd", userBean.getUser_info().getIs_paypwd());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "today_max_steps", userBean.getUser_info().getToday_max_steps());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "wallet", userBean.getUser_info().getWallet());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_auth", userBean.getUser_info().getIs_auth());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "use_diamond", userBean.getUser_info().getUse_diamond());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "trade_rate", userBean.getUser_info().getTrade_rate());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "bind_wx", userBean.getUser_info().getBind_wx());
        // Runs after the saves: the token read from AppApplication is added as a common OkGo
        // header, so later requests carry it, and is also copied to Constant.TOKEN.
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", AppApplication.getInstance().getToken());
        OkGo.getInstance().addCommonHeaders(headers);
        Constant.TOKEN = AppApplication.getInstance().getToken();
    }
}
