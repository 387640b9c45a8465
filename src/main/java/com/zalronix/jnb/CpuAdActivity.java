/*
 * Shows the Baidu content feed inside fl_content and, while fewer than five articles have been
 * counted, runs a countdown whose end calls updateLookNum to report one read to the server. A
 * successful report raises lookNum and either restarts the countdown or hides it once the count
 * reaches five. A failed report restarts the countdown without counting. onPause and onResume
 * pause and resume the same countdown.
 */
package com.zalronix.jnb;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastByAnimator;
import com.zalronix.jnb.widget.CountDownView;

/**
 * 资讯: Baidu's content feed. Each finished countdown is reported to the server, until the fifth
 * article of the day.
 */
public class CpuAdActivity extends BaseActivity {

    @BindView(R.id.countdownview)
    CountDownView countDownView;
    @BindView(R.id.rl_countdownview)
    RelativeLayout rlCountdownview;

    private int lookNum;
    private int time = 20;

    private String award;   // 获取 活跃值

    @Override
    protected void initView() {
        MyLogUtils.Log_e("阅读资讯赚活跃值页面");
        findViewById(R.id.img_default_return).setOnClickListener(v -> onBackPressed());
        // getStringExtra returns null when the caller sends no lookNum, and parseInt then throws,
        // so callers must pass the count as a numeric string.
        lookNum = Integer.parseInt(getIntent().getStringExtra("lookNum"));      // 已阅读资讯数量
        award = getIntent().getStringExtra("award");    // 单次奖励

        // 百度内容联盟资讯流
        ((FrameLayout) findViewById(R.id.fl_content)).addView(new CpuAdView(mContext, "YOUR_BD_APP_ID", 1022,
                new CPUWebAdRequestParam.Builder().build()));

        // At five or more the countdown is neither shown nor started here; for example, lookNum 5
        // from the intent means nothing is reported.
        if (lookNum < 5) {
            rlCountdownview.setVisibility(View.VISIBLE);
            countDownView.setCountdownTime(time);
            countDownView.startCountDown();
            // Each finished countdown sends one report, and the countdown is restarted only from
            // the report's callbacks below.
            countDownView.setAddCountDownListener(this::updateLookNum);
        }
    }

    private void updateLookNum() {
        OkGo.<LjbResponse<Object>>get("https://api.mall.example/api/Activity/LookNewsGetScore").tag(this)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        MyLogUtils.Log_e("提交成功！");
                        // The count rises only after the server accepts the report. For example,
                        // starting at 3, two successes give 4 and then 5, and the second one hides
                        // the countdown instead of restarting it.
                        lookNum += 1;
                        ToastByAnimator.showText("恭喜你，获得了经验值和活跃值+" + award, 1, true);
                        if (lookNum < 5) {
                            countDownView.startCountDown();
                        } else {
                            rlCountdownview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        MyLogUtils.Log_e("提交失败！");
                        // A failed report restarts the countdown without raising lookNum, so the
                        // same read is tried again after another full countdown.
                        countDownView.startCountDown();
                    }
                });
    }

    /**
     * CountDownView 暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers calls made while the bound field is not set.
        if (countDownView != null) {
            countDownView.pauseCountDown();
        }
    }

    /**
     * CountDownView 恢复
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
        return R.layout.activity_cpu_ad;
    }
}
