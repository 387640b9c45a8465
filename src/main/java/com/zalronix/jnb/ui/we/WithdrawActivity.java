/*
 * Runs the screen for withdrawing the available balance to the user's bound Alipay account. The
 * balance arrives as the "price" intent extra and caps what the amount field accepts. A withdraw
 * tap hides the keyboard and checks three things in order: the amount is not empty, it is at least
 * smallPrice, and an Alipay account is bound. It then loads a video ad, and only when the ad loads
 * does it show the payment-password popup. The password and the amount are passed to
 * PersonalPresenter, and a successful withdrawal() callback lowers the balance and shows a dialog
 * that closes the screen.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.entity.VerifyMobileBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.set.BindAlipayActivity;
import com.zalronix.jnb.ui.set.presenter.PersonalPresenter;
import com.zalronix.jnb.ui.set.view.PersonalView;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.EditInputFilter;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseDialog;
import com.zalronix.jnb.view.BindAlipayDialog;
import com.zalronix.jnb.view.PayPasswordPop;
import com.zalronix.jnb.widget.ADUtils;

public class WithdrawActivity extends BaseActivity implements PersonalView.View {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private PersonalPresenter presenter;
    /**
     * Available balance as text; it is replaced from the intent in initView and recomputed after
     * each successful withdrawal, and Double.valueOf parses it wherever it feeds the input filter.
     */
    private String maxPrice = "0";
    /**
     * Compared as a double, so entering "49.99" gives 49.99 < 50, which shows the toast and stops
     * the withdrawal.
     */
    private String smallPrice="50";//最小提现金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("提现页面");
        maxPrice = getIntent().getStringExtra("price");
        txtDefaultTitle.setText("提现");
        presenter = new PersonalPresenter(this);
        tvAccount.setText("支付宝到账" + SharePreUtil.getStringData(mContext, "alipay", "") + "（" + StringUtils.formatName(SharePreUtil.getStringData(mContext, "realname", "")) + "）");
        // The balance limit, 2 and the over-limit message go to EditInputFilter; withdrawal()
        // builds a new filter whenever maxPrice changes.
        InputFilter[] filters = {new EditInputFilter(Double.valueOf(maxPrice), 2, "输入的金额超过可提现金额")};
        etMoney.setFilters(filters);
        tvMoney.setText("可提现金额￥" + maxPrice + "，满"+smallPrice+"元可提，");
    }

    @OnClick({R.id.img_default_return, R.id.tv_all_withdraw, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_all_withdraw:
                etMoney.setText(maxPrice);
                // Puts the cursor after the text just set, whose length is exactly
                // maxPrice.length().
                etMoney.setSelection(maxPrice.length());
                break;
            case R.id.tv_withdraw://提现
                KeyboardUtils.hideSoftInput(this);
                // Blank input returns silently, with no toast.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    return;
                }

                if (Double.valueOf(etMoney.getText().toString().trim()) < Double.valueOf(smallPrice)) {
                    ToastUtils.showShort("提现金额不能小于"+smallPrice+"元");
                    return;
                }

                // This check comes after the amount checks, so the bind prompt appears only for an
                // amount that passed them.
                if (TextUtils.isEmpty(SharePreUtil.getStringData(mContext, "alipay", ""))) {//未绑定支付宝
                    bindAlipayTip();
                    return;
                }

                //看视频
                loadAdVideo();

                break;
        }
    }

    /**
     * The progress dialog covers the ad load, and each of onSuccess, onError and onADLoadingEnd
     * dismisses it; nothing is submitted unless onSuccess runs.
     */
    private void loadAdVideo(){
        showProgressDialog("广告加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onSuccess() {//广告加载成功
                dissmissProgressDialog();
                PayPasswordPop pop = new PayPasswordPop(WithdrawActivity.this);
                pop.showAtLocation(tvMoney, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The amount is read from the field again when the password arrives, not kept from
                // the moment of validation.
                pop.setiListener(code -> {

                    showProgressDialog("提现中...");

                    HttpParams httpParams = new HttpParams();
                    httpParams.put("money", etMoney.getText().toString().trim());
                    httpParams.put("bank_id", 0);
                    httpParams.put("password", code);

                    // The presenter was built with this activity as its view, so its results come
                    // back through the PersonalView.View methods below.
                    presenter.withdrawal(httpParams);
                });
            }


            @Override
            public void onError(String msg) {//广告加载失败
                dissmissProgressDialog();
            }


            @Override
            public void onADLoadingEnd() {

                dissmissProgressDialog();

            }

            @Override
            public void onRewardView(View rewardView) {

            }

        });
    }


    @Override
    public void bindNewMobile() {

    }

    @Override
    public void onErrorData(String error) {
        // Responses can arrive after the user has left, so UI work is skipped while the activity
        // is finishing.
        if(((Activity) mContext).isFinishing()){
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(error);
    }

    @Override
    public void verifyOriginalMobile(VerifyMobileBean verifyMobileBean) {

    }

    /**
     * Confirming the prompt starts BindAlipayActivity for a result and then dismisses the dialog,
     * but only if the activity is not finishing; cancelling only dismisses it.
     */
    private void bindAlipayTip() {
        BindAlipayDialog dialog = new BindAlipayDialog(mContext, R.style.SubmitDialog, "提现需先绑定支付宝账号");
        dialog.show();
        dialog.setiDialogListenter(new BindAlipayDialog.IDialogListenter() {
            @Override
            public void onSuccess() {
                if(((Activity) mContext).isFinishing()){
                    return;
                }
                startActivityForResult(BindAlipayActivity.actionToActivity(mContext, false), REQUEST_BIND_ALIPAY);
                dialog.dismiss();
            }

            @Override
            public void onFail() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void withdrawal() {
        if(((Activity) mContext).isFinishing()){
            return;
        }
        dissmissProgressDialog();
        maxPrice = "" + StringUtils.sub(maxPrice, etMoney.getText().toString().trim());
        InputFilter[] filters = {new EditInputFilter(Double.valueOf(maxPrice), 2, "输入的金额超过可提现金额")};
        etMoney.setFilters(filters);
        tvMoney.setText("可提现金额￥" + maxPrice + "，满"+smallPrice+"元可提，");
        etMoney.setText("");

        // The dialog's button both dismisses it and finishes the activity, ending the flow after a
        // successful request.
        BaseDialog dialog = BaseDialog.showDialog(mContext, R.layout.dialog_registration_success);
        dialog.setText(R.id.tv_title, "提现申请提交成功，等待工作人员处理");
        dialog.getView(R.id.tv_sub).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
    }

    @Override
    public void addFeedBack() {

    }

    @Override
    public void editUser() {

    }


    /**
     * The request code that onActivityResult matches for the Alipay binding screen.
     */
    private final int REQUEST_BIND_ALIPAY = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind refreshes the profile; a cancelled bind leaves the account label
        // unchanged.
        if (requestCode == REQUEST_BIND_ALIPAY && resultCode == Activity.RESULT_OK) {//绑定支付宝
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // Fetches the user profile, saves it through CommonUtil.saveUserInfo, then re-reads the
        // cached preferences to rebuild the account label.
        OkGo.<LjbResponse<UserInfoBean>>post("https://api.mall-app.example/api/User/getUserInfo")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<UserInfoBean>> response) {
                // Skips saving and updating the label once the activity is finishing.
                if(isFinishing()){
                    return ;
                }
                CommonUtil.saveUserInfo(response.body().getData());
                tvAccount.setText("支付宝到账" + SharePreUtil.getStringData(mContext, "alipay", "") + "（" + StringUtils.formatName(SharePreUtil.getStringData(mContext, "realname", "")) + "）");
            }

            @Override
            public void onError(Response<LjbResponse<UserInfoBean>> response) {
                super.onError(response);
            }
        });
    }
}
