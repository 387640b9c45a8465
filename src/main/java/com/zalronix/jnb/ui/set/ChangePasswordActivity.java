/*
 * Walks the user through changing a password in three steps, shown one at a time: a verification
 * code, a new password, then the same password again. Tapping getCode first shows a slider
 * captcha. Passing it requests a code for the stored login phone through LoginPresenter and starts
 * the countdown on the button. When the repeat matches, the code and password go out through
 * paypwdUser. Any presenter error clears all three entries and returns to the code step.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.UserBean;
import com.zalronix.jnb.ui.login.presenter.LoginPresenter;
import com.zalronix.jnb.ui.login.view.LoginView;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.TimeCountUtil;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.widget.PinEntryEditText;

import org.json.JSONException;

public class ChangePasswordActivity extends BaseActivity implements LoginView.View {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.txt_pin_entry)
    PinEntryEditText txtPinEntry;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.txt_pin_password)
    PinEntryEditText txtPinPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.txt_tow_password)
    PinEntryEditText txtTowPassword;
    @BindView(R.id.ll_tow_password)
    LinearLayout llTowPassword;
    private LoginPresenter loginPresenter;
    private String phone;
    /**
     * Built with 60000, 1000 and the getCode view. requestCode starts it, and onErrorData clears
     * its lag flag and calls onFinish directly.
     */
    private TimeCountUtil timeCountUtil;

    //滑动验证回调，ret 为 0 表示验证通过
    private TCaptchaVerifyListener tCaptchaVerifyListener;
    /**
     * Recreated on every getCode tap. A previous dialog that is still showing is dismissed first,
     * so only one is on screen.
     */
    private TCaptchaDialog tCaptchaDialog;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("修改密码页面");
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("修改密码");
        loginPresenter = new LoginPresenter(this);
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, getCode);
        // Shows the same stored "loginphone" value that requestCode later sends as "mobile".
        tvPhone.setText(SharePreUtil.getStringData(mContext, "loginphone", ""));

        // Each pin box moves the flow on once it is filled: the code leads to the new-password
        // step, and that leads to the repeat step.
        txtPinEntry.setOnPinEnteredListener(str -> {
            changeLayout(2);
        });
        txtPinPassword.setOnPinEnteredListener(str -> {
            changeLayout(3);
        });
        txtTowPassword.setOnPinEnteredListener(str -> {
            // The repeat is compared with the trimmed first password. On a mismatch only a toast
            // appears; the entries stay and the user remains on the repeat step.
            if (str.toString().equals(txtPinPassword.getText().toString().trim())) {
                KeyboardUtils.hideSoftInput(this);
                setPassword();
            } else {
                ToastUtils.showShort("两次输入的密码不一样");
            }
        });

        // A ret other than 0 does nothing, and a malformed result is only printed, so in neither
        // case is a code requested.
        tCaptchaVerifyListener = jsonObject -> {
            try {
                if (jsonObject.getInt("ret") == 0) {
                    requestCode(jsonObject.getString("ticket"), jsonObject.getString("randstr"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
    }

    private void setPassword() {
        showProgressDialog("修改中...");
        HttpParams params = new HttpParams();
        // Sending the repeat field is the same as sending the first password, because setPassword
        // runs only after the two matched.
        params.put("password", txtTowPassword.getText().toString().trim());
        params.put("code", txtPinEntry.getText().toString().trim());
        loginPresenter.paypwdUser(params);
    }

    private void changeLayout(int type) {
        // After each case exactly one of the three step layouts is visible and the keyboard opens
        // on that step's pin box. Any other value changes nothing.
        switch (type) {
            case 1:
                llCode.setVisibility(View.VISIBLE);
                llPassword.setVisibility(View.GONE);
                llTowPassword.setVisibility(View.GONE);

                KeyboardUtils.showSoftInput(txtPinEntry);
                break;
            case 2:
                llCode.setVisibility(View.GONE);
                llPassword.setVisibility(View.VISIBLE);
                llTowPassword.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(txtPinPassword);
                break;
            case 3:
                llCode.setVisibility(View.GONE);
                llPassword.setVisibility(View.GONE);
                llTowPassword.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(txtTowPassword);
                break;
        }
    }

    @OnClick({R.id.img_default_return, R.id.getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.getCode:
                showTCaptchaDialog();
                break;
        }
    }

    // 显示滑动验证码
    private void showTCaptchaDialog() {
        if (tCaptchaDialog != null && tCaptchaDialog.isShowing()) {
            tCaptchaDialog.dismiss();
        }
        tCaptchaDialog = new TCaptchaDialog(mContext, "YOUR_CAPTCHA_APP_ID", tCaptchaVerifyListener, null);
        tCaptchaDialog.show();
    }

    //设置密码验证码
    private void requestCode(String ticket, String randstr) {
        KeyboardUtils.showSoftInput(txtPinEntry);
        phone = SharePreUtil.getStringData(mContext, "loginphone", "");
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("scene", "3");
        params.put("ticket", ticket);
        params.put("randstr", randstr);
        // The countdown starts once the request has been handed to the presenter, whatever the
        // presenter later replies.
        timeCountUtil.setIsLag(true);
        loginPresenter.getVerifyCode(params);
        timeCountUtil.start();
    }

    /**
     * Only onErrorData, getVerifyCode and paypwdUser act here; the remaining LoginView.View
     * callbacks are left empty.
     */
    @Override
    public void bindMobile(UserBean userBean) {

    }

    @Override
    public void wechatAccount(UserBean userBean) {

    }

    @Override
    public void onLogin(UserBean userBean) {

    }

    @Override
    public void registerSuccess(UserBean userBean) {

    }

    @Override
    public void oneKeyLoginSuccess(UserBean userBean) {

    }

    @Override
    public void oneKeyRegisterSuccess(UserBean userBean) {

    }

    @Override
    public void onErrorData(String error) {
        if (isFinishing()) {
            return;
        }
        if (null != timeCountUtil) {
            timeCountUtil.setIsLag(false);
            timeCountUtil.onFinish();
        }
        dissmissProgressDialog();
        ToastUtils.showLong(error);
        txtPinEntry.setText(null);
        txtPinPassword.setText(null);
        txtTowPassword.setText(null);
        changeLayout(1);
    }

    @Override
    public void getVerifyCode() {
        if (isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort("验证码已发送");
    }

    @Override
    public void paypwdUser() {
        if (isFinishing()) {
            return;
        }
        // Marks "is_paypwd" as "1" and has AppManager finish any SetPasswordActivity before this
        // screen closes itself.
        SharePreUtil.saveStringData(mContext, "is_paypwd", "1");
        AppManager.getAppManager().finishActivity(SetPasswordActivity.class);
        ToastUtils.showShort("密码修改成功");
        finish();
    }
}
