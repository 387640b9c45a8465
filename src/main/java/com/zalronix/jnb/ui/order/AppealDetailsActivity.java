/*
 * Shows one appeal's status, parties and trade data, and lets the appellant withdraw it while it
 * is still open. initView reads comp_id and type from the intent and requests the detail through
 * AppealPresenter, and getDetailComplain fills the screen. Withdrawing asks for confirmation and
 * then calls cancelComplain on the presenter. Its success callback requests the detail again, so
 * the same rendering path refreshes the status and the withdraw button. Errors from either request
 * dismiss the progress dialog and show the message.
 */
package com.zalronix.jnb.ui.order;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.ComplainBean;
import com.zalronix.jnb.entity.ComplainDetailBean;
import com.zalronix.jnb.ui.order.presenter.AppealPresenter;
import com.zalronix.jnb.ui.order.view.AppealView;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.TimeUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;

import java.util.List;

public class AppealDetailsActivity extends BaseActivity implements AppealView.View {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_shf)
    TextView tvShf;
    @BindView(R.id.tv_ssf)
    TextView tvSsf;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_diamond_price)
    TextView tvDiamondPrice;
    @BindView(R.id.tv_all_diamond)
    TextView tvAllDiamond;
    @BindView(R.id.tv_ali_code)
    TextView tvAliCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_appeal_time)
    TextView tvAppealTime;
    @BindView(R.id.tv_yy)
    TextView tvYy;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    private AppealPresenter presenter;
    private String comp_id;
    /**
     * Picks the party labels: 2 labels the accuser as buyer and the defendant as seller, and any
     * other value the reverse. It defaults to 2 when the extra is missing.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("交易详情");
        presenter = new AppealPresenter(this);
        comp_id = getIntent().getStringExtra("comp_id");
        type = getIntent().getIntExtra("type", 2);
        // Dismissed by getDetailComplain or onErrorData.
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("comp_id", comp_id);
        presenter.getDetailComplain(httpParams);
    }

    @OnClick({R.id.img_default_return, R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_submit:
                // tv_submit serves as the withdraw button and is only visible while the appeal
                // status is 0.
                BaseTitleDialog baseTitleDialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "确定撤诉吗?");
                baseTitleDialog.show();
                baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // The confirmation dialog closes right away, while the progress dialog
                        // stays until cancelComplain or onErrorData runs.
                        showProgressDialog();
                        try {
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("comp_id", comp_id);
                            presenter.cancelComplain(httpParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        baseTitleDialog.dismiss();
                    }

                    @Override
                    public void onFail() {
                        baseTitleDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onErrorData(String msg) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(msg);
    }

    @Override
    public void getListComplain(List<ComplainBean> list) {

    }

    @Override
    public void getDetailComplain(ComplainDetailBean complainDetailBean) {
        // The result arrives asynchronously, so views are left alone once the activity is
        // finishing.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        //0创建1成功2失败
        tvStatus.setText(complainDetailBean.getStatus() == 0 ? "申诉已创建" : complainDetailBean.getStatus() == 1 ? "申诉成功" : complainDetailBean.getStatus() == 2 ? "申诉失败" : complainDetailBean.getStatus() == 3 ? "已撤诉" : "订单失效");
        // Both branches set the same title and hide tvCancel; they differ only in which party is
        // labelled buyer and which seller.
        if (type == 2) {
            tvStatusTitle.setText("尽量多举证，更利于胜诉");
            tvCancel.setVisibility(View.GONE);
            // The party lookups are wrapped so that a missing party object only skips these two
            // lines.
            try {
                tvShf.setText(StringUtils.formatName(complainDetailBean.getAccuser_user().getNickname()) + "（买家）" + complainDetailBean.getAccuser_user().getMobile());
                tvSsf.setText(StringUtils.formatName(complainDetailBean.getDefendant_user().getNickname()) + "（卖家）" + complainDetailBean.getDefendant_user().getMobile());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvStatusTitle.setText("尽量多举证，更利于胜诉");
            tvCancel.setVisibility(View.GONE);
            try {
                tvShf.setText(StringUtils.formatName(complainDetailBean.getAccuser_user().getNickname())  + "（卖家）"+ complainDetailBean.getAccuser_user().getMobile());
                tvSsf.setText(StringUtils.formatName(complainDetailBean.getDefendant_user().getNickname()) + "（买家）"+ complainDetailBean.getDefendant_user().getMobile());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only a newly created appeal, status 0, can be withdrawn.
        if (complainDetailBean.getStatus() == 0) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText("我要撤诉");
        } else {
            tvSubmit.setVisibility(View.GONE);
        }

        tvDiamond.setText(complainDetailBean.getTrade().getDiamond());
        tvDiamondPrice.setText("积分单价：￥" + complainDetailBean.getTrade().getUnit_price());
        tvAllDiamond.setText("合计金额：￥" + complainDetailBean.getTrade().getTotal_amount());
        tvNum.setText("订单编号：" + complainDetailBean.getTrade().getOrder_sn());
        // Both times arrive as timestamps and are shown to the second.
        tvTime.setText("下单时间：" + TimeUtils.timeStamp2Date(complainDetailBean.getTrade().getAddtime(), "yyyy.MM.dd HH:mm:ss"));
        tvAppealTime.setText("申诉时间：" + TimeUtils.timeStamp2Date(complainDetailBean.getAddtime(), "yyyy.MM.dd HH:mm:ss"));
        tvYy.setText(complainDetailBean.getReason());
    }

    @Override
    public void publishComplain() {

    }

    @Override
    public void cancelComplain() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // Requests the detail again with the same comp_id; if the returned status is no longer 0,
        // the withdraw button is hidden.
        ToastUtils.showShort("撤诉成功");
        dissmissProgressDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("comp_id", comp_id);
        presenter.getDetailComplain(httpParams);
    }
}
