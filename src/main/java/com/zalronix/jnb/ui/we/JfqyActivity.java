/*
 * Lets the user move an amount of points, called diamonds in the server API, out of their balance.
 * getUserInfo loads the current balance, a description and a ratio. As the user types, the amount
 * divided by the ratio is shown, and any input above the balance is clamped to it. The withdraw
 * button checks the amount, asks for confirmation in a dialog, asks for the pay password in a
 * popup, and only then posts a signed move request; on success the fields are cleared and
 * getUserInfo reloads the balance. The text watcher and the withdraw checks both read the balance
 * text in tvDiamond and mRatio.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.utils.Md5Utils;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.DiamondInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;
import com.zalronix.jnb.view.PayPasswordPop;

public class JfqyActivity extends BaseActivity {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.et_diamond)
    EditText etDiamond;
    @BindView(R.id.tv_ratio)
    TextView tvRatio;

    /**
     * Divisor from the last getUserInfo response, kept as text; it stays null until that request
     * succeeds.
     */
    private String mRatio;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jzqy;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("积分迁移页面");
        txtDefaultTitle.setText("积分迁移");
        getUserInfo();
        etDiamond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A zero balance stops here with a toast on every edit, before the input is
                // parsed.
                if (Double.parseDouble(tvDiamond.getText().toString()) == Double.parseDouble("0")) {
                    ToastUtils.showShort("当前积分为0");
                    return;
                }

                // Empty input clears the preview; an input that parses to exactly zero leaves the
                // preview unchanged.
                if (s.length() > 0) {
                    if (Double.parseDouble(s.toString()) != Double.parseDouble("0")) {
                        // An amount above the balance is replaced by the balance. This setText
                        // runs the watcher again with the clamped text, which then takes the else
                        // branch. Example: with a balance of 100 and a ratio of "10", typing 150
                        // sets the field to 100 and shows 10.0.
                        if (Double.parseDouble(s.toString()) > Double.parseDouble(tvDiamond.getText().toString())) {
                            etDiamond.setText(tvDiamond.getText().toString());
                            tvRatio.setText((Double.parseDouble(tvDiamond.getText().toString()) / Double.parseDouble(mRatio))+"");
                            ToastUtils.showShort("不能输入当前积分最大值");
                        } else {
                            // The preview is amount divided by ratio, shown with Java's default
                            // double formatting; for example, 25 with a ratio of "5" shows 5.0.
                            tvRatio.setText((Double.parseDouble(s.toString()) / Double.parseDouble(mRatio))+"");
                        }
                    }
                } else {
                    tvRatio.setText(null);
                }

            }
        });
    }

    @OnClick({R.id.img_default_return, R.id.tv_all, R.id.tv_withdraw})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_all:
                // Taps that come too quickly after the previous one are ignored.
                if (CommonUtil.isFastClick()) {
                    return;
                }

                // Fills in the whole balance; the text watcher then updates the preview.
                etDiamond.setText(tvDiamond.getText().toString());
                break;
            case R.id.tv_withdraw:
                if (CommonUtil.isFastClick()) {
                    return;
                }

                String amount = etDiamond.getText().toString().trim();

                // The checks run in order (empty, zero, above balance), and each failing check
                // shakes the field and stops.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showShort("迁移积分不能为空");
                    ToastUtils.shake(etDiamond);
                    return;
                }

                if (Double.parseDouble(amount) == 0) {
                    ToastUtils.showShort("迁移积分不能为0");
                    ToastUtils.shake(etDiamond);
                    return;
                }

                if (Double.parseDouble(amount) > Double.parseDouble(tvDiamond.getText().toString())) {
                    ToastUtils.showShort("迁移积分不能大于当前可迁移积分");
                    ToastUtils.shake(etDiamond);
                    return;
                }

                // The confirmation dialog opens only when StringUtils.isPassword accepts this
                // activity; otherwise the click does nothing more.
                if(StringUtils.isPassword(this)){

                    BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否确定迁移?");
                    dialog.show();
                    dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                        @Override
                        public void onSuccess() {
                            // The cast requires mContext to be an Activity.
                            if (((Activity) mContext).isFinishing()) {
                                return;
                            }

                            dialog.dismiss();
                            PayPasswordPop pop = new PayPasswordPop(JfqyActivity.this);
                            pop.showAtLocation(tvWithdraw, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            // The popup returns the entered pay password as code, and the request
                            // is built inside this callback so that it captures both amount and
                            // code.
                            pop.setiListener(code -> {
                                // The sign is the MD5 of "diamond=" plus amount, "&paypwd=" plus
                                // code, and then the token, in the same order as the parameters
                                // sent.
                                String sign = "diamond=" + amount + "&paypwd=" + code + AppApplication.getInstance().getToken();
                                OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Diamond/moveDiamond")
                                        .tag(this)
                                        .params("diamond", amount)
                                        .params("paypwd", code)
                                        .params("sign", Md5Utils.getMD5(sign))
                                        .execute(new JsonCallback<LjbResponse<Object>>() {
                                            @Override
                                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                                if (isFinishing()) {
                                                    return;
                                                }

                                                dissmissProgressDialog();
                                                ToastUtils.showShort("迁移成功！");
                                                // Clears the input and the preview, and getUserInfo
                                                // then fetches the new balance so that later checks
                                                // compare against it.
                                                etDiamond.setText(null);
                                                tvRatio.setText(null);
                                                getUserInfo();
                                            }

                                            @Override
                                            public void onError(Response<LjbResponse<Object>> response) {
                                                super.onError(response);
                                                dissmissProgressDialog();
                                                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                                            }
                                        });
                            });
                        }

                        @Override
                        public void onFail() {
                            dialog.dismiss();
                        }
                    });
                }


                break;
        }
    }

    /**
     * Shows a progress dialog, then fills in the balance and description and stores the ratio. The
     * text watcher and the withdraw checks depend on these values, so they only work as intended
     * after this call succeeds.
     */
    final void getUserInfo() {
        showProgressDialog();
        OkGo.<LjbResponse<DiamondInfoBean>>get("https://api.shop.example/api/Diamond/getDiamond")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<DiamondInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<DiamondInfoBean>> response) {
                        if (isFinishing()) {
                            return;
                        }

                        dissmissProgressDialog();
                        tvDiamond.setText(response.body().getData().getDiamond());
                        tvDesc.setText(response.body().getData().getDesc());
                        mRatio = response.body().getData().getRatio();

                    }

                    @Override
                    public void onError(Response<LjbResponse<DiamondInfoBean>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}
