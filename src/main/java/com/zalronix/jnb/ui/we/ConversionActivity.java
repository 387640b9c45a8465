/*
 * Runs the share-transfer screen. The "num" intent extra (default 1) picks which share stage this
 * screen handles. getUserInfo sends it as type to load the transferable count and description. The
 * transfer button checks the amount and target user, and when StringUtils.isPassword allows it, a
 * confirm dialog is shown, then a pay-password popup. The entered code is signed together with the
 * inputs and posted to Shares/give, and a success clears the inputs and reloads the counts.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.text.TextUtils;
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
import com.zalronix.jnb.entity.SharesGiveBeforeBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;
import com.zalronix.jnb.view.PayPasswordPop;

public class ConversionActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_shares_num)
    TextView tvSharesNum;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.et_diamond)
    EditText etDiamond;
    @BindView(R.id.et_user_id)
    EditText etUserId;
    /**
     * Stage selector. It is sent as "type" to giveBefore and as "stage" to give. Only the values
     * 1, 2 and 3 update tvSharesNum.
     */
    int num=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("股份转赠页面");
        txtDefaultTitle.setText("股份转赠");
        num = getIntent().getIntExtra("num",1);
        getUserInfo();
    }

    @OnClick({R.id.img_default_return, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_withdraw://立即转赠
                // The trimmed values are used for validation, the request parameters and the
                // signature alike.
                String diamond = etDiamond.getText().toString().trim();
                String userId = etUserId.getText().toString().trim();
                if (TextUtils.isEmpty(diamond)) {
                    ToastUtils.showShort("转赠股份不能为空");
                    ToastUtils.shake(etDiamond);
                    return;
                }
                double amount;
                try {
                    // Decimals such as "0.5" parse, and text such as "abc" lands in the catch
                    // block. The parsed number is only used for the zero check; the original
                    // string is what gets sent.
                    amount = Double.parseDouble(diamond);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("转赠股份格式不正确");
                    ToastUtils.shake(etDiamond);
                    return;
                }
                // Rejects "0", "0.0" and similar. Negative amounts are not rejected by any check
                // here.
                if(amount==0){
                    ToastUtils.showShort("转赠股份不能为0");
                    ToastUtils.shake(etDiamond);
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showShort("转赠用户不能为空");
                    ToastUtils.shake(etUserId);
                    return;
                }

                // The whole confirm-and-password flow runs only when this returns true. Otherwise
                // this branch does nothing further.
                if (StringUtils.isPassword(this)) {
                    BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog,
                            "是否确定转赠?");
                    dialog.show();
                    dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                        @Override
                        public void onSuccess() {
                            // Stops before showing the password popup if the activity is already
                            // finishing.
                            if (((Activity) mContext).isFinishing()){return;}
                            dialog.dismiss();
                            PayPasswordPop payPasswordPop = new PayPasswordPop(ConversionActivity.this);
                            payPasswordPop.showAtLocation(tvWithdraw, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            // The listener fires with the entered pay-password code, and each code
                            // sends one give request.
                            payPasswordPop.setiListener((String code) -> {
                                // The fields are joined in the order diamond, paypwd, user_id with
                                // "&", and the token is appended directly. For example, amount 5,
                                // code c and user 88 give "diamond=5&paypwd=c&user_id=88" followed
                                // by the token, which is then MD5-hashed.
                                String sign = "diamond=" +
                                        diamond +
                                        "&paypwd=" +
                                        code +
                                        "&user_id=" +
                                        userId +
                                        AppApplication.getInstance().getToken();
                                OkGo.<LjbResponse<Object>>post("https://api.shop-app.example/api/Shares/give")
                                        .tag(this)
                                        .params("user_id", userId)
                                        .params("num", diamond)
                                        .params("paypwd", code)
                                        .params("stage", num)
                                        .params("sign", Md5Utils.getMD5(sign))
                                        .execute(new JsonCallback<LjbResponse<Object>>() {
                                            @Override
                                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                                if (isFinishing()){return;}
                                                dissmissProgressDialog();
                                                ToastUtils.showShort("转赠成功！");
                                                etDiamond.setText(null);
                                                etUserId.setText(null);
                                                // Reloads the transferable count so it reflects the
                                                // completed transfer.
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


    /*
     * 获取可转赠股份信息
     * */
    final void getUserInfo() {
        // A progress dialog is shown for every load, including the reload after a transfer, and it
        // is dismissed in both callbacks.
        showProgressDialog();
        OkGo.<LjbResponse<SharesGiveBeforeBean>>post("https://api.shop-app.example/api/Shares/giveBefore")
                .tag(this)
                .params("type", num)
                .execute(new JsonCallback<LjbResponse<SharesGiveBeforeBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SharesGiveBeforeBean>> response) {
                        if (isFinishing()){return;}
                        dissmissProgressDialog();
                        // num picks which of the three counts to show. Any other value leaves the
                        // previous text in place, while the description below is still updated.
                        if(num==1){
                            tvSharesNum.setText(response.body().getData().getShares_num().getNum1());
                        }else if(num==2){
                            tvSharesNum.setText(response.body().getData().getShares_num().getNum2());
                        }else if(num==3){
                            tvSharesNum.setText(response.body().getData().getShares_num().getNum3());
                        }
                        tvDesc.setText(response.body().getData().getDesc());

                    }

                    @Override
                    public void onError(Response<LjbResponse<SharesGiveBeforeBean>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

}
