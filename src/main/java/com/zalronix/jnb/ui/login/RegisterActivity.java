/*
 * Drives the phone-number registration screen: onClick either checks the phone and opens a captcha
 * dialog, or checks the whole form and hands the parameters to the LoginPresenter. A passed
 * captcha calls requestCode, which sends the stored phone with the captcha ticket and starts a
 * 60-second countdown on the code button. The presenter answers through the LoginView.View
 * callbacks. Errors re-enable submit and reset the countdown. A successful registration saves the
 * user profile and token in shared preferences, sets the token as a common HTTP header and opens
 * HomeActivity.
 */
package com.zalronix.jnb.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Constant;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.UserBean;
import com.zalronix.jnb.ui.login.presenter.LoginPresenter;
import com.zalronix.jnb.ui.login.view.LoginView;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.TimeCountUtil;
import com.zalronix.jnb.utils.ToastUtils;

import org.json.JSONException;

public class RegisterActivity extends BaseActivity implements LoginView.View {
    @BindView(R.id.image_black)
    ImageView imageBlack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.et_invitation)
    EditText etInvitation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;

    private LoginPresenter loginPresenter;
    private TimeCountUtil timeCountUtil;
    /**
     * Looked up by hand in initView rather than bound; its selected state serves as the agreement
     * checkbox that submit requires.
     */
    private TextView tvProtocol;
    private TCaptchaVerifyListener tCaptchaVerifyListener;
    private TCaptchaDialog tCaptchaDialog;
    /**
     * Phone captured when the code button passes its check; requestCode reads it later, after the
     * captcha returns, so editing the field in between does not change the number sent.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("注册页面");
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        tvProtocol = findViewById(R.id.tv_protocol);
        // Each tap flips the selected flag, so an even number of taps leaves the terms unaccepted.
        tvProtocol.setOnClickListener(v -> {
            tvProtocol.setSelected(!tvProtocol.isSelected());
        });
        loginPresenter = new LoginPresenter(this);
        // Countdown of 60000 ms in 1000 ms ticks tied to the getCode button; it is created once
        // here and started again by each requestCode.
        timeCountUtil = new TimeCountUtil(RegisterActivity.this, 60 * 1000, 1 * 1000, getCode);
        // One listener is shared by every captcha dialog. Only a result with ret equal to 0 passes
        // on its ticket and randstr; any other ret is ignored without a message, and a result
        // missing those keys is only logged.
        tCaptchaVerifyListener = json -> {
            try {
                if (json.getInt("ret") == 0) {
                    String ticket = json.getString("ticket");
                    String randstr = json.getString("randstr");
                    requestCode(ticket, randstr);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
    }

    @OnClick({R.id.image_black, R.id.getCode, R.id.tv_submit, R.id.tv_service, R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                IntentUtils.startWebViewActivity(mContext, "服务条款", SharePreUtil.getStringData(mContext, "service_policy_url", ""), "url");
                break;
            case R.id.tv_privacy:
                IntentUtils.startWebViewActivity(mContext, "隐私条款", SharePreUtil.getStringData(mContext, "privacy_policy_url", ""), "url");
                break;
            case R.id.image_black:
                finish();
                break;
            case R.id.getCode:
                // Assigns the field, not a local, so requestCode can send the same number once the
                // asynchronous captcha finishes.
                phone = etPhone.getText().toString().trim();
                // Requires exactly 11 characters here; a 10-digit entry, for example, gets the
                // toast and shake and no captcha is shown.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }
                showTCaptchaDialog();
                break;
            case R.id.tv_submit:
                // This local shadows the phone field, so submitting never changes the number kept
                // for code requests.
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String pwd1 = etPwd1.getText().toString().trim();
                String pwd2 = etPwd2.getText().toString().trim();
                // Checks run in order and stop at the first failure, so each tap shows at most one
                // toast and shakes at most one field.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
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
                // Compares the trimmed values only after both passed the length checks, so leading
                // or trailing spaces do not cause a mismatch.
                if (!pwd1.equals(pwd2)) {
                    ToastUtils.showShort("两次密码不一致");
                    ToastUtils.shake(etPwd2);
                    return;
                }
                // The agreement check comes last, after every field is valid.
                if (!tvProtocol.isSelected()) {
                    ToastUtils.showShort("请先阅读并同意示例应用服务条款和隐私条款");
                    return;
                }
                // Disabled before the request so repeated taps cannot send a second registration;
                // onErrorData enables it again, while success leaves the screen.
                tvSubmit.setEnabled(false);
                showProgressDialog();
                HttpParams params = new HttpParams();
                params.put("mobile", phone);
                params.put("password", pwd1);
                params.put("code", code);
                // An empty invitation field is still sent, as an empty ref value.
                params.put("ref", etInvitation.getText().toString().trim());
                loginPresenter.getRegister(params);
                break;
            default:

                break;
        }
    }

    /**
     * 腾讯云验证码
     */
    private void showTCaptchaDialog() {
        // Dismisses a dialog still on screen before creating a new one, so repeated taps leave a
        // single captcha visible.
        if (tCaptchaDialog != null && tCaptchaDialog.isShowing()) {
            tCaptchaDialog.dismiss();
        }
        tCaptchaDialog = new TCaptchaDialog(mContext, "YOUR_CAPTCHA_APP_ID", tCaptchaVerifyListener, null);
        tCaptchaDialog.show();
    }

    /**
     * 请求验证码
     */
    private void requestCode(String ticket, String randstr) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", phone);
        httpParams.put("scene", "1");
        httpParams.put("ticket", ticket);
        httpParams.put("randstr", randstr);
        // The lag flag is set and the countdown started around the presenter call without waiting
        // for its reply; if the request fails, onErrorData clears the flag and calls the
        // countdown's onFinish.
        timeCountUtil.setIsLag(true);
        loginPresenter.getVerifyCode(httpParams);
        timeCountUtil.start();
    }

    @Override
    public void onErrorData(String msg) {
        // Presenter replies can arrive after the user has left; returning early keeps them from
        // touching views of a finishing activity.
        if (isFinishing()) return;
        tvSubmit.setEnabled(true);
        if (timeCountUtil != null) {
            timeCountUtil.setIsLag(false);
            // Clears the lag flag and then calls onFinish directly; this runs on every error,
            // whether it came from a code request or a registration.
            timeCountUtil.onFinish();
        }
        dissmissProgressDialog();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onLogin(UserBean loginBean) {

    }

    @Override
    public void getVerifyCode() {
        if (isFinishing()) return;
        // Only confirms that the code was sent; the countdown is already running from requestCode.
        dissmissProgressDialog();
        ToastUtils.showShort("验证码已发送");
    }

    @Override
    public void registerSuccess(UserBean loginBean) {
        if (isFinishing()) return;
        // Profile and token are saved before HomeActivity starts.
        saveUser(loginBean);
        ToastUtils.showShort("注册成功");
        // Asks AppManager to finish LoginActivity, then opens HomeActivity and finishes this
        // screen, so Back from home is not meant to reach either login page.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        startActivity(HomeActivity.class, null);
        finish();
    }

    @Override
    public void oneKeyLoginSuccess(UserBean loginBean) {

    }

    @Override
    public void oneKeyRegisterSuccess(UserBean loginBean) {

    }

    @Override
    public void paypwdUser() {

    }

    @Override
    public void wechatAccount(UserBean loginBean) {

    }

    @Override
    public void bindMobile(UserBean loginBean) {

    }

    /**
     * Copies the server's user fields into shared preferences under fixed keys. The first group is
     * written through the activity context, the rest through the application instance. The numeric
     * user_id is joined with an empty string so it is stored as text. The header and
     * Constant.TOKEN at the end take their value from AppApplication.getToken, not from loginBean
     * directly.
     */
    public void saveUser(UserBean loginBean) {
        SharePreUtil.saveStringData(mContext, "loginphone", loginBean.getUser_info().getMobile());
        SharePreUtil.saveStringData(mContext, "user_id", loginBean.getUser_info().getUser_id() + "");
        SharePreUtil.saveStringData(mContext, "headimg", loginBean.getUser_info().getHead_pic());
        SharePreUtil.saveStringData(mContext, "token", loginBean.getAccess_token());
        SharePreUtil.saveStringData(mContext, "refresh_token", loginBean.getRefresh_token());//刷新token
        SharePreUtil.saveStringData(mContext, "username", loginBean.getUser_info().getNickname());
        SharePreUtil.saveStringData(mContext, "level", loginBean.getUser_info().getLevel());
        SharePreUtil.saveStringData(mContext, "grade", loginBean.getUser_info().getGrade());

        SharePreUtil.saveStringData(AppApplication.getInstance(), "diamond", loginBean.getUser_info().getDiamond());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "exp", loginBean.getUser_info().getExp());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "power", loginBean.getUser_info().getPower());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "sub_power", loginBean.getUser_info().getSub_power());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_paypwd", loginBean.getUser_info().getIs_paypwd());

        SharePreUtil.saveStringData(AppApplication.getInstance(), "today_max_steps", loginBean.getUser_info().getToday_max_steps());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "wallet", loginBean.getUser_info().getWallet());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_auth", loginBean.getUser_info().getIs_auth());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "use_diamond", loginBean.getUser_info().getUse_diamond());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "trade_rate", loginBean.getUser_info().getTrade_rate());//交易手续费费率
        SharePreUtil.saveStringData(AppApplication.getInstance(), "bind_wx", loginBean.getUser_info().getBind_wx());

        // OkGo adds common headers to every later request, so calls made after registration carry
        // the token without setting it themselves.
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", AppApplication.getInstance().getToken());
        OkGo.getInstance().addCommonHeaders(headers);
        Constant.TOKEN = AppApplication.getInstance().getToken();
    }
}
