/*
 * Screen where a user enters an inviter's code and submits it. The title bar's sub text becomes a
 * 确定 button. A tap trims the input, refuses empty text with a toast, hides the keyboard and posts
 * the code. A progress dialog covers the request. Success closes the screen; an error shows the
 * filtered server message and leaves the form open.
 */
package com.zalronix.jnb.ui.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

/**
 * 填写推荐人. The inviter's invite code is sent to User/modifyReferrer as "ref", the name
 * registration uses for it. MyFragment reloads the user info on resume and shows the new inviter.
 */
public class InviterActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.img_default_return)
    ImageView imgDefaultReturn;
    @BindView(R.id.et_number)
    EditText etNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inviter;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("填写推荐人页面");
        txtDefaultTitle.setText("填写推荐人");
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setText("确定");
    }

    /**
     * Routes both title-bar taps by view id; any other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub:
                // Because of the trim, a code made only of spaces counts as empty and is not sent.
                String ref = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(ref)) {
                    ToastUtils.showShort("请输入推荐人邀请码");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                submit(ref);
                break;
        }
    }

    private void submit(String ref) {
        showProgressDialog();
        // The activity is the request tag, the key OkGo uses to cancel requests by tag.
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/User/modifyReferrer")
                .tag(this)
                .params("ref", ref)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // A response that arrives after the screen began finishing touches neither
                        // the views nor the dialog.
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        ToastUtils.showShort("设置成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        // The toast text is whatever StringUtils.isContainChinese returns for the
                        // exception message.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}
