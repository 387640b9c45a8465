/*
 * Lets the user change the payout account: the title-bar confirm text validates the entered
 * account and posts it to the modifyAlipay endpoint, along with a "code" string taken from the
 * launching intent. After a successful post it asks MePresenter to reload the user info. The
 * presenter's reply, through either MeView.View callback, then closes the screen. A failed post
 * only shows the error message and keeps the screen open.
 */
package com.zalronix.jnb.ui.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.main.presenter.MePresenter;
import com.zalronix.jnb.ui.main.view.MeView;
import com.zalronix.jnb.utils.ToastUtils;

public class ChangeAliPayActivity extends BaseActivity implements MeView.View {

    @BindView(R.id.img_default_return)
    ImageView imgDefaultReturn;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    /**
     * Created in initView with this activity as its view, so its results come back through
     * onErrorData or getUserInfo.
     */
    private MePresenter mePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("修改支付宝账号");
        txtDefaultSub.setText("确定");
        txtDefaultSub.setVisibility(View.VISIBLE);

        mePresenter = new MePresenter(this);

    }

    @OnClick({R.id.img_default_return, R.id.txt_default_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub:
                String zhifubao = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(zhifubao)) {
                    ToastUtils.showShort("请填写支付宝账号");
                    return;
                }
                HttpParams params = new HttpParams();
                // The launching intent must carry extras that hold the "code" string.
                params.put("code", getIntent().getExtras().getString("code"));
                params.put("account", zhifubao);
                OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/User/modifyAlipay")
                        .tag(this)
                        .params(params)
                        .execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                if (isFinishing()) {
                                    return;
                                }
                                ToastUtils.showShort("修改成功");
                                // The refresh runs only after the post succeeded, and its outcome
                                // decides how the screen closes.
                                mePresenter.getUserInfo();
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);
                                ToastUtils.showShort(response.getException().getMessage());
                            }
                        });
                break;
        }
    }

    @Override
    public void onErrorData(String error) {
        if (isFinishing()) {
            return;
        }
        ToastUtils.showShort(error);
        finish();
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        if (isFinishing()) {
            return;
        }
        finish();
    }
}
