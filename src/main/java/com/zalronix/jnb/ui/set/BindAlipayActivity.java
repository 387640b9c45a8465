/*
 * Collects a real name and an account, asks for a payment password through PayPasswordPop, and
 * posts all three to the modifyAlipay endpoint. Callers build the launch intent with
 * actionToActivity, whose isEdit flag only switches the title text, so the request is the same in
 * both modes. A successful response returns RESULT_OK and closes the screen. An error is shown as
 * a toast and leaves the form open for another try.
 */
package com.zalronix.jnb.ui.set;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.PayPasswordPop;

/**
 * 绑定支付宝
 */
public class BindAlipayActivity extends BaseActivity {

    private TextView mTxtDefaultTitle;
    private EditText etName;
    private EditText etAccount;
    /**
     * Read from the "isEdit" extra in initView and false when the extra is absent; nothing but the
     * title depends on it.
     */
    private boolean isEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected void initView() {
        mTxtDefaultTitle = findViewById(R.id.txt_default_title);
        etName = findViewById(R.id.et_name);
        etAccount = findViewById(R.id.et_account);

        isEdit=getIntent().getBooleanExtra("isEdit",false);
        if (isEdit){
            mTxtDefaultTitle.setText("修改支付宝");
        }else {
            mTxtDefaultTitle.setText("绑定支付宝");
        }

        findViewById(R.id.img_default_return).setOnClickListener(v -> onBackPressed());
        // Both values are trimmed, so input of only spaces counts as empty. The name is checked
        // before the account, so when both are empty only the name prompt appears.
        findViewById(R.id.tv_comfirm).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(BindAlipayActivity.this);
            String name = etName.getText().toString().trim();
            String account = etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(name)){
                ToastUtils.showShort("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(account)){
                ToastUtils.showShort("请输入支付宝号");
                return;
            }
            PayPasswordPop pop = new PayPasswordPop(BindAlipayActivity.this);
            pop.showAtLocation(etName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The listener is attached after the popup is shown. Name and account were captured
            // when confirm was tapped, so edits made while the popup is open are not sent.
            pop.setiListener(paypwd -> submitAlipay(name,account,paypwd));
        });
    }

    private void submitAlipay(String name, String account,String paypwd) {
        HttpParams params = new HttpParams();
        params.put("realname",name);
        params.put("account",account);
        params.put("paypwd",paypwd);
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/User/modifyAlipay")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showShort("绑定成功");
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // account was saved.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }

    /**
     * The "isEdit" key written here is the one initView reads back.
     */
    public static Intent actionToActivity(Context context,boolean isEdit){
        Intent intent = new Intent(context,BindAlipayActivity.class);
        intent.putExtra("isEdit",isEdit);
        return intent;
    }

}
