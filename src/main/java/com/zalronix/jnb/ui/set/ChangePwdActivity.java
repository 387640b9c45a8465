/*
 * Lets the signed-in user change their password. The submit button checks the old, new and
 * confirmation fields in that order. It then posts the old and new password, with the mobile
 * number kept in shared preferences, to the change-password endpoint.
 * ChangePwdActivity_ViewBinding injects the views and routes both clicks into onClick. While a
 * request runs, the submit button stays disabled and a progress dialog shows; success closes the
 * screen, and failure re-enables the button and shows the error.
 */
package com.zalronix.jnb.ui.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView mTxtDefaultTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;

    @Override
    protected int getLayoutId() {
        // The log line only marks that the screen is being set up; the return value is the layout
        // resource this activity uses.
        MyLogUtils.Log_e("修改密码页面");
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        mTxtDefaultTitle.setText("修改密码");
    }

    @OnClick({R.id.img_default_return, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_submit:
                // All three values are trimmed, so leading or trailing spaces never count toward
                // the length or the match check.
                String oldPwd = etOldPwd.getText().toString().trim();
                String pwd = etPwd1.getText().toString().trim();
                String pwdConfirm = etPwd2.getText().toString().trim();
                //判断原密码
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showShort("请输入原密码");
                    ToastUtils.shake(etOldPwd);
                    return;
                }
                // Only a lower limit of six characters is checked. Each failed check toasts,
                // shakes the offending field and returns before any request, so the first failing
                // field wins. Example: an old password of "12345" stops here even if both new
                // fields are empty.
                if (oldPwd.length() < 6) {
                    ToastUtils.showShort("请输入6-12位原密码");
                    ToastUtils.shake(etOldPwd);
                    return;
                }
                //判断密码
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入密码");
                    ToastUtils.shake(etPwd1);
                    return;
                }
                if (pwd.length() < 6) {
                    ToastUtils.showShort("请输入6-12位密码");
                    ToastUtils.shake(etPwd1);
                    return;
                }
                if (TextUtils.isEmpty(pwdConfirm)) {
                    ToastUtils.showShort("请输入确定密码");
                    ToastUtils.shake(etPwd2);
                    return;
                }
                if (pwdConfirm.length() < 6) {
                    ToastUtils.showShort("请输入6-12位密码");
                    ToastUtils.shake(etPwd2);
                    return;
                }
                // This is reached only after both new fields pass on their own; a mismatch shakes
                // the confirmation field.
                if (!pwd.equals(pwdConfirm)) {
                    ToastUtils.showShort("两次密码不一致");
                    ToastUtils.shake(etPwd2);
                    return;
                }
                // Disabling the button blocks a second request while this one runs. Only onError
                // turns it back on, since success finishes the activity.
                tvSubmit.setEnabled(false);
                showProgressDialog();
                HttpParams params = new HttpParams();
                // The mobile number is read from shared preferences under "loginphone", with an
                // empty string when nothing is stored.
                params.put("mobile", SharePreUtil.getStringData(mContext, "loginphone", ""));
                params.put("password", oldPwd);
                params.put("new_password", pwd);
                params.put("type", 1);
                // The request is tagged with this activity so it can be cancelled by tag.
                // JsonCallback parses the LjbResponse<Object>, whose body is not read here.
                OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Account/changePwd")
                        .tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        ToastUtils.showShort("密码重置成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // Stops before touching views once the screen is closing.
                        if (isFinishing()) return;
                        tvSubmit.setEnabled(true);
                        dissmissProgressDialog();
                        // The exception message, passed through StringUtils.isContainChinese, is
                        // both shown and logged.
                        ToastUtils.showLong(StringUtils.isContainChinese(response.getException().getMessage()));
                        MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));

                    }
                });
                break;
        }
    }
}
