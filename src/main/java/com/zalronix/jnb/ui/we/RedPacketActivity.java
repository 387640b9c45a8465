/*
 * Shows the daily red packet draw screen: on start it loads a banner ad and fetches the draw's
 * details, then fills the labels, starts a countdown when time remains and sets the status panels
 * from the user's sign-up state. Tapping the sign-up panel plays a reward video ad. Fifteen
 * seconds later it compares a stored activity value with the draw's threshold and either shows a
 * failure dialog or sends the sign-up request. The fetched bean is kept in redPacket for that
 * delayed check, and a successful sign-up redraws the panels as state 1.
 */
package com.zalronix.jnb.ui.we;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.RedPacketListBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.TimeUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseResultDialog;
import com.zalronix.jnb.widget.ADUtils;
import com.zalronix.jnb.widget.SnapUpCountDownTimerView;

/**
 * @description 每日红包抽奖
 */
public class RedPacketActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_apply_num)
    TextView tvApplyNum;
    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.count_down)
    SnapUpCountDownTimerView countDown;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.ll_status0)
    LinearLayout llStatus0;
    @BindView(R.id.ll_status2)
    LinearLayout llStatus2;
    @BindView(R.id.ll_status3)
    LinearLayout llStatus3;
    @BindView(R.id.fl_ads_banner)
    CardView mFlAdsBanner;
    @BindView(R.id.tv_award_num)
    TextView tvAwardNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;

    /**
     * Null until the first fetch succeeds; the sign-up tap does nothing while it is null, and the
     * delayed check reads the threshold from it.
     */
    private RedPacketListBean redPacket = null;
    private BaseResultDialog dialog;
    /**
     * Bound to the main looper so the delayed eligibility check runs on the UI thread and may
     * touch views and show dialogs.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("红包抽奖页面");
        txtDefaultTitle.setText("每日红包抽奖");
        // The ad request and the data fetch start together without waiting on each other; the
        // banner view arrives later through the ad callback.
        requestAd();
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        GetRequest<LjbResponse<RedPacketListBean>> request = OkGo
                .<LjbResponse<RedPacketListBean>>get("https://api.app.example/api/RedPacket/getList")
                .tag(this);
        request.execute(new JsonCallback<LjbResponse<RedPacketListBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<RedPacketListBean>> response) {
                // A result arriving after finish() is dropped before any view is touched.
                if (isFinishing()) return;

                dissmissProgressDialog();
                RedPacketListBean data = response.body().getData();
                initData(data);
            }

            @Override
            public void onError(Response<LjbResponse<RedPacketListBean>> response) {
                super.onError(response);
                dissmissProgressDialog();
                // The exception message is passed through StringUtils.isContainChinese, and the
                // result is both toasted and logged.
                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    private void initData(RedPacketListBean bean) {
        redPacket = bean;

        // The date comes from TimeUtils.getOldDate with offset 0 and is shown beside the literal
        // today marker.
        tvTime.setText("【" + TimeUtils.getOldDate(0, "MM月dd日") + "/今天】");
        // Concatenating with an empty string turns the values into text before setText.
        tvAwardNum.setText(bean.getAward_num() + "");
        tvMoney.setText(bean.getMoney() + "");

        // Html.fromHtml renders the font tags, so only the value is coloured; an end time of 20:00
        // shows as the plain label followed by a blue 20:00.
        String deadlineHtml = "截止报名时间:<font color='#2285F5'>" + bean.getEnd_time_date() + "</font>";
        String drawTimeHtml = "系统开奖时间:<font color='#2285F5'>" + bean.getAward_time_date() + "</font>";
        tvTimeEnd.setText(Html.fromHtml(deadlineHtml));
        tvTimeStart.setText(Html.fromHtml(drawTimeHtml));

        //目前报名人数
        String applyStr = "目前报名人数:<font color='#2285F5'>" + bean.getApply_num() + "</font>";
        tvApplyNum.setText(Html.fromHtml(applyStr));

        String conditionStr = "报名条件:" + bean.getCondition_desc() + "<font color='#2285F5'>" + bean.getCondition_num() + "</font>";
        tvWhy.setText(Html.fromHtml(conditionStr));

        //开奖倒计时
        MyLogUtils.Log_e("开奖倒计时：" + bean.getTimes());
        // The countdown starts only for a positive remaining time; at zero or below, the timer
        // view is left as laid out.
        if (bean.getTimes() > 0) {
            TimeUtils.startCountdown(countDown, bean.getTimes());
        }

        // The inline note covers states 0 and 1, but doVisibility also handles 2 and 3; any other
        // value leaves the panels unchanged.
        int userStatus = bean.getUser_status();    //是否已经抽奖：0 未报名、1 等待系统开奖
        MyLogUtils.Log_e("是否已经抽奖：" + userStatus);
        doVisibility(userStatus);
    }

    private void doVisibility(int userStatus) {
        // States 0 and 1 both show the sign-up panel, clickable with the submit background in
        // state 0 and grey and unclickable in state 1; states 2 and 3 hide it and show their own
        // panel with the other image.
        if (userStatus == 0) {
            tvSign.setText("立即报名");
            ivSign.setVisibility(View.VISIBLE);
            llStatus0.setClickable(true);
            llStatus0.setBackground(getResources().getDrawable(R.drawable.order_submit_btn));
            llStatus0.setVisibility(View.VISIBLE);
            llStatus2.setVisibility(View.GONE);
            llStatus3.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.icon_red_packet_02);
        } else if (userStatus == 1) {
            tvSign.setText("已报名，等待系统开奖");
            ivSign.setVisibility(View.GONE);
            // Clearing clickable stops further taps from reaching onClick, which does not itself
            // check the status, so a signed-up user cannot start the ad and check again.
            llStatus0.setClickable(false);
            llStatus0.setBackground(getResources().getDrawable(R.drawable.code_verification_gray));
            llStatus0.setVisibility(View.VISIBLE);
            llStatus2.setVisibility(View.GONE);
            llStatus3.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.icon_red_packet_02);
        } else if (userStatus == 2) {
            llStatus0.setVisibility(View.GONE);
            llStatus2.setVisibility(View.VISIBLE);
            llStatus3.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.icon_red_packet_03);
        } else if (userStatus == 3) {
            llStatus0.setVisibility(View.GONE);
            llStatus2.setVisibility(View.GONE);
            llStatus3.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.icon_red_packet_03);
        }
    }


    @OnClick({R.id.img_default_return, R.id.ll_status0})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;

            case R.id.ll_status0:
                if (CommonUtil.isFastClick()) return;

                // Before the first fetch succeeds the tap is ignored, since the threshold comes
                // from redPacket.
                if (redPacket != null) {
                    //播放广告后判断活跃值是否满足报名条件
                    loadAdVideo();
                    // The check runs a fixed 15 seconds after the ad starts loading, whatever the
                    // ad callbacks report. With a stored exp of 40 and a threshold of 50, the
                    // failure dialog asks for 50; at 50 or more the sign-up is sent.
                    handler.postDelayed(() -> {
                        // The stored value is a string that defaults to 0; Integer.parseInt throws
                        // on text that is not a whole number.
                        int exp = Integer.parseInt(SharePreUtil.getStringData(mContext, "exp", "0"));
                        MyLogUtils.Log_e("当前活跃值:" + exp);
                        if (exp < redPacket.getCondition_num()) {
                            dialog = new BaseResultDialog(this, R.style.SubmitDialog, R.mipmap.icon_miss
                                    , "报名失败", "#ff0000", "请完成" + redPacket.getCondition_num() + "活跃值后再次报名");
                            dialog.show();
                        } else if (exp >= redPacket.getCondition_num()) {
                            //远程提交服务器
                            postApply();
                        }
                    }, 15 * 1000);
                }
                break;
        }
    }

    /**
     * Sends the sign-up as a GET with no parameters. On success it shows the confirmation and
     * switches the panel to state 1 locally, without fetching again.
     */
    private void postApply() {
        GetRequest<LjbResponse<Object>> getRequest = OkGo
                .<LjbResponse<Object>>get("https://api.app.example/api/RedPacket/apply")
                .tag(this);
        getRequest.execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                if (isFinishing()) return;

                dialog = new BaseResultDialog(RedPacketActivity.this, R.style.SubmitDialog, R.mipmap.cart_yes
                        , "报名成功", "#2285F5", "恭喜报名成功！");
                dialog.show();
                doVisibility(1);
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                // Shows a fixed rate-limit message whatever the exception is, then toasts and logs
                // the exception text.
                if (isFinishing()) return;

                dialog = new BaseResultDialog(RedPacketActivity.this, R.style.SubmitDialog, R.mipmap.icon_miss
                        , "报名失败", "#ff0000", "操作频繁，请5分钟后再试");
                dialog.show();
                dissmissProgressDialog();
                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    /**
     * 加载激励视频广告
     */
    private void loadAdVideo() {
        // The end, error and success callbacks all dismiss this progress dialog.
        showProgressDialog("广告加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onRewardView(View view) {

            }

            @Override
            public void onADLoadingEnd() {
                dissmissProgressDialog();
            }

            @Override
            public void onError(String msg) {
                dissmissProgressDialog();
            }

            @Override
            public void onSuccess() {
                dissmissProgressDialog();
            }
        });
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        // Only onRewardView acts: each delivered ad view replaces whatever the banner card holds,
        // so repeated callbacks never stack views.
        ADUtils.loadExpressAdvertAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onADLoadingEnd() {

            }

            @Override
            public void onRewardView(View view) {
                if (mFlAdsBanner.getChildCount() > 0) {
                    mFlAdsBanner.removeAllViews();
                }

                mFlAdsBanner.addView(view);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so a queued eligibility check cannot show a
        // dialog or send the sign-up after destruction.
        handler.removeCallbacksAndMessages(null);
    }

}
