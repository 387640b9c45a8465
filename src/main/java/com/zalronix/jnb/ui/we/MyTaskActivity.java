/*
 * Shows the user's coupon screen: three tabs of fragments in a pager, plus a watch-a-video task
 * whose progress and reward state come from the task list request. On creation it builds the
 * pager, picks the starting tab from the intent's "type" extra, fetches the task counts and loads
 * an interstitial ad. Each resume and each REFRESH_TASK_LIST event refresh the stored user info.
 * Tapping the video button loads a rewarded video; on success it reports the view to the server
 * and redraws the progress through doReadVideoCount, which reads the target count strLookNum that
 * the task request stores.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.SyncStepsByAdsBean;
import com.zalronix.jnb.entity.Task2;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.fragment.MyTaskFragment;
import com.zalronix.jnb.ui.we.fragment.TaskListFragment;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseResultDialog;
import com.zalronix.jnb.widget.ADUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MyTaskActivity extends EventActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles, matched by position to the three fragments added in initViewPager, so both must
     * keep the same length and order.
     */
    private String[] listTitle = {"消费券", "使用中", "已使用"};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private BaseResultDialog dialog;
    private String uid;
    private String dateStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的消费券页面");
        // Defaults to 0, the first tab; the value is used as a tab index, so it is expected to be
        // 0 to 2.
        int type = getIntent().getIntExtra("type", 0);
        txtDefaultTitle.setText("我的消费券");
        // The tabs only exist once initViewPager has attached the pager, so this call comes before
        // setCurrentTab.
        initViewPager();
        tabLayout.setCurrentTab(type);
        uid = AppApplication.getInstance().getUid();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateStr = sdf.format(Calendar.getInstance().getTime());
        getExp();

        ADUtils.loadInterstitialAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onADLoadingEnd() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onRewardView(View view) {

            }
        });
    }

    /**
     * Number of videos needed for the reward and the server's finished count, both filled by
     * getExp. strLookNum stays 0 until that request succeeds, yet doReadVideoCount and the reward
     * check in requestVideoAd both read it.
     */
    private int strLookNum;
    private int strFinishNum;

    /**
     * 查询任务
     */
    private void getExp() {
        OkGo.<LjbResponse<Task2>>get("https://api.jnb.example/api/TaskNew/list")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<Task2>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Task2>> response) {
                        // strLookNum is stored before doReadVideoCount runs because that method
                        // reads it as the denominator of the progress text.
                        strLookNum = response.body().getData().getAward_look_num();
                        strFinishNum = response.body().getData().getAward_finish_num();
                        doReadVideoCount(strFinishNum, response.body().getData().getIs_finish());
                        tvMsg.setText("完成" + strLookNum + "个视频广告即可领取积分\n每日5：00更新广告");

                    }

                    @Override
                    public void onError(Response<LjbResponse<Task2>> response) {
                        super.onError(response);
                        MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the saved user info is refreshed after coming
        // back from another screen, such as the content page opened from the sub title.
        getUserInfo();
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        OkGo.<LjbResponse<UserInfoBean>>post("https://api.jnb.example/api/User/getUserInfo")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserInfoBean>> response) {
                        CommonUtil.saveUserInfo(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Index 0 is the task list, and indexes 1 and 2 are MyTaskFragment instances given 1 and 2;
     * setViewPager builds the tabs from listTitle and this list, so the list is filled first.
     */
    private void initViewPager() {
        fragments.add(TaskListFragment.getInstance());
        fragments.add(MyTaskFragment.getInstance(1));
        fragments.add(MyTaskFragment.getInstance(2));
        tabLayout.setViewPager(viewPager, listTitle, this, fragments);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.blue_text_color)
                .statusBarDarkFont(true)
                .init();
    }

    @OnClick({R.id.img_default_return, R.id.txt_default_sub, R.id.tv_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub:
                IntentUtils.startContentPageActivity(mContext, "11");
                break;
            case R.id.tv_video:
                // Repeated taps inside CommonUtil's fast-click window are dropped, so a burst of
                // taps starts only one video load.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                requestVideoAd();
                break;
        }
    }

    /**
     * 请求视频广告
     */
    public void requestVideoAd() {
        // The progress dialog is closed by each ADUtils callback that reports an outcome: loading
        // end, success and error.
        showProgressDialog("视频加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onADLoadingEnd() {
                dissmissProgressDialog();
            }

            @Override
            public void onSuccess() {
                dissmissProgressDialog();
                // The server is told only after the video ad reports success, and it answers with
                // the updated finished count and whether the reward was granted.
                OkGo.<LjbResponse<SyncStepsByAdsBean>>get("https://api.jnb.example/api/TaskNew/syncStepsByAds")
                        .tag(this)
                        .execute(new JsonCallback<LjbResponse<SyncStepsByAdsBean>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<SyncStepsByAdsBean>> response) {
                                SyncStepsByAdsBean content = response.body().getData();
                                // Redraws the button and progress text from the server's new
                                // count, reusing strLookNum from getExp as the target.
                                doReadVideoCount(content.getFinsh_num(), response.body().getData().getIs_finish());
                                // The dialog appears only when this view completes the target:
                                // with strLookNum 5, a response of count 5 and is_finish 1 shows
                                // the reward amount, while count 4 or is_finish 0 only updates the
                                // progress text.
                                if (content.getFinsh_num() == strLookNum && content.getIs_finish() == 1) {
                                    dialog = new BaseResultDialog(MyTaskActivity.this,
                                            R.style.SubmitDialog, R.mipmap.cart_yes, "成功领取奖励", "#2285F5", "获得" + content.getToday_diamond() + "积分");
                                    dialog.show();
                                }
                            }

                            @Override
                            public void onError(Response<LjbResponse<SyncStepsByAdsBean>> response) {
                                super.onError(response);
                                MyLogUtils.Log_e("失败" + StringUtils.isContainChinese(response.getException().getMessage()));
                                // The same filtered error message is both logged and shown as a
                                // toast.
                                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                            }
                        });
            }

            @Override
            public void onError(String msg) {
                dissmissProgressDialog();
            }

            @Override
            public void onRewardView(View view) {
            }
        });
    }

    /**
     * 根据是否已领取更新看视频按钮和进度文字
     *
     * @param finishCount 已看视频次数
     * @param isFinish    1 表示已领取
     */
    private void doReadVideoCount(int finishCount, int isFinish) {

        // An is_finish of 1 disables the video button so no further ads can be requested. Any
        // other value re-enables it and shows progress: finishCount 2 with strLookNum 5 gives
        // "未领取2/5".
        if (isFinish == 1) {
            tvVideo.setText("已领取");
            tvVideo.setClickable(false);
            tvFinish.setText("已领取");
        } else {
            tvVideo.setText("看视频");
            tvVideo.setClickable(true);
            tvFinish.setText("未领取" + finishCount + "/" + strLookNum);
        }
    }

    @Override
    public void initEvent(MessageEvent event) {
        // Other event codes are ignored, and this one refreshes only the user info, not the task
        // counts or the pager.
        if (event.getEventCode() == ConfigCode.REFRESH_TASK_LIST) {
            getUserInfo();
        }
    }
}
