/*
 * A step-reward tab screen that shows the user's points and experience and refreshes them from the
 * server. It also polls a bound step-counter service every three seconds and runs a timed
 * treasure-box flow. Each resume fetches the experience config, which sets the news count, news
 * award and book count, and the box timer, which sets isAllowd and may start the countdown; when
 * the countdown finishes, the box timer is fetched again. Opening a box needs isAllowd to be
 * nonzero, then goes through a reading-reward SDK or a video ad, and on success asks the server
 * for an award shown in a result dialog. The step service binding and polling loop started in
 * initView are torn down in onDestroy.
 */
package com.zalronix.jnb.ui.main.tab;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iBookStar.views.YmConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.zalronix.jnb.CpuAdActivity;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.BoxAwardBean;
import com.zalronix.jnb.entity.BoxTimeBean;
import com.zalronix.jnb.entity.ExpConfigBean;
import com.zalronix.jnb.entity.LinkInfo;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.lottery.DailyLotteryActivity;
import com.zalronix.jnb.ui.set.SharePosterActivity;
import com.zalronix.jnb.ui.we.GameWebViewActivity;
import com.zalronix.jnb.ui.we.MyAssetsActivity;
import com.zalronix.jnb.ui.we.NewFingerGuideActivity;
import com.zalronix.jnb.ui.we.RedPacketActivity;
import com.zalronix.jnb.ui.we.SignActivity;
import com.zalronix.jnb.ui.we.StepChallengeActivity;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.PackageUtil;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.TimeUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.utils.YmConfigUtils;
import com.zalronix.jnb.view.BaseResultDialog;
import com.zalronix.jnb.widget.ADUtils;
import com.zalronix.jnb.widget.BoxTimeSnapUpCountDownTimerView;

