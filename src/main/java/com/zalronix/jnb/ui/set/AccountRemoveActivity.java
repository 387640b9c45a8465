/*
 * Lets the user delete their account after typing their stored user ID or login phone as
 * confirmation. A confirm tap checks the text against shared preferences, asks again in a dialog,
 * then posts to the remove endpoint. On success it wipes preferences, cache, push registration and
 * the shared request token, closes activities through AppManager and opens the login screen.
 */
package com.zalronix.jnb.ui.set;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Constant;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.push.PushUtils;
import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.DataCleanManager;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;

public class AccountRemoveActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_remove;
    }


    private TextView mTxtDefaultTitle;
    private TextView tvComfirm;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("注销账号");

        mTxtDefaultTitle = findViewById(R.id.txt_default_title);
        etAccount = findViewById(R.id.et_account);
        etAccount = findViewById(R.id.et_account);
        tvComfirm = findViewById(R.id.tv_comfirm);
        mTxtDefaultTitle.setText("注销");
        findViewById(R.id.img_default_return).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onBackPressed());
        // Empty input is rejected first, which also stops an empty stored value from matching.
        // Otherwise the trimmed text must equal user_id or loginphone. For example, with user_id
        // stored as 1024, typing " 1024 " passes after trimming, while any other value shows the
        // correction toast and sends nothing.
        findViewById(R.id.tv_comfirm).setOnClickListener(v -> {
            String account = etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShort("请输入注销账号");
            } else if (account.equals(SharePreUtil.getStringData(mContext, "user_id", ""))
                        || account.equals(SharePreUtil.getStringData(mContext, "loginphone", ""))) {
                  new UIAlertDialog.DividerIOSBuilder(this)
                          .setTitle("温馨提示")
                          .setMessage("是否注销此账号？")
                          .setMessageTextColor(Color.parseColor("#999999"))
                          .setNegativeButton("取消", null)
                          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialogInterface, int i) {
                                  removeAccount("");
                              }
                          })
                          .create()
                          .show();
            } else {
                ToastUtils.showShort("请输入正确的手机号或者ID号");
            }
        });
    }


    private EditText etAccount;


    /**
     * 账号注销
     */
    final void removeAccount(String paypwd) {
        // No parameters are added to this request, so it relies on whatever common headers OkGo
        // already holds.
        PostRequest<LjbResponse<ArrayList<String>>> request = OkGo.post("https://api.shop.example/api/Account/remove");
        request.execute(new JsonCallback<LjbResponse<ArrayList<String>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<ArrayList<String>>> response) {
                // Skips all cleanup if the screen is already closing when the response arrives.
                if (((Activity) mContext).isFinishing()) return;
                ToastUtils.showShort("注销成功");
                SharePreUtil.clearData(mContext);
                DataCleanManager.clearAllCache(mContext);
                PushUtils.unInitJG(mContext);
                // 清除请求头中的token
                HttpHeaders headers = new HttpHeaders();
                headers.put("token", "");
                OkGo.getInstance().addCommonHeaders(headers);
                Constant.TOKEN = "";
                AppManager.getAppManager().AppExit();
                startActivity(LoginActivity.class, null);
            }

            @Override
            public void onError(Response<LjbResponse<ArrayList<String>>> response) {
                super.onError(response);
                // Shows the exception text from the failed response; the confirmation dialog has
                // already closed, so this toast is the only feedback.
                ToastUtils.showShort(response.getException().getMessage());
            }

        });

    }


}
