/*
 * Runs a watch-to-earn screen. It embeds a KsAdSDK content page and runs a countdown that rewards
 * the user for watching. Each time the countdown finishes, updateLookNum reports the view to the
 * server. A success raises lookNum and restarts the countdown until the third credited view, and
 * then the countdown is hidden. A failure restarts it without counting. onPause and onResume pause
 * and resume the countdown with the activity.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.KSAdvertManager;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastByAnimator;
import com.zalronix.jnb.widget.CountDownView;

public class VideoListActivity extends BaseActivity {

    @BindView(R.id.countdownview)
    CountDownView countDownView;
    @BindView(R.id.rl_countdownview)
    RelativeLayout rlCountdownview;


    /**
     * Found by hand in initView rather than bound, and it routes clicks to onBackPressed.
     */
    private ImageView ivReturn;

    /**
     * Views already credited; the countdown runs only while this is below 3.
     */
    private int lookNum;
    /**
     * Length handed to CountDownView on every start and restart.
     */
    private int time = 20;

    /**
     * Per-view reward from the intent, used only as text in the reward toast.
     */
    private String award;   // 获取 活跃值

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("观看视频赚活跃值页面");
        ivReturn=findViewById(R.id.img_default_return);
        ivReturn.setOnClickListener(v->{
            onBackPressed();
        });

        // The caller must pass "lookNum" as a numeric string, because a missing or non-numeric
        // extra makes parseInt throw NumberFormatException.
        lookNum = Integer.parseInt(getIntent().getStringExtra("lookNum"));      // 已观看视频数量
        award = getIntent().getStringExtra("award");    // 单次奖励


        // The SDK is initialised here because initContentPage calls its load manager right after.
        KSAdvertManager.getInstance().init(mContext, "YOUR_KS_APP_ID");
        initContentPage();
        showContentPage();

        // At 3 or more the countdown is never started, so no reports are sent from this screen.
        if (lookNum < 3) {
            rlCountdownview.setVisibility(View.VISIBLE);
            countDownView.setCountdownTime(time);
            countDownView.startCountDown();
            countDownView.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                @Override
                public void countDownFinished() {
                    // Rechecked when the countdown ends, so only views below the limit are
                    // reported.
                    if (lookNum < 3) {   // 提交服务器并且显示弹窗
                        updateLookNum();
                    }
                }
            });


        }


    }

    private void updateLookNum() {
        OkGo.<LjbResponse<Object>>get("https://api.mall.example/api/Activity/lookGetScore").tag(this)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        MyLogUtils.Log_e("提交成功！");
                        // For example, 1 becomes 2, which shows the toast and starts another
                        // countdown, while 2 becomes 3, which hides and pauses the countdown and
                        // then shows the toast.
                        lookNum += 1;
                        if (lookNum < 3) {
                            ToastByAnimator.showText("恭喜你，获得了经验值和活跃值+" + award, 1, true);
                            countDownView.setCountdownTime(time);
                            countDownView.startCountDown();
                        } else if (lookNum == 3) {
                            rlCountdownview.setVisibility(View.GONE);
                            countDownView.pauseCountDown();
                            ToastByAnimator.showText("恭喜你，获得了经验值和活跃值+" + award, 1, true);
                        }


                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        MyLogUtils.Log_e("提交失败！");
                        // A failed report does not count the view, and the countdown restarts so
                        // that another full run retries it.
                        if (lookNum < 3) {
                            countDownView.setCountdownTime(time);
                            countDownView.startCountDown();
                        }

                    }
                });
    }

    private void initContentPage() {
        // Scene id 0 as given.
        KsScene contentPageScene = new KsScene.Builder(0L)   // 内容页场景 id
                .build();
        // 加载作品列表
        mKsContentPage = KsAdSDK.getLoadManager().loadContentPage(contentPageScene);
    }

    /**
     * Assigned in initContentPage, which must run before showContentPage reads it.
     */
    protected KsContentPage mKsContentPage;

    private void showContentPage() {
        // Puts the SDK's fragment into the fl_content container, replacing anything already there.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, mKsContentPage.getFragment())
                .commit();

    }

    /**
     * CountDownView 暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Null check covers a call that comes when the view is not bound.
        if (countDownView != null) {
            countDownView.pauseCountDown();
        }
    }

    /**
     * CountDownView 恢复播放
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (countDownView != null) {
            countDownView.resumeCountDown();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }
}
