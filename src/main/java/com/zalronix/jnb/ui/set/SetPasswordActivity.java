package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;

/**
 * 设置交易密码. The form itself (SMS code scene "3", the 6-digit password twice, User/paypwd) is
 * ChangePasswordActivity; this screen explains why a password is needed and opens it. It is kept
 * in AppManager so ChangePasswordActivity can close it once the password is set.
 */
public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("设置交易密码页面");
        txtDefaultTitle.setText("设置交易密码");
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.img_default_return, R.id.tv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_go:
                IntentUtils.startSetPasswordActivity(mContext);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
