/*
 * Lets a user bind a phone number to their account: they first request an SMS code for the number,
 * then submit the number, the code and an optional invitation code. `LoginPresenter` sends the
 * requests and reports back through the `LoginView.View` methods; only `onErrorData`,
 * `getVerifyCode` and `bindMobile` act here. `phone` is captured when a code is requested and
 * reused on submit, so the submitted number is the one the code was sent to, even if the field was
 * edited since. On success the user data is stored in shared preferences and the token is
 * installed as a common OkGo header. The login screen and this one are then finished and the home
 * screen is opened.
 */
package com.zalronix.jnb.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Constant;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.UserBean;
import com.zalronix.jnb.ui.login.presenter.LoginPresenter;
import com.zalronix.jnb.ui.login.view.LoginView;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.TextChangeWatcher;
import com.zalronix.jnb.utils.TimeCountUtil;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BindPhoneActivity extends BaseActivity implements LoginView.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private LoginPresenter presenter;

    /**
     * Phone and code fields. Both are passed with the submit button to a `TextChangeWatcher` on
     * every text change of either field.
     */
    List<EditText> mList = new ArrayList<>();

    private TimeCountUtil timeCountUtil;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        presenter = new LoginPresenter(this);
        mList.add(etPhone);
        mList.add(etCode);
        etPhone.addTextChangedListener(new TextChangeWatcher(mList, tvSubmit));
        etCode.addTextChangedListener(new TextChangeWatcher(mList, tvSubmit));
        // A 60,000 ms countdown ticking every 1,000 ms, drawn on the get-code view: 60 one-second
        // steps.
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, getCode);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    @OnClick({R.id.tv_submit, R.id.getCode, R.id.image_black})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_black:
                finish();
                break;
            case R.id.getCode:
                phone = etPhone.getText().toString().trim();
                // Only the length is checked, after trimming the ends. "13800000000" passes, while
                // "138 0000 0000" keeps its inner spaces, has 13 characters and is rejected.
                // Digits are not checked.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showProgressError("请输入正确的手机号");
                    return;
                }
                HttpParams httpParams = new HttpParams();
                httpParams.put("mobile", phone);
                httpParams.put("scene", "4");
                // The countdown starts as soon as the request is sent, without waiting for the
                // reply; `onErrorData` stops it if the request fails.
                timeCountUtil.setIsLag(true);
                presenter.getVerifyCode(httpParams);
                timeCountUtil.start();
                break;
            case R.id.tv_submit:
                // Only proves a code was requested, since `phone` is set only then. An empty code
                // field is still sent.
                if (TextUtils.isEmpty(phone)) {
                    showProgressError("请获取手机验证码");
                    return;
                }
                // Disabled with a progress dialog so the bind request is not sent twice;
                // `onErrorData` re-enables it, and on success the screen finishes.
                tvSubmit.setEnabled(false);
                showProgressDialog();
                HttpParams params = new HttpParams();
                params.put("mobile", phone);
                params.put("code", etCode.getText().toString().trim());
                // The invitation code is sent even when it is an empty string.
                params.put("ref", etInvitationCode.getText().toString().trim());
                presenter.bindMobile(params);
                break;
        }
    }

    @Override
    public void onLogin(UserBean userBean) {

    }

    @Override
    public void onErrorData(String error) {
        // Presenter callbacks can arrive after the screen started finishing; returning early
        // avoids touching its views and dialog.
        if (isFinishing()) {
            return;
        }
        tvSubmit.setEnabled(true);
        if (timeCountUtil != null) {
            // Clears the flag set when the code was requested, then runs the timer's finish step
            // directly to end the countdown before its 60 seconds.
            timeCountUtil.setIsLag(false);
            timeCountUtil.onFinish();
        }
        dissmissProgressDialog();
        ToastUtils.showLong(error);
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
    public void registerSuccess(UserBean userBean) {

    }

    @Override
    public void oneKeyRegisterSuccess(UserBean userBean) {

    }

    @Override
    public void oneKeyLoginSuccess(UserBean userBean) {

    }

    @Override
    public void wechatAccount(UserBean userBean) {

    }

    @Override
    public void paypwdUser() {

    }

    @Override
    public void bindMobile(UserBean userBean) {
        if (isFinishing()) {
            return;
        }
        // User data is saved before the home screen starts and this screen finishes.
        saveUser(userBean);
        ToastUtils.showShort("绑定手机号成功");
        // Closes the login screen still in the stack underneath, so going back from home does not
        // return to it.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        startActivity(HomeActivity.class, null);
        finish();
    }

    public void saveUser(UserBean userBean) {
        // The first eight keys are written through `mContext` and the rest through the application
        // instance.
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
        HttpHeaders headers = new HttpHeaders();
        // The header value is read back through `AppApplication.getToken()`, not from `userBean`.
        // As a common header it goes with every later OkGo request, and the same value is copied
        // into `Constant.TOKEN`.
        headers.put("token", AppApplication.getInstance().getToken());
        OkGo.getInstance().addCommonHeaders(headers);
        Constant.TOKEN = AppApplication.getInstance().getToken();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation on every finish, whether from the back arrow or after a
        // successful bind.
        overridePendingTransition(R.anim.bottom_silent, R.anim.from_top_to_bottom);
    }
}
