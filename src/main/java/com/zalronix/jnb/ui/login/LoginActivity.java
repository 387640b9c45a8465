/*
 * Runs the password login screen. The phone and password fields share a watcher list tied to the
 * submit view. onClick sends taps to navigation, the agreement toggle, the device-unbind dialog or
 * a login request through the presenter. Results come back through the view callbacks, and the
 * success paths store the account with saveUser, which also installs the token as a common OkGo
 * header and in Constant.TOKEN. A WeChat authorization code arrives as a bus event in initEvent
 * and goes to the presenter. The isProtocol flag links the toggle to the submit branch, which
 * sends a request only when it is 1.
 */
package com.zalronix.jnb.ui.login;

import android.app.Activity;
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
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.UserBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.login.presenter.LoginPresenter;
import com.zalronix.jnb.ui.login.view.LoginView;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.GetIndexAPI;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.TextChangeWatcher;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.utils.uuid.DeviceUuidFactory;
import com.zalronix.jnb.view.BaseTitleDialog;
import com.zalronix.jnb.view.LoginPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends EventActivity implements LoginView.View, View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    /**
     * Holds the phone field, then the password field, and is handed unchanged to both watchers.
     * Each watcher therefore gets both inputs together with tvSubmit.
     */
    private List<EditText> mList = new ArrayList<>();
    private LoginPresenter presenter;
    /**
     * Agreement state: 0 means unchecked and 1 means checked. It starts at 0, so a new screen
     * cannot log in until the checkbox image has been tapped once.
     */
    private int isProtocol = 0;    //用户协议

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("登录页面");
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, so its results arrive in the callbacks
        // below.
        presenter = new LoginPresenter(this);
        GetIndexAPI.getIndex();
        mList.add(etPhone);
        mList.add(etPwd);
        // Each field gets its own watcher over the same list, so an edit in either field is seen
        // alongside the other field's value.
        etPhone.addTextChangedListener(new TextChangeWatcher(mList, tvSubmit));
        etPwd.addTextChangedListener(new TextChangeWatcher(mList, tvSubmit));
    }

    @Override
    @OnClick({R.id.tv_register, R.id.tv_service, R.id.tv_privacy, R.id.tv_other, R.id.tv_forget, R.id.tv_submit, R.id.iv_protocol, R.id.image_black})
    public void onClick(View view) {
        // Each case matches one id in the @OnClick list, and only those ids are routed here by the
        // binding.
        switch (view.getId()) {
            case R.id.image_black:
                finish();
                break;
            case R.id.tv_register:
                IntentUtils.startRegisterActivity(this);
                break;
            case R.id.tv_service:
                // The page URL is read from shared preferences under "service_policy_url"; if
                // nothing was stored, an empty string is passed on.
                IntentUtils.startWebViewActivity(mContext, "服务条款", SharePreUtil.getStringData(mContext, "service_policy_url", ""), "url");
                break;
            case R.id.tv_privacy:
                // Same as the terms case, read under "privacy_policy_url".
                IntentUtils.startWebViewActivity(mContext, "隐私条款", SharePreUtil.getStringData(mContext, "privacy_policy_url", ""), "url");
                break;
            case R.id.tv_other://其他登录
                // A new popup is built on every tap. Its two callbacks lead either to code login
                // or to the unbind confirmation.
                otherLoginPopupWindow = new LoginPopupWindow(mContext, R.style.result_dialog, new LoginPopupWindow.Callback() {
                    @Override
                    public void onLogin() {
                        IntentUtils.startLoginByCodeActivity(LoginActivity.this);
                    }

                    @Override
                    public void onUnbind() {
                        showComfirmUnBind();
                    }
                });
                otherLoginPopupWindow.show();
                break;
            case R.id.tv_forget://忘记密码
                startActivity(ForgetPwdActivity.class, null);
                break;
            //登录
            case R.id.tv_submit:
                // Both values are trimmed, so a field holding only spaces counts as empty.
                String phone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // Checks run in this order: empty phone, short phone, empty password. The first
                // failure shakes that field and returns, so no request is sent and no progress
                // dialog is shown. For example, "1380013800" has 10 characters and stops here.
                // Only a length below 11 is rejected.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                } else if (phone.length() < 11) {
                    ToastUtils.showShort("请正确输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入密码");
                    ToastUtils.shake(etPwd);
                    return;
                }
                // The button is disabled and the progress dialog shown before the request goes
                // out, which blocks a second submit. onErrorData undoes both.
                if (isProtocol == 1) {
                    tvSubmit.setEnabled(false);
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("mobile", phone);
                    params.put("password", pwd);
                    presenter.getLogin(params);
                } else {
                    ToastUtils.showShort("请先阅读并同意聚牛宝商城服务条款和隐私条款");
                }
                break;
            //协议
            case R.id.iv_protocol:
                // Flips between 0 and 1 and swaps the image in the same branch, so the icon always
                // matches isProtocol.
                if (isProtocol == 0) {
                    isProtocol = 1;
                    ivProtocol.setImageResource(R.mipmap.cart_yes);
                } else {
                    isProtocol = 0;
                    ivProtocol.setImageResource(R.mipmap.cart_no);
                }
                break;
        }
    }

    private LoginPopupWindow otherLoginPopupWindow;

    //弹出确认解绑设备
    private void showComfirmUnBind() {
        final BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否解绑当前设备?");
        dialog.show();
        dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
            @Override
            public void onSuccess() {
                // Once the activity is finishing, this return skips both the dismiss and the
                // request.
                if (((Activity) mContext).isFinishing()) {
                    return;
                }
                dialog.dismiss();
                // The factory is built with the base context before the static getUuid call reads
                // the id.
                new DeviceUuidFactory(getBaseContext());
                // Concatenating with "" turns the uuid into text; a null uuid would be sent as
                // "null".
                OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/Device/remove")
                        .tag(this)
                        .params("uuid", "" + DeviceUuidFactory.getUuid())
                        .execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                // Errors go to JsonCallback's own handling.
                                super.onError(response);
                            }
                        });
            }

            @Override
            public void onFail() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 错误信息
     *
     * @param message
     */
    @Override
    public void onErrorData(String message) {
        // A response can arrive after the screen began finishing, so UI work is skipped in that
        // case. Otherwise the button is re-enabled and the progress dialog hidden, undoing the
        // submit branch.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        tvSubmit.setEnabled(true);
        dissmissProgressDialog();
        ToastUtils.showShort(message);
        if (message.contains("设置登录密码")) {
        }
    }

    // 登录返回
    @Override
    public void onLogin(UserBean bean) {
        // After saving, every LoginActivity that AppManager tracks is finished. If a HomeActivity
        // is already tracked, this screen just closes back to it; otherwise a new Home is started.
        if (isFinishing()){
            return;
        }
        saveUser(bean);
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        if (AppManager.getAppManager().getActivity(HomeActivity.class) != null) {
            finish();
        } else {
            startActivity(HomeActivity.class, null);
        }
    }

    //微信登录保存用户信息
    @Override
    public void wechatAccount(UserBean bean) {
        if (isFinishing()){
            return;
        }
        dissmissProgressDialog();
        // With no mobile bound, the token is installed as the common header and in Constant.TOKEN
        // but not saved to preferences. BindPhoneActivity can then make token-bearing calls while
        // this screen stays open. With a mobile bound, the user is saved and Home replaces this
        // screen.
        if (TextUtils.isEmpty(bean.getUser_info().getMobile())) {//没绑定手机号
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", bean.getAccess_token());
            OkGo.getInstance().addCommonHeaders(headers);//统一加上token
            Constant.TOKEN = bean.getAccess_token();
            startActivity(BindPhoneActivity.class, null);
        } else {
            saveUser(bean);
            startActivity(HomeActivity.class, null);
            finish();
        }
    }

    /**
     * 一键登录
     *
     * @param bean
     */
    @Override
    public void oneKeyLoginSuccess(UserBean bean) {
        if (isFinishing()){
            return;
        }
        // Follows the same path as onLogin: save, finish the tracked login screens, then reuse or
        // start Home.
        saveUser(bean);
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        if (AppManager.getAppManager().getActivity(HomeActivity.class) != null) {
            finish();
        } else {
            startActivity(HomeActivity.class, null);
        }
    }

    /**
     * 一键注册
     *
     * @param bean
     */
    @Override
    public void oneKeyRegisterSuccess(UserBean bean) {
        if (isFinishing()){
            return;
        }
        // Unlike the login paths, this always starts a new Home, even if one is tracked, and then
        // finishes.
        saveUser(bean);
        ToastUtils.showShort("注册成功");
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        startActivity(HomeActivity.class, null);
        finish();
    }

    /**
     * Writes the account fields to shared preferences. The first eight use mContext and the rest
     * use the application instance. The header value is then taken from AppApplication.getToken()
     * after the writes, not directly from the bean.
     */
    public void saveUser(UserBean bean) {
        SharePreUtil.saveStringData(mContext, "loginphone", bean.getUser_info().getMobile());
        // Appending "" turns the id into text so it can be stored as a string.
        SharePreUtil.saveStringData(mContext, "user_id", bean.getUser_info().getUser_id() + "");
        SharePreUtil.saveStringData(mContext, "headimg", bean.getUser_info().getHead_pic());
        SharePreUtil.saveStringData(mContext, "token", bean.getAccess_token());
        SharePreUtil.saveStringData(mContext, "refresh_token", bean.getRefresh_token());
        SharePreUtil.saveStringData(mContext, "username", bean.getUser_info().getNickname());
        SharePreUtil.saveStringData(mContext, "level", bean.getUser_info().getLevel());
        SharePreUtil.saveStringData(mContext, "grade", bean.getUser_info().getGrade());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "diamond", bean.getUser_info().getDiamond());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "exp", bean.getUser_info().getExp());

        SharePreUtil.saveStringData(AppApplication.getInstance(), "power", bean.getUser_info().getPower());

        SharePreUtil.saveStringData(AppApplication.getInstance(), "sub_power", bean.getUser_info().getSub_power());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_paypwd", bean.getUser_info().getIs_paypwd());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "today_max_steps", bean.getUser_info().getToday_max_steps());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "wallet", bean.getUser_info().getWallet());//钱包余额

        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_auth", bean.getUser_info().getIs_auth());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "use_diamond", bean.getUser_info().getUse_diamond());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "trade_rate", bean.getUser_info().getTrade_rate());//交易手续费
        SharePreUtil.saveStringData(AppApplication.getInstance(), "bind_wx", bean.getUser_info().getBind_wx());
        //统一加上token
        HttpHeaders headers = new HttpHeaders();
        // Set after all the writes, so getToken is read once the new token has been saved. The
        // same value also goes into Constant.TOKEN.
        headers.put("token", AppApplication.getInstance().getToken());
        OkGo.getInstance().addCommonHeaders(headers);
        Constant.TOKEN = AppApplication.getInstance().getToken();
    }

    /**
     * This and the next three LoginView.View callbacks are empty on this screen.
     */
    @Override
    public void getVerifyCode() {

    }

    @Override
    public void registerSuccess(UserBean bean) {

    }

    @Override
    public void paypwdUser() {

    }

    @Override
    public void bindMobile(UserBean bean) {

    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // Only WX_LOGIN events are handled. The event data is cast to String and sent as the
        // authorization code, and the progress dialog shown here is dismissed in wechatAccount or
        // onErrorData.
        if (messageEvent.getEventCode() == ConfigCode.WX_LOGIN) {//微信授权返回的code
            showProgressDialog();
            HttpParams params = new HttpParams();
            params.put("code", (String) messageEvent.getData());
            presenter.wechatAccount(params);
        }
    }
}
