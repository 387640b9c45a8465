/*
 * Lets the user change their nickname. The field starts with the name saved under "username".
 * Tapping the confirm text sends the trimmed name, with the stored "headimg" value as head_pic,
 * through PersonalPresenter.editUser. On success the new name is written back to preferences and
 * the screen closes; on failure the error is toasted and the user stays.
 */
package com.zalronix.jnb.ui.set;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.VerifyMobileBean;
import com.zalronix.jnb.ui.set.presenter.PersonalPresenter;
import com.zalronix.jnb.ui.set.view.PersonalView;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;

public class ModifyNicknameActivity extends BaseActivity implements PersonalView.View {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.et_name)
    EditText etName;
    private PersonalPresenter personalPresenter;

    @Override
    protected void initView() {
        txtDefaultTitle.setText("修改昵称");
        // The title bar's secondary text is reused as the confirm button.
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setText("确定");

        personalPresenter = new PersonalPresenter(this);
        etName.setText(SharePreUtil.getStringData(mContext, "username", ""));

    }

    @OnClick({R.id.img_default_return, R.id.txt_default_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub:
                // A blank or whitespace-only name returns silently, with no request and no
                // message.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    return;
                }
                // The avatar is sent along unchanged, read from preferences, or as an empty string
                // if none is saved.
                editData(etName.getText().toString().trim(), SharePreUtil.getStringData(mContext, "headimg", ""));
                break;
        }
    }

    private void editData(String name, String headPicUrl) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("nickname", name);
        params.put("head_pic", headPicUrl);
        personalPresenter.editUser(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }


    @Override
    public void onErrorData(String str) {
        // mContext is cast to Activity to check whether the screen is closing; if it is, the
        // callback does nothing.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(str);
    }

    @Override
    public void editUser() {
        // The name is read from the field again at callback time rather than kept from the
        // request.
        SharePreUtil.saveStringData(mContext, "username", etName.getText().toString().trim());
        finish();
    }

    /**
     * PersonalView callbacks this screen does not use.
     */
    @Override
    public void addFeedBack() {

    }

    @Override
    public void verifyOriginalMobile(VerifyMobileBean verifyMobileBean) {

    }

    @Override
    public void bindNewMobile() {

    }

    @Override
    public void withdrawal() {

    }
}
