/*
 * Runs a two-step change of the account's phone number. Tapping getCode sets scene 5 and opens a
 * captcha. A passed captcha reaches requestCode, which asks LoginPresenter to text a code to the
 * number saved under "loginphone" and starts that button's countdown; the entered PIN then goes to
 * PersonalPresenter.verifyOriginalMobile. Its success stores the returned key and swaps the
 * old-number section for the new-number one. There, getNewsCode (scene 6) repeats the captcha and
 * code request for the typed number, and the PIN is sent with the key to bindNewMobile. The shared
 * scene field tells requestCode and onErrorData which number and which countdown belong to the
 * current step.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.EditText;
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
import com.zalronix.jnb.entity.VerifyMobileBean;
import com.zalronix.jnb.ui.login.presenter.LoginPresenter;
import com.zalronix.jnb.ui.login.view.LoginView;
import com.zalronix.jnb.ui.set.presenter.PersonalPresenter;
import com.zalronix.jnb.ui.set.view.PersonalView;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.TimeCountUtil;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.widget.PinEntryEditText;

import org.json.JSONException;

public class ModificationPhoneActivity extends BaseActivity implements PersonalView.View, LoginView.View {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.txt_pin_entry)
    PinEntryEditText txtPinEntry;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.getNewsCode)
    TextView getNewsCode;
    @BindView(R.id.txt_news_entry)
    PinEntryEditText txtNewsEntry;
    @BindView(R.id.ll_news_code)
    LinearLayout llNewsCode;
    private PersonalPresenter presenter;
    /**
     * One countdown per code button, each 60000 ms in 1000 ms ticks, so 60 ticks; requestCode and
     * onErrorData pick one of the two by scene.
     */
    private TimeCountUtil timeCountUtil;
    private TimeCountUtil timeCountUtiln;
    private LoginPresenter loginPresenter;
    /**
     * Set only in requestCode, so it holds the saved login number once a code has been requested;
     * the first PIN listener sends whatever it holds at that moment.
     */
    private String phone;
    private TCaptchaVerifyListener tCaptchaVerifyListener;
    private TCaptchaDialog tCaptchaDialog;
    /**
     * Token from verifyOriginalMobile, sent as "key" with bindNewMobile; it stays empty until the
     * old number has been verified.
     */
    private String key = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modification_phone;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("修改手机号");
        presenter = new PersonalPresenter(this);
        loginPresenter = new LoginPresenter(this);
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, getCode);
        timeCountUtiln = new TimeCountUtil(this, 60000, 1000, getNewsCode);
        tvPhone.setText(SharePreUtil.getStringData(mContext, "loginphone", ""));

        // Fires when the old-number PIN box is filled; the progress dialog opened here is closed
        // by verifyOriginalMobile or onErrorData.
        txtPinEntry.setOnPinEnteredListener(str -> {
            showProgressDialog("验证手机号...");
            HttpParams params = new HttpParams();
            params.put("mobile", phone);
            params.put("code", str.toString());
            presenter.verifyOriginalMobile(params);

        });
        txtNewsEntry.setOnPinEnteredListener(str -> {
            showProgressDialog("正在修改手机号...");
            HttpParams params = new HttpParams();
            // Trimmed the same way as in requestCode, so it matches the number the scene 6 code
            // was sent to unless the field was edited since.
            params.put("mobile", etPhone.getText().toString().trim());
            params.put("code", str.toString());
            params.put("key", key);
            presenter.bindNewMobile(params);

        });
        // Only a result with ret 0 goes on to requestCode with its ticket and randstr; any other
        // ret is dropped without a message, and a missing key is only logged.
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
    @OnClick({R.id.img_default_return, R.id.getCode, R.id.getNewsCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.getCode:
                showTCaptchaDialog();
                // scene records which step asked for the captcha, so the listener's later call to
                // requestCode knows which number to use.
                scene = 5;
                break;
            case R.id.getNewsCode:
                // Only the trimmed length is checked: 11 characters pass, while 10 or 12 show the
                // toast and no captcha opens.
                if (etPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                scene = 6;
                showTCaptchaDialog();
                break;

        }
    }


    /**
     * 显示 TCaptchaDialog
     */
    private void showTCaptchaDialog() {
        // An earlier dialog still on screen is dismissed so only one captcha is shown at a time.
        if (tCaptchaDialog != null && tCaptchaDialog.isShowing()) {
            tCaptchaDialog.dismiss();
        }
        tCaptchaDialog = new TCaptchaDialog(mContext, "YOUR_CAPTCHA_APP_ID", tCaptchaVerifyListener, null);
        tCaptchaDialog.show();
    }

    /**
     * Stays 0 until a code button is tapped; with 0, requestCode sends no mobile or scene, only
     * ticket and randstr.
     */
    private int scene = 0;

    private void requestCode(String ticket, String randstr) {
        KeyboardUtils.showSoftInput(txtPinEntry);
        phone = SharePreUtil.getStringData(mContext, "loginphone", "");

        HttpParams params = new HttpParams();
        // Scene 5 targets the saved login number, scene 6 the trimmed text in etPhone.
        if (scene == 5){
            params.put("mobile", phone);
            params.put("scene", "5");
        }
        else if (scene == 6){
            params.put("mobile", etPhone.getText().toString().trim());
            params.put("scene", "6");
        }
        params.put("ticket", ticket);
        params.put("randstr", randstr);
        // Scene 6 uses the new-number button's countdown; 5 or any other value uses the original
        // one.
        TimeCountUtil counter = scene == 6 ? timeCountUtiln : timeCountUtil;
        counter.setIsLag(true);
        loginPresenter.getVerifyCode(params);
        // The countdown starts as soon as the request is sent, not when it succeeds; a failure
        // rolls it back in onErrorData.
        counter.start();
    }

    @Override
    public void onErrorData(String error) {
        if (isFinishing()) {
            return;
        }
        TimeCountUtil counter = scene == 6 ? timeCountUtiln : timeCountUtil;
        if (counter != null) {
            counter.setIsLag(false);
            counter.onFinish();
        }
        dissmissProgressDialog();
        ToastUtils.showLong(error);
    }


    @Override
    public void verifyOriginalMobile(VerifyMobileBean verifyMobileBean) {
        if (isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        key = verifyMobileBean.getKey();
        ToastUtils.showShort("请在10分钟内完成手机绑定");
        llCode.setVisibility(View.GONE);
        llNewsCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindNewMobile() {
        if (isFinishing()) {
            return;
        }
        ToastUtils.showShort("修改成功");
        finish();
    }

    /**
     * LoginView callbacks this screen does not use; from that interface only getVerifyCode and
     * onErrorData do anything here.
     */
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
    public void getVerifyCode() {
        if (isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort("验证码已发送");

    }

    /**
     * PersonalView callbacks this screen does not use.
     */
    @Override
    public void editUser() {

    }
    @Override
    public void paypwdUser() {

    }
    @Override
    public void bindMobile(UserBean userBean) {

    }
    @Override
    public void wechatAccount(UserBean userBean) {

    }
    @Override
    public void withdrawal() {

    }
    @Override
    public void addFeedBack() {
    }
}