public class TabSportFragment extends BaseFragment {
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_marquee)
    TextView tvMarquee;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.ll_VersionState)
    LinearLayout llVersionState;
    @BindView(R.id.count_down)
    BoxTimeSnapUpCountDownTimerView countDown;
    private final String KEY_SYSN_STEP = "JuPao_SysnStep";
    private RxPermissions rxPermissions;
    private final static String KEY_LAST_SUBMIT_STEP_CLICK = "last_submit_step_click";

    /**
     * Message code for the polling loop: onServiceConnected sends it once, and each time it is
     * handled it is queued again.
     */
    private static final int REFRESH_STEP_WHAT = 0;
    //循环取当前时刻的步数间隔
    private long TIME_INTERVAL_REFRESH = 3000;
    /**
     * Created with the looper of the thread that constructs the fragment, so TodayStepCounterCall
     * runs there and can update tvStep directly.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());

    /**
     * Stays empty until loadLink succeeds; the rank click checks for empty to decide whether to
     * fetch the link first.
     */
    private String rankingLink = "";

    /**
     * Both values stay 0 until getExp succeeds, and are then passed as strings to CpuAdActivity.
     */
    private int seeNum;//需观看资讯的数量
    private int zxAward;//观看资讯后的奖励

    //计步sdk
    private ISportStepInterface iSportStepInterface;
    /**
     * Kept so onDestroy can unbind the same connection; set to null after unbinding so it is not
     * unbound twice.
     */
    private ServiceConnection mStepConnection;
    //当前的步数
    private int mStepSum = 0;
    //今天活跃度
    private String todayDiamond = "0.0000";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_sport;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("运动Tab");
        YmConfig.initNovel(mContext, "YOUR_NOVEL_APP_ID");//配置小说sdk
        rxPermissions = new RxPermissions(this);
        // Cached preference values are shown at once; getUserInfo later overwrites the points
        // label with the server value.
        tvIntegral.setText("积分：" + SharePreUtil.getStringData(mContext, "diamond", "0"));
        tvExperience.setText("经验值：" + SharePreUtil.getStringData(mContext, "exp", "0"));
        initStep();//取步数
        getUserInfo();
        getVersionState();//更改版本功能
        // A TextView only scrolls as a marquee while it is selected, so this starts the scrolling.
        tvMarquee.setSelected(true);
        // When the box countdown ends, the next box time is requested, which may start a new
        // countdown, making a repeating cycle with getBoxTime.
        countDown.setiDialogListenter(new BoxTimeSnapUpCountDownTimerView.IDialogListenter() {
            @Override
            public void onFinish() {
                ToastUtils.showShort("新一轮的宝箱开始了");
                getBoxTime();
            }
        });
    }

    /**
     * isAllowd is 0 until the server reports the box can be opened, and the rl_open click refuses
     * while it is 0. booksNum comes from getExp; a value below 1 sends the box click through the
     * reading-reward SDK first.
     */
    private int isAllowd = 0;
    private int booksNum = 0;
    private void getBoxTime(){
        OkGo.<LjbResponse<BoxTimeBean>>get("https://api.stepreward.example/api/Exp/boxTime").tag(this).execute(new JsonCallback<LjbResponse<BoxTimeBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<BoxTimeBean>> response) {
                // Skips all UI work if the host activity is already closing.
                if (getActivity().isFinishing()){
                    return;
                }
                // The countdown is only started for a positive remaining time; with 0 it is not
                // started, so no onFinish fires and the next fetch happens on the next resume.
                if (response.body().getData().getTimes()>0){
                    TimeUtils.startCountdown(countDown,response.body().getData().getTimes());
                }

                // Updated whatever the remaining time is, so the box can become openable even when
                // no countdown runs.
                isAllowd = response.body().getData().getIs_allowd();
                MyLogUtils.Log_e(isAllowd+" >>>>剩余时间"+response.body().getData().getTimes());
            }

            @Override
            public void onError(Response<LjbResponse<BoxTimeBean>> response) {
                super.onError(response);
            }
        });
    }

    private void getExp() {
        // The response is cached with no expiry, and when the request fails the stored response is
        // read instead, so the last known config can still be used offline.
        OkGo.<LjbResponse<ExpConfigBean>>get("https://api.stepreward.example/api/Exp/config")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//缓存-1表示无限，其他单位毫秒数
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//请求失败时读取缓存
                .execute(new JsonCallback<LjbResponse<ExpConfigBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<ExpConfigBean>> response) {
                        seeNum = response.body().getData().getNews().getFinish_num();
                        zxAward = response.body().getData().getNews().getAward();
                        booksNum = response.body().getData().getBooks_num();
                    }

                    @Override
                    public void onError(Response<LjbResponse<ExpConfigBean>> response) {
                        super.onError(response);
                        MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    private BaseResultDialog dialog;

    /**
     * 状态为1且保存的版本号与当前版本一致时隐藏该布局，否则显示
     */
    public void getVersionState() {
        // Both values are stored as strings and parsed here. For example, status "1", stored
        // version "25" and an app version code of 25 hide the layout; status "0", or a stored "24"
        // against 25, shows it.
        int status = Integer.parseInt(SharePreUtil.getStringData(mContext, "getStatus", ""));

        int version = Integer.parseInt(SharePreUtil.getStringData(mContext, "getVersion", ""));

        if (status != 1 || version != Integer.valueOf(PackageUtil.getVersionCode(AppApplication.getInstance()))) {
            if (llVersionState != null) {
                llVersionState.setVisibility(View.VISIBLE);
            }
        } else {
            if (llVersionState != null) {
                // INVISIBLE rather than GONE, so the hidden layout still takes up its space.
                llVersionState.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Single click handler for all listed views, dispatched by view id.
     */
    @OnClick({R.id.iv_change, R.id.ll_integral, R.id.iv_game, R.id.iv_lottery, R.id.iv_sign, R.id.ll_experience, R.id.iv_share, R.id.iv_rank, R.id.iv_novel, R.id.rl_red_packet, R.id.iv_guide, R.id.rl_open, R.id.rl_zx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_change:
                //走路赚币
                startActivity(StepChallengeActivity.class, null);
                break;
            case R.id.ll_integral:
                Bundle bundle1 = new Bundle();
                // type 1 tells MyAssetsActivity which asset view to open.
                bundle1.putInt("type", 1);
                startActivity(MyAssetsActivity.class, bundle1);
                break;
            case R.id.iv_game:
                //开启游戏
                rxPermissions
                        .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(aBoolean -> {
                            // RxPermissions emits true only when all three permissions are
                            // granted; a single denial shows the toast instead.
                            if (aBoolean) {
                                startActivity(GameWebViewActivity.class, null);
                            } else {
                                ToastUtils.showShort("相关权限未开启");
                            }
                        });
                break;
            case R.id.iv_lottery:
                //抽奖
                startActivity(DailyLotteryActivity.class, null);
                break;
            case R.id.iv_sign:
            // The sign button and the experience row lead to the same screen.
            case R.id.ll_experience:
                //签到
                startActivity(SignActivity.class, null);
                break;
            case R.id.iv_share:
                //分享
                startActivity(SharePosterActivity.class, null);
                break;
            case R.id.iv_rank:
                //排行榜
                if (TextUtils.isEmpty(rankingLink)) {
                    loadLink(true);
                } else {
                    IntentUtils.startWebViewActivity(mContext, "排行榜", rankingLink, "url");
                }
                break;
            case R.id.iv_novel:
                //开启小说
                YmConfig.initNovel(mContext, "YOUR_NOVEL_APP_ID");//配置小说sdk
                YmConfig.openReader();//开启小说
                break;
            case R.id.rl_red_packet:
                //红包
                startActivity(RedPacketActivity.class, null);
                break;
            case R.id.iv_guide:
                //新手指引
                startActivity(NewFingerGuideActivity.class, null);
                break;
            case R.id.rl_open:
                // A quick repeated tap returns before any dialog or request starts.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                if (isAllowd == 0){
                    ToastUtils.showShort("还未到开启宝箱时间，请耐心等待！");
                    return;
                }
                // Shown before either path; the ad and SDK callbacks below dismiss it.
                showProgressDialog("视频加载中");
                MyLogUtils.Log_e("booksNum>>>" + booksNum);
                // For example, booksNum 0 tries the reading reward first, with the video ad as
                // fallback on error, while booksNum 2 goes straight to the video ad.
                if (booksNum < 1) {
                    YmConfigUtils.OpenYmConfig(mContext, new YmConfigUtils.CallBack() {
                        @Override
                        public void onError(String msg) {
                            //获取优满奖励失败
                            dismissProgressDialog();
                            // A failed reading reward falls back to the video ad, whose success
                            // leads to the regular box award request.
                            loadAd();

                        }

                        @Override
                        public void onSuccess() {
                            //获取优满奖励成功
                            dismissProgressDialog();
                            // The reading reward succeeded, so the award comes from the books
                            // endpoint instead of the box endpoint.
                            doOpenBoxYmConfig();
                        }

                        @Override
                        public void onADLoadingEnd() {
                            dismissProgressDialog();

                        }

                        @Override
                        public void onRewardView(View view) {
                            dismissProgressDialog();

                        }
                    });
                } else {
                    loadAd();
                }

                break;
            case R.id.rl_zx:
                // Counts are passed as strings, so 3 becomes "3".
                Bundle args = new Bundle();
                args.putString("lookNum", seeNum + "");
                args.putString("award", zxAward + "");
                startActivity(CpuAdActivity.class, args);
                break;
        }
    }

    private void loadAd() {
        //加载视频广告
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onError(String msg) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess() {
                dismissProgressDialog();
                doOpenBox();

            }

            @Override
            public void onADLoadingEnd() {
                dismissProgressDialog();

            }

            @Override
            public void onRewardView(View view) {

            }
        });
    }

    //打开宝箱
    private void doOpenBox() {
        // Same as doOpenBoxYmConfig except for the endpoint; the dialog field is replaced on every
        // award.
        OkGo.<LjbResponse<BoxAwardBean>>get("https://api.stepreward.example/api/Exp/boxAward").tag(this).execute(new JsonCallback<LjbResponse<BoxAwardBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<BoxAwardBean>> response) {
                if (getActivity().isFinishing()) {
                    return;
                }
                // The same award value is shown for both the experience and the activity amount.
                dialog = new BaseResultDialog(mContext, R.style.SubmitDialog, R.mipmap.cart_yes, "开箱奖励", "#2285F5", "奖励" + response.body().getData().getAwrad() + "经验值" + response.body().getData().getAwrad() + "活跃值");
                dialog.show();
            }

            @Override
            public void onError(Response<LjbResponse<BoxAwardBean>> response) {
                super.onError(response);
                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    //优满阅读奖励成功后开箱
    private void doOpenBoxYmConfig() {
        // Books-award endpoint, reached only after the reading-reward SDK reports success.
        OkGo.<LjbResponse<BoxAwardBean>>get("https://api.stepreward.example/api/Activity/booksAward").tag(this).execute(new JsonCallback<LjbResponse<BoxAwardBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<BoxAwardBean>> response) {
                if (getActivity().isFinishing()) {
                    return;
                }
                dialog = new BaseResultDialog(mContext, R.style.SubmitDialog, R.mipmap.cart_yes, "开箱奖励", "#2285F5", "奖励" + response.body().getData().getAwrad() + "经验值" + response.body().getData().getAwrad() + "活跃值");
                dialog.show();
            }

            @Override
            public void onError(Response<LjbResponse<BoxAwardBean>> response) {
                super.onError(response);
                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    private void loadLink(boolean isJump) {
        // isJump true opens the ranking page as soon as the link arrives; false only stores it.
        OkGo.<LjbResponse<LinkInfo>>post("https://api.stepreward.example/api/Mall/links")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<LinkInfo>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<LinkInfo>> response) {
                        // Assumes mContext is an Activity; returns without storing the link if it
                        // is finishing.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        rankingLink = response.body().getData().ranking_list;
                        if (isJump) {
                            IntentUtils.startWebViewActivity(mContext, "排行榜", rankingLink, "url");
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<LinkInfo>> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the label updates or request setup is printed and swallowed, so
        // resume always completes.
        try {
            tvIntegral.setText("积分：" + SharePreUtil.getStringData(mContext, "diamond", "0"));
            tvExperience.setText("经验值：" + SharePreUtil.getStringData(mContext, "exp", "0"));
            // Both requests run on every resume, so box state and config are current after
            // returning from another screen.
            getExp();
            getBoxTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the labels are refreshed here from
        // preferences; no network request is made on this path.
        if (!hidden) {
            tvIntegral.setText("积分：" + SharePreUtil.getStringData(mContext, "diamond", "0"));
            tvExperience.setText("经验值：" + SharePreUtil.getStringData(mContext, "exp", "0"));
        }
    }

    private void initStep() {
        // The connection is stored in the field while being passed, so onDestroy can unbind it.
        TodayStepManager.bindService(getActivity(), mStepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                // Starts the polling loop only once the service interface exists.
                mDelayHandler.sendEmptyMessage(REFRESH_STEP_WHAT);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
    }

    public void getUserInfo() {
        OkGo.<LjbResponse<UserInfoBean>>post("https://api.stepreward.example/api/User/getUserInfo")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserInfoBean>> response) {
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        // Only the points label is updated from the server; experience stays as
                        // read from preferences.
                        UserInfoBean data = response.body().getData();
                        tvIntegral.setText("积分：" + data.getDiamond());
                        CommonUtil.saveUserInfo(data);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserInfoBean>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    private void updateStepCount() {
        // Negative readings are shown as "0", so -1 displays "0" and 1250 displays "1250".
        tvStep.setText(mStepSum < 0 ? "0" : mStepSum + "");
    }

    @Override
    public void onDestroy() {
        // Drops the queued poll message so the loop stops and no step update runs after destroy.
        mDelayHandler.removeCallbacksAndMessages(null);
        if (mStepConnection != null && getActivity() != null) {
            try {
                // unbindService throws IllegalArgumentException when the connection is not
                // registered, so that case is printed and skipped.
                getActivity().unbindService(mStepConnection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            mStepConnection = null;
        }
        iSportStepInterface = null;
        super.onDestroy();
    }

    /**
     * Handles the polling message: reads the current step count from the remote service and
     * reschedules itself.
     */
    class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_STEP_WHAT) {
                //每隔TIME_INTERVAL_REFRESH毫秒获取计步服务记录的步数
                if (iSportStepInterface != null) {
                    int step = mStepSum;
                    try {
                        step = iSportStepInterface.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // The label is rewritten only when the reading changes. If the remote call
                    // throws, step keeps the last reading and the label is left as it is.
                    if (mStepSum != step) {
                        mStepSum = step;
                        updateStepCount();
                    }
                }
                // Rescheduled whether or not the service is bound, so after the first message the
                // loop runs every 3000 ms until onDestroy clears it.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
