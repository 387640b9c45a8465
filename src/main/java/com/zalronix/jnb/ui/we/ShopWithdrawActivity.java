/*
 * Runs a shop withdrawal screen. It reads the withdrawable amount and store id from the launching
 * Intent and shows the Alipay account cached in SharePreUtil. When the user confirms, it validates
 * the typed amount and asks for a pay password in a popup, then sends the request through
 * PersonalPresenter. The presenter reports back through withdrawal() or onErrorData(), which
 * update the cached balance or show the error. If no Alipay account is cached, the user is routed
 * to BindAlipayActivity, and a successful result triggers a profile refresh that redraws the
 * account label.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.content.Intent;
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
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.entity.VerifyMobileBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.set.BindAlipayActivity;
import com.zalronix.jnb.ui.set.presenter.PersonalPresenter;
import com.zalronix.jnb.ui.set.view.PersonalView;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseDialog;
import com.zalronix.jnb.view.BindAlipayDialog;
import com.zalronix.jnb.view.PayPasswordPop;

public class ShopWithdrawActivity extends BaseActivity implements PersonalView.View {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_money)
    EditText etMoney;

    /**
     * Receives the withdrawal request and calls back into this activity through the
     * PersonalView.View methods.
     */
    private PersonalPresenter presenter;

    /**
     * Balance kept as a string, replaced from the Intent in initView and reduced after each
     * successful withdrawal; every check parses it with Double.valueOf.
     */
    private String maxPrice = "0";
    /**
     * Used only in the balance label rebuilt after a successful withdrawal.
     */
    private String smallPrice = "50";
    private String storeId;

    /**
     * Request code matched in onActivityResult so that only the bind-Alipay screen's result
     * triggers a profile refresh.
     */
    private final int REQUEST_BIND_ALIPAY = 0x01;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_withdraw;
    }

    @Override
    protected void initView() {

        MyLogUtils.Log_e("店铺提现");

        // Both extras come from the caller; "price" feeds every amount check below.
        maxPrice = getIntent().getStringExtra("price");
        storeId = getIntent().getStringExtra("store_id");

        txtDefaultTitle.setText("商家提现");

        presenter = new PersonalPresenter(this);

        // Shows the cached Alipay account with the cached real name passed through
        // StringUtils.formatName.
        tvAccount.setText("支付宝到账" + SharePreUtil.getStringData(mContext, "alipay", "") +
                "（" + StringUtils.formatName(SharePreUtil.getStringData(mContext, "realname", "")) + "）");

        tvMoney.setText("可提现金额￥" + maxPrice);
    }

    @OnClick({R.id.img_default_return, R.id.tv_all_withdraw, R.id.tv_withdraw})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;

            case R.id.tv_all_withdraw:
                etMoney.setText(maxPrice);
                // Places the cursor after the filled-in amount, e.g. length 6 for "120.50".
                etMoney.setSelection(maxPrice.length());
                break;

            case R.id.tv_withdraw:
                //收起软键盘
                KeyboardUtils.hideSoftInput(this);
                // A blank field silently does nothing, with no toast.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    return;
                }

                final double money;
                try {
                    money = Double.valueOf(etMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("可提现金额输入错误");
                    return;
                }
                // Only amounts above 5 and no greater than the balance pass; with a balance of
                // "100", 5 is rejected, while 5.5 and 100 are accepted.
                if (money <= 5 || money > Double.valueOf(maxPrice)) {
                    ToastUtils.showShort("可提现金额输入错误");
                    return;
                }

                // At a balance of exactly 200 neither fee branch runs.
                if (Double.valueOf(maxPrice) < Double.valueOf("200")) {
                    if (Double.valueOf(maxPrice) - Double.valueOf("2") < Double.valueOf("0")) {
                        ToastUtils.showShort("可提现金额输入错误");
                        return;
                    }
                } else if (Double.valueOf(maxPrice) > Double.valueOf("200")) {
                    if (Double.valueOf(maxPrice) - Double.valueOf(maxPrice) * 0.01 < Double.valueOf("0")) {
                        ToastUtils.showShort("可提现金额输入错误");
                        return;
                    }
                }

                //  先检测是否绑定支付宝
                if (TextUtils.isEmpty(SharePreUtil.getStringData(mContext, "alipay", ""))) {
                    //  提现需先绑定支付宝账号
                    bindAlipayTip();
                    return;
                }

                // The password popup is anchored to the bottom of the window; nothing is sent
                // until its listener delivers the entered code.
                final PayPasswordPop pop = new PayPasswordPop(ShopWithdrawActivity.this);
                pop.showAtLocation(tvMoney, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                pop.setiListener(code -> {

                    showProgressDialog("提现中...");

                    HttpParams params = new HttpParams();
                    // The amount sent is 5 less than the amount typed, so typing 100 sends 95.0;
                    // bank_id is always 0.
                    params.put("money", money - Double.valueOf("5"));
                    params.put("bank_id", 0);
                    params.put("password", code);
                    params.put("store_id", storeId);
                    presenter.withdrawal(params);
                });

                break;
        }
    }

    @Override
    public void verifyOriginalMobile(VerifyMobileBean verifyMobileBean) {

    }

    @Override
    public void bindNewMobile() {

    }

    @Override
    public void editUser() {

    }

    /**
     * Skips UI work once the activity is finishing, so the progress dialog and toast are not
     * touched after the screen closes.
     */
    @Override
    public void onErrorData(String error) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(error);
    }

    @Override
    public void addFeedBack() {

    }

    private void bindAlipayTip() {
        final BindAlipayDialog dialog = new BindAlipayDialog(mContext, R.style.SubmitDialog, "提现需先绑定支付宝账号");
        dialog.show();
        dialog.setiDialogListenter(new BindAlipayDialog.IDialogListenter() {
            @Override
            public void onSuccess() {
                // Opens the bind screen for a result, handled in onActivityResult with
                // REQUEST_BIND_ALIPAY.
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
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();

        // Reads etMoney before it is cleared two lines later; clearing it first would pass an
        // empty string to StringUtils.sub.
        maxPrice = "" + StringUtils.sub(maxPrice, etMoney.getText().toString().trim());
        tvMoney.setText("可提现金额￥" + maxPrice + "，满" + smallPrice + "元可提，");
        etMoney.setText("");

        final BaseDialog dialog = BaseDialog.showDialog(mContext, R.layout.dialog_registration_success);
        dialog.setText(R.id.tv_title, "提现申请提交成功，等待工作人员处理");

        // Broadcasts event 100021 on RxBus so that other subscribers can react to the withdrawal.
        RxBus.getDefault().post(new MessageEvent(100021));

        // Closing the success dialog also finishes this activity.
        dialog.getView(R.id.tv_sub).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND_ALIPAY && resultCode == Activity.RESULT_OK) {
            getUserInfo();
        }
    }

    //  更新支付宝信息
    private void getUserInfo() {
        // Tagging the request with this activity lets OkGo requests be cancelled by that tag.
        OkGo.<LjbResponse<UserInfoBean>>post("https://api.shop.example/api/User/getUserInfo")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserInfoBean>> response) {
                        // Ignores a response that arrives after the activity has started
                        // finishing.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        // After saveUserInfo stores the fetched profile, the label re-reads alipay
                        // and realname from SharePreUtil rather than from the response.
                        CommonUtil.saveUserInfo(response.body().getData());
                        //更新支付宝
                        tvAccount.setText("支付宝到账" + SharePreUtil.getStringData(mContext, "alipay", "") +
                                "（" + StringUtils.formatName(SharePreUtil.getStringData(mContext, "realname", "")) + "）");
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }

}
