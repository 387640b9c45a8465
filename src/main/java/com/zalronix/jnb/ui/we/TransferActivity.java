/*
 * Lets the user give part of their point balance to another user by id. On start, getUserInfo
 * fetches the user's give info and fills the balance, active score, ratio and description views
 * plus a grid of levels; the balance text it writes is the upper limit that onClick later parses.
 * A tap on the withdraw view checks both inputs, asks for confirmation in a dialog, then collects
 * a pay password in a popup and posts a signed request. On success the inputs are cleared and
 * getUserInfo runs again to refresh the balance.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.utils.Md5Utils;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.base.GiveRatioAdapter;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.UserGiveInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;
import com.zalronix.jnb.view.PayPasswordPop;

public class TransferActivity extends BaseActivity {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    /**
     * Holds the current transferable balance as text; onClick parses it with Double.parseDouble,
     * so after getUserInfo fills it, it must hold a plain number.
     */
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_active_score)
    TextView tvActiveScore;
    @BindView(R.id.tv_ratio)
    TextView tvRatio;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.et_diamond)
    EditText etDiamond;
    @BindView(R.id.et_user_id)
    EditText etUserId;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    private LinearLayout noDataView;

    /**
     * Its data is replaced wholesale on each successful getUserInfo call.
     */
    private GiveRatioAdapter giveRatioAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("积分转赠页面");
        txtDefaultTitle.setText("积分转赠");
        // The level grid lays items out eight per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
        giveRatioAdapter = new GiveRatioAdapter();
        giveRatioAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(giveRatioAdapter);
        // The adapter shows this view whenever the level list it holds is empty.
        noDataView = getEmptyView(mRecyclerView);
        giveRatioAdapter.setEmptyView(noDataView);
        // Fetching here puts the balance on screen before any transfer can be checked against it.
        getUserInfo();
    }

    @OnClick({R.id.img_default_return, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_withdraw:
                // A tap that CommonUtil.isFastClick reports as too quick is dropped before any
                // input is read.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                String diamond = etDiamond.getText().toString().trim();
                String userId = etUserId.getText().toString().trim();
                if (TextUtils.isEmpty(diamond)) {
                    ToastUtils.showShort("转赠积分不能为空");
                    ToastUtils.shake(etDiamond);
                    return;
                }
                // The two values are compared as doubles: with a balance of "100", an input of
                // "150" is refused, while "100" passes because only strictly greater amounts are
                // rejected.
                if (Double.parseDouble(diamond) > Double.parseDouble(tvDiamond.getText().toString())) {
                    ToastUtils.showShort("转赠积分不能大于当前可转积分");
                    ToastUtils.shake(etDiamond);
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showShort("转赠用户不能为空");
                    ToastUtils.shake(etUserId);
                    return;
                }
                // The confirmation flow starts only when StringUtils.isPassword(this) returns
                // true; otherwise the tap ends here after validation.
                if (StringUtils.isPassword(this)) {
                    final BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否确定转赠?");
                    dialog.show();
                    dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                        @Override
                        public void onSuccess() {
                            // If the activity is already closing, the confirmation is ignored and
                            // no popup is opened.
                            if (((Activity) mContext).isFinishing()) {
                                return;
                            }
                            // The dialog is closed before the password popup is shown at the
                            // bottom centre of the window, anchored through tvWithdraw.
                            dialog.dismiss();
                            PayPasswordPop payPasswordPop = new PayPasswordPop(TransferActivity.this);
                            payPasswordPop.showAtLocation(tvWithdraw, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            payPasswordPop.setiListener(code -> {
                                // Keys are joined in alphabetical order and the token is appended
                                // with no separator; with diamond "10" and userId "42" the string
                                // is "diamond=10&paypwd=" plus the code, "&user_id=42", then the
                                // token, and its MD5 is sent as sign.
                                String sign = "diamond=" + diamond + "&paypwd=" + code + "&user_id=" + userId + AppApplication.getInstance().getToken();
                                // Inside this lambda, this is the anonymous dialog listener, so
                                // the request is tagged with that listener rather than with the
                                // activity.
                                OkGo.<LjbResponse<Object>>post("https://api.points.example/api/User/giveDiamondToUser")
                                        .tag(this)
                                        .params("user_id", userId)
                                        .params("diamond", diamond)
                                        .params("paypwd", code)
                                        .params("sign", Md5Utils.getMD5(sign))
                                        .execute(new JsonCallback<LjbResponse<Object>>() {
                                            @Override
                                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                                // Once the activity is finishing, the reply no
                                                // longer touches any view.
                                                if (TransferActivity.this.isFinishing()) {
                                                    return;
                                                }
                                                TransferActivity.this.dissmissProgressDialog();
                                                ToastUtils.showShort("转赠成功！");
                                                // Clearing both inputs and calling getUserInfo again
                                                // makes the next check use the reduced balance.
                                                etDiamond.setText(null);
                                                etUserId.setText(null);
                                                getUserInfo();
                                            }

                                            @Override
                                            public void onError(Response<LjbResponse<Object>> response) {
                                                super.onError(response);
                                                TransferActivity.this.dissmissProgressDialog();
                                                // The toast shows whatever
                                                // StringUtils.isContainChinese returns for the
                                                // exception message.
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

    //获取用户信息
    final void getUserInfo() {
        // Both callbacks dismiss this dialog. The request sends no parameters and reads the user
        // fields, the description and the level list from the reply's data.
        showProgressDialog();
        OkGo.<LjbResponse<UserGiveInfoBean>>post("https://api.points.example/api/User/getUserGiveInfo")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<UserGiveInfoBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<UserGiveInfoBean>> response) {
                        if (TransferActivity.this.isFinishing()) {
                            return;
                        }
                        TransferActivity.this.dissmissProgressDialog();
                        tvDiamond.setText(response.body().getData().getUser().getDiamond());
                        tvActiveScore.setText(response.body().getData().getUser().getActive_score());
                        // The ratio gets a percent sign, so a ratio of 20 shows as "20%".
                        tvRatio.setText(response.body().getData().getUser().getRatio()+"%");
                        tvDesc.setText(response.body().getData().getDesc());
                        // setNewData replaces the whole level list, so a refresh after a transfer
                        // leaves no stale rows.
                        giveRatioAdapter.setNewData(response.body().getData().getLevel());
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserGiveInfoBean>> response) {
                        super.onError(response);
                        TransferActivity.this.dissmissProgressDialog();
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

}
