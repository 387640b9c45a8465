/*
 * Runs a daily step challenge: initView requests a banner ad, binds to the step-counting service
 * and fetches the challenge list, using only its first entry to fill the condition, the reward and
 * the join button. Once the service connects, a Handler loop copies the current step count into
 * the step field every 3000 ms. Tapping the join button starts a video ad and, 5000 ms later,
 * compares step with the challenge's required steps. Too few steps shows a failure dialog; enough
 * steps posts a signed finish request, whose success shows the reward and disables the button.
 * onDestroy stops both handlers.
 */
package com.zalronix.jnb.ui.we;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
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
import com.tencent.smtt.utils.Md5Utils;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.ChallengeNewListBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.TimeUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseResultDialog;
import com.zalronix.jnb.widget.ADUtils;
import com.zalronix.jnb.widget.SnapUpCountDownTimerView;

import java.util.List;

/**
 * 描述：步数挑战
 */
public class StepChallengeActivity extends BaseActivity {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_step_count)
    TextView tvStepCount;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.count_down)
    SnapUpCountDownTimerView countDown;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.fl_ads_banner)
    CardView mFlAdsBanner;
    /**
     * Set by initData; while it is null the join button does nothing, so taps before the list
     * arrives are ignored.
     */
    private ChallengeNewListBean stepChallengeBean = null;
    /**
     * Main-thread handler that runs the delayed step check; it is kept so onDestroy can drop a
     * check that is still pending.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private BaseResultDialog dialog;
    /**
     * Latest step count read from the service, 0 until the first successful read; both the delayed
     * check and the finish request use it.
     */
    private int step = 0;
    private static final int REFRESH_STEP_WHAT = 0x00;
    //循环取当前时刻的步数中间的间隔时间
    private long TIME_INTERVAL_REFRESH = 3000;
    private ISportStepInterface iSportStepInterface;
    /**
     * Drives the polling loop through TodayStepCounterCall; its messages are removed in onDestroy.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Plain-text copy of the reward line, reused as the success dialog's message.
     */
    private String rewardText;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("步数挑战act");
        txtDefaultTitle.setText("步数挑战");
        // The ad, the service binding and the list fetch are started independently; only the list
        // reply fills the screen.
        requestAd();
        initStep();
        loadData();
    }


    private void loadData() {
        showProgressDialog();
        OkGo.<LjbResponse<List<ChallengeNewListBean>>>get("https://api.app.example/api/Challenge/getNewList").tag(this)
                .execute(new JsonCallback<LjbResponse<List<ChallengeNewListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<ChallengeNewListBean>>> response) {
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        TimeUtils.countDownToMidnight(countDown);
                        // Only element 0 of the returned list is shown and stored.
                        initData(response.body().getData().get(0));
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<ChallengeNewListBean>>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }


    private void initStep() {
        TodayStepManager.bindService(this, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The polling loop starts only here, with the first refresh message, so no step
                // count is read before the interface exists.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(iBinder);
                mDelayHandler.sendEmptyMessage(REFRESH_STEP_WHAT);

            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        });
    }

    /**
     * Handles REFRESH_STEP_WHAT by reading the service's current step count and rescheduling
     * itself TIME_INTERVAL_REFRESH ms later, so one message keeps the loop going until onDestroy
     * removes it. A RemoteException leaves the local step at 0 for that round, and that 0 is then
     * stored in the field. Returning false lets the Handler's own handleMessage run as well.
     */
    class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT:
                    //每隔TIME_INTERVAL_REFRESH毫秒获取一次计步数据
                    if (null != iSportStepInterface) {
                        int step = 0;
                        try {
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        if (StepChallengeActivity.this.step != step) {
                            StepChallengeActivity.this.step = step;
                        }
                    }
                    // Rescheduled even when the interface is null, so the loop never stops by
                    // itself.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    break;
            }
            return false;
        }
    }

    /**
     * Fills the header with today's date (offset 0, pattern MM月dd日), the condition from getName,
     * and the reward from getScore and getExp, each value highlighted in #2285F5 through
     * Html.fromHtml.
     */
    private void initData(ChallengeNewListBean stepChallengeBean) {
        this.stepChallengeBean = stepChallengeBean;
        tvTime.setText("【" + TimeUtils.getOldDate(0, "MM月dd日") + "】/今天");
        String conditionHtml = "运动步数达到<font color='#2285F5'>" + stepChallengeBean.getName() + "</font>即可报名参加";
        tvStepCount.setText(Html.fromHtml(conditionHtml));
        String rewardHtml = "奖励<font color='#2285F5'>" + stepChallengeBean.getScore() + "</font>经验值和<font color='#2285F5'>" + stepChallengeBean.getExp() + "</font>活跃值";
        rewardText = "奖励" + stepChallengeBean.getScore() + "经验值和" + stepChallengeBean.getExp() + "活跃值";
        tvPeopleCount.setText(Html.fromHtml(rewardHtml));
        // Status 0 means not yet done today: the button reads 参加挑战 and is clickable. Any other
        // status shows 今日已挑战成功 and greys out and disables the button.
        if (stepChallengeBean.getStatus() == 0) {
            tvSign.setText("参加挑战");
            ivSign.setVisibility(View.VISIBLE);
            llSign.setClickable(true);
            llSign.setBackground(getResources().getDrawable(R.drawable.order_submit_btn));
        } else {
            tvSign.setText("今日已挑战成功");
            ivSign.setVisibility(View.GONE);
            llSign.setClickable(false);
            llSign.setBackground(getResources().getDrawable(R.drawable.code_verification_gray));
        }
    }

    @OnClick({R.id.img_default_return, R.id.ll_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_sign:
                // isFastClick drops rapid repeat taps before another ad and another delayed check
                // are started.
                if (CommonUtil.isFastClick()) return;
                if (stepChallengeBean != null) {
                    loadAdVideo();
                    // The check fires 5000 ms after the tap whatever the ad's outcome, and it
                    // reads step at that moment, not at tap time. For example, with getSteps 6000,
                    // a step of 5800 gives the failure dialog asking for 6000 steps, and a step of
                    // 6000 posts the finish request.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyLogUtils.Log_e("当前步数：" + step);
                            if (step < stepChallengeBean.getSteps()) {
                                dialog = new BaseResultDialog(mContext, R.style.SubmitDialog, R.mipmap.icon_miss, "挑战失败", "#ff0000", "请完成" + stepChallengeBean.getSteps() + "步后再次挑战");
                                dialog.show();
                            } else if (step >= stepChallengeBean.getSteps()) {
                                //达标
                                postApply();
                            }

                        }
                    }, 5000);
                }
                break;
            default:
                break;
        }
    }

    private void postApply() {
        // The signature is the MD5 of "cat_id=<cat_id>&steps=<step>" with the token appended and
        // no separator; for cat_id 3 and 8000 steps the input is cat_id=3&steps=8000 followed by
        // the token. The same cat_id and step values are sent as parameters, so they must match
        // what was signed.
        String signSource = "cat_id=" + stepChallengeBean.getCat_id() + "&steps=" + step + AppApplication.getInstance().getToken();
        OkGo.<LjbResponse<Object>>post("https://api.app.example/api/Challenge/finish").tag(this)
                .params("cat_id", stepChallengeBean.getCat_id())
                .params("steps", step)
                .params("sign", Md5Utils.getMD5(signSource))
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // Success repeats initData's completed-state styling, so the button cannot
                        // be tapped again today.
                        if (isFinishing()) return;
                        dialog = new BaseResultDialog(mContext, R.style.SubmitDialog, R.mipmap.cart_yes, "挑战成功", "#2285F5", rewardText);
                        dialog.show();
                        tvSign.setText("今日已挑战成功");
                        ivSign.setVisibility(View.GONE);
                        llSign.setClickable(false);
                        llSign.setBackground(getResources().getDrawable(R.drawable.code_verification_gray));
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // The toast and the log both show the result of
                        // StringUtils.isContainChinese applied to the exception message.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * 加载广告
     */

    private void loadAdVideo() {
        // The progress dialog is closed on error, on success and on loading end; the reward-view
        // callback does nothing here.
        showProgressDialog("广告加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onError(String msg) {
                dissmissProgressDialog();
            }

            @Override
            public void onSuccess() {

                dissmissProgressDialog();
            }

            @Override
            public void onADLoadingEnd() {
                dissmissProgressDialog();
            }

            @Override
            public void onRewardView(View bannerView) {

            }
        });
    }

    /**
     * Loads a feed ad. Only onRewardView acts, swapping any existing child of the banner card for
     * the new view so that at most one ad is shown.
     */
    private void requestAd() {
        ADUtils.loadExpressAdvertAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onADLoadingEnd() {

            }

            @Override
            public void onRewardView(View bannerView) {
                if (mFlAdsBanner.getChildCount() > 0) {
                    mFlAdsBanner.removeAllViews();
                }
                mFlAdsBanner.addView(bannerView);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks and messages stops the pending step check and the polling loop,
        // so neither touches the activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        mDelayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_challenge;
    }
}
