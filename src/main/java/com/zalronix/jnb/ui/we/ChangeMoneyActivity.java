/*
 * Drives the activity-score exchange screen. On open, loadData fetches the current score and
 * description and shows them in tvScore and tvDesc. The exchange button checks the typed amount,
 * then plays a rewarded video ad through ADUtils. Only the ad's success callback calls doChange,
 * which sends the signed request. After a successful exchange, doChange posts bus event 100024 and
 * calls loadData again, so the shown score is refreshed from the server.
 */
package com.zalronix.jnb.ui.we;

import android.text.TextUtils;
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
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.ActiveScoreIndexBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.widget.ADUtils;

public class ChangeMoneyActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_money;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("活跃值现金兑换页面");
        txtDefaultTitle.setText("活跃值兑换");
        loadData();
    }

    @OnClick({R.id.img_default_return, R.id.tv_all_withdraw, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            // Copies the displayed score text into the input unchanged. A score that is not a
            // multiple of 10000, such as 25300, is then rejected by the checks below.
            case R.id.tv_all_withdraw://全部兑换
                etMoney.setText(tvScore.getText().toString());
                break;
            case R.id.tv_withdraw://立即兑换

                // The keyboard is hidden on every press, including presses that fail validation.
                KeyboardUtils.hideSoftInput(ChangeMoneyActivity.this);
                // The checks run in order and the first failure returns. For example, "0" gets the
                // zero message before the minimum check, "-10000" fails the minimum check, "25000"
                // fails the multiple check (25000 % 10000 = 5000), and "20000" reaches the ad.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    ToastUtils.showShort("兑换值不能为空");
                    ToastUtils.shake(etMoney);
                    return;
                } else if (!isIntValue(etMoney.getText().toString())) {
                    ToastUtils.showShort("兑换值格式不正确");
                    ToastUtils.shake(etMoney);
                    return;
                } else if (Integer.parseInt(etMoney.getText().toString()) == 0) {
                    ToastUtils.showShort("兑换值不能为0");
                    ToastUtils.shake(etMoney);
                    return;
                } else if (Double.parseDouble(etMoney.getText().toString()) < Double.parseDouble("10000")) {
                    ToastUtils.showShort("兑换值不能小于10000");
                    ToastUtils.shake(etMoney);
                    return;
                } else if (Integer.parseInt(etMoney.getText().toString()) % 10000 != 0) {
                    ToastUtils.showShort("兑换值必须整数倍，例如10000/20000/30000");
                    ToastUtils.shake(etMoney);
                    return;
                } else {
                    loadAdVideo();

                }
                break;
        }
    }

    /**
     * Returns true only when the whole string parses as a base-10 int. Decimals, signs with no
     * digits, spaces and out-of-range numbers all give false.
     */
    private boolean isIntValue(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void loadAdVideo() {
        // The dialog is dismissed in each of the error, success and loading-end callbacks, so
        // whichever fires first closes it.
        showProgressDialog("广告加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            /**
             * 看视频广告发生错误
             */
            @Override
            public void onError(String msg) {
                // The error message is not shown, and no exchange is made.
                dissmissProgressDialog();
            }

            /**
             * 激励视频加载成功，发起兑换
             */
            @Override
            public void onSuccess() {
                dissmissProgressDialog();
                doChange();
            }

            @Override
            public void onADLoadingEnd() {
                dissmissProgressDialog();
            }

            // Nothing is done with the reward view here.
            @Override
            public void onRewardView(View view) {
            }
        });
    }

    //活跃值兑换
    private void doChange() {
        // The amount is read from etMoney again at request time, not passed in from onClick.
        showProgressDialog("兑换中");
        // The signature input is "score=" plus the amount, followed directly by the token with no
        // separator. For example, 20000 gives "score=20000" followed by the token, which is then
        // MD5-hashed and sent as sign next to the plain score.
        String sign = "score=" + etMoney.getText().toString() + AppApplication.getInstance().getToken();
        OkGo.<LjbResponse<Object>>get("https://api.shop-app.example/api/ActiveScore/receive")
                .tag(this)
                .params("sign", Md5Utils.getMD5(sign))
                .params("score", etMoney.getText().toString())
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // Returns before touching any views once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        ToastUtils.showShort("兑换成功!");
                        // Other subscribers on the shared RxBus are told about the change through
                        // event code 100024.
                        RxBus.getDefault().post(new MessageEvent<>(100024));
                        loadData();
                        // Clears the input after the refresh request has been started.
                        etMoney.setText(null);
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        // The exception message is passed through StringUtils.isContainChinese,
                        // and its result is what gets shown.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /*
     * 获取活跃值兑换页面
     * */
    private void loadData() {
        // No progress dialog is shown for this request, and a failure only runs the base
        // JsonCallback error handling.
        OkGo.<LjbResponse<ActiveScoreIndexBean>>get("https://api.shop-app.example/api/ActiveScore/getIndex")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<ActiveScoreIndexBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<ActiveScoreIndexBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        tvDesc.setText(response.body().getData().getDesc());
                        // The score is turned into text by string concatenation, which is the text
                        // the "all" button later copies into the input.
                        tvScore.setText(response.body().getData().getScore() + "");

                    }

                    @Override
                    public void onError(Response<LjbResponse<ActiveScoreIndexBean>> response) {
                        super.onError(response);
                    }
                });
    }

}
