/*
 * Shows the user's experience and activity totals and three daily tasks (the video, audio and news
 * entries of an ExpConfigBean), and starts each task. initView shows a progress dialog and asks
 * the presenter for data. The indexExp callback stores the bean, copies its finish counts into
 * lookNum, receiveNum and seeNum, and repaints every row; onRestart, onSignExp and
 * onFinishStimulateAds call the presenter again to repaint. A reward view goes from onClick to
 * either YmConfigUtils or requestVideoAd, then to finishTask, which bumps receiveNum and reports
 * the view. onResume separately fetches booksNum, which picks between those two ad paths.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.CpuAdActivity;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.ActiveLogBean;
import com.zalronix.jnb.entity.BoxAwardBean;
import com.zalronix.jnb.entity.ExpConfigBean;
import com.zalronix.jnb.entity.ExpLogBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.mall.VideoListActivity;
import com.zalronix.jnb.ui.set.SharePosterActivity;
import com.zalronix.jnb.ui.we.presenter.SignPresenter;
import com.zalronix.jnb.ui.we.view.SignView;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.utils.YmConfigUtils;
import com.zalronix.jnb.view.BaseResultDialog;
import com.zalronix.jnb.widget.ADUtils;

import java.util.List;

/**
 * 我的经验值/签到
 */

public class SignActivity extends BaseActivity implements SignView.View {

    @BindView(R.id.txt_default_title)
    TextView mTxtDefaultTitle;
    @BindView(R.id.tv_today_exp)
    TextView mTvTodayExp;
    @BindView(R.id.tv_exp)
    TextView mTvExp;
    @BindView(R.id.tv_active_value)
    TextView mTvActiveValue;
    @BindView(R.id.tv_ads_videos_count)
    TextView mTvAdsVideosCount;
    @BindView(R.id.tv_ads_videos_info)
    TextView mTvAdsVideosInfo;
    @BindView(R.id.tv_ads_videos_list_info)
    TextView mTvAdsVideosListInfo;
    @BindView(R.id.tv_ads_video_list_count)
    TextView mTvAdsVideosListCount;
    @BindView(R.id.tv_ads_new_list_count)
    TextView mTvAdsNewListCount;
    @BindView(R.id.tv_ads_new_list_info)
    TextView tvAdsNewListInfo;
    @BindView(R.id.tv_earn_ads_video)
    TextView tvEarnAdsVideo;
    @BindView(R.id.tv_challenge_award)
    TextView tvChallengeAward;
    @BindView(R.id.tv_video_list)
    TextView tvVideoList;
    @BindView(R.id.tv_entertainment)
    TextView tvEntertainment;
    /**
     * Created in initView; onRestart relies on it already existing when it asks for a reload.
     */
    private SignPresenter presenter;
    /**
     * Finished counts for the audio list, the reward video and the news list, copied from the bean
     * in indexExp. Only receiveNum also changes locally, in finishTask, and the next indexExp
     * overwrites it with the server value.
     */
    private int lookNum, receiveNum, seeNum;
    //已阅读 本数
    private int booksNum = 0;
    /**
     * Null until the first indexExp callback; click cases that read it return early while it is
     * null.
     */
    private ExpConfigBean indexExpBean;
    /**
     * Replaced by a new dialog for each reward view that the server accepts.
     */
    private BaseResultDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的经验值页面");
        // Both indexExp and onErrorData dismiss this dialog.
        showProgressDialog();
        mTxtDefaultTitle.setText("我的经验值");
        presenter = new SignPresenter(this);
        presenter.indexExp();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.img_default_return, R.id.tv_py, R.id.ll_record,
            R.id.tv_earn_ads_video, R.id.tv_sign_up, R.id.tv_shop,
            R.id.ll_active, R.id.tv_video_list, R.id.tv_entertainment
    })
    public void onClick(View view) {
        // All branches except the return button ignore the click when CommonUtil.isFastClick
        // reports a rapid repeat, on top of the binding's own debouncing.
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_active:
                if (!CommonUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Passes the displayed active value, as formatted by indexExp, under the key
                    // "exp", so the record screen receives text rather than a number.
                    bundle.putString("exp", mTvActiveValue.getText().toString().trim());
                    startActivity(ActiveRecordActivity.class, bundle);
                }
                break;
            case R.id.tv_py:
                if (!CommonUtil.isFastClick())
                    startActivity(SharePosterActivity.class, null);
                break;
            case R.id.ll_record:
                if (!CommonUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("exp", mTvExp.getText().toString().trim());
                    startActivity(ExperienceRecordActivity.class, bundle);
                }
                break;
            case R.id.tv_earn_ads_video:
                //跳转广告视频
                if (CommonUtil.isFastClick() || indexExpBean == null) {
                    return;
                }
                // The label, not clickability, gates this task. indexExp leaves the button
                // clickable when receiveNum equals android_num (for example 5 of 5), but then the
                // label is "已完成" and the click does nothing.
                if (tvEarnAdsVideo.getText().equals("去观看")) {
                    // While booksNum is below 2, the YmConfigUtils ad is tried first. If it fails,
                    // requestVideoAd is used instead; if it succeeds, the box award is claimed and
                    // the view is counted. booksNum stays 0 until getExp answers, so an early
                    // click takes this path.
                    if (booksNum < 2) {
                        YmConfigUtils.OpenYmConfig(mContext, new YmConfigUtils.CallBack() {
                            @Override
                            public void onError(String msg) {
                                dissmissProgressDialog();
                                requestVideoAd();
                            }

                            @Override
                            public void onSuccess() {
                                dissmissProgressDialog();
                                doOpenBoxYmConfig();
                                finishTask();
                            }

                            @Override
                            public void onADLoadingEnd() {
                                dissmissProgressDialog();
                            }

                            @Override
                            public void onRewardView(View v) {
                                dissmissProgressDialog();
                            }
                        });
                    } else {
                        requestVideoAd();
                    }
                }
                break;
            case R.id.tv_sign_up:
                //跳转计步挑战
                if (CommonUtil.isFastClick()) {
                    return;
                }
                startActivity(StepChallengeActivity.class, null);
                break;
            case R.id.tv_shop:
                //去逛逛
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // The event is posted before the home screen starts, so subscribers that are
                // already listening receive it.
                RxBus.getDefault().post(new MessageEvent<>(1004));
                startActivity(HomeActivity.class, null);
                break;
            case R.id.tv_video_list:
                //查看
                if (CommonUtil.isFastClick() || indexExpBean == null) {
                    return;
                }
                // The video-list screen receives the finished audio count and the audio award as
                // strings.
                Bundle bundle = new Bundle();
                //已完成本数
                bundle.putString("lookNum", lookNum + "");
                //经验值和活跃值数量
                bundle.putString("award", indexExpBean.getAudio().getAward() + "");
                startActivity(VideoListActivity.class, bundle);
                break;
            case R.id.tv_entertainment:
                //查看
                if (CommonUtil.isFastClick() || indexExpBean == null) {
                    return;
                }
                // The news screen gets the same hand-off, using seeNum and the news award.
                Bundle bundle1 = new Bundle();
                //已完成本数
                bundle1.putString("lookNum", seeNum + "");
                //经验值和活跃值数量
                bundle1.putString("award", indexExpBean.getNews().getAward() + "");
                startActivity(CpuAdActivity.class, bundle1);
                break;
        }
    }

    /**
     * 激励视频
     */
    public void requestVideoAd() {
        // Every callback except onRewardView dismisses the loading dialog; only onSuccess counts
        // the view through finishTask.
        showProgressDialog("视频加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onError(String msg) {
                dissmissProgressDialog();
            }

            @Override
            public void onSuccess() {
                dissmissProgressDialog();
                finishTask();
            }

            @Override
            public void onADLoadingEnd() {
                dissmissProgressDialog();
            }

            @Override
            public void onRewardView(View v) {

            }
        });
    }

    /**
     * Runs after each completed reward view. Example with android_num 3 and receiveNum 2:
     * receiveNum becomes 3, the count reads "3/3", the button turns grey as "已完成", and because the
     * counts are equal finishStimulateAds is called once. A further call would make 4, still show
     * "3/3" and skip the report. It reads indexExpBean without a null check, relying on the guard
     * in onClick.
     */
    private void finishTask() {
        //看完上报后台
        receiveNum++;
        if (receiveNum >= indexExpBean.getVideo().getAndroid_num()) {
            mTvAdsVideosCount.setText(indexExpBean.getVideo().getAndroid_num() + "/" + indexExpBean.getVideo().getAndroid_num());
            tvEarnAdsVideo.setClickable(false);
            tvEarnAdsVideo.setTextColor(Color.parseColor("#999999"));
            tvEarnAdsVideo.setBackgroundResource(R.drawable.solid_d3d3d3_50_bg);
            tvEarnAdsVideo.setText("已完成");
        } else {
            mTvAdsVideosCount.setText(receiveNum + "/" + indexExpBean.getVideo().getAndroid_num());
            tvEarnAdsVideo.setClickable(true);
            tvEarnAdsVideo.setTextColor(Color.parseColor("#ffffff"));
            tvEarnAdsVideo.setBackgroundResource(R.drawable.order_submit_btn);
            tvEarnAdsVideo.setText("去观看");

        }
        if (receiveNum == indexExpBean.getVideo().getAndroid_num()) {
            presenter.finishStimulateAds();
        }

        // The per-view report is tagged with this, which ties the request to the activity in OkGo.
        // The reward dialog, built anew for every watched ad, shows only once the report succeeds;
        // a failure shows its message.
        OkGo.<LjbResponse<Object>>get("https://api.mall.example/api/Activity/makeMoney")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        MyLogUtils.Log_e("成功");
                        // The reply may arrive after the screen has begun finishing, and then no
                        // dialog is shown.
                        if (isFinishing()) {
                            return;
                        }
                        dialog = new BaseResultDialog(SignActivity.this, R.style.SubmitDialog, R.mipmap.cart_yes, "看视频奖励", "#2285F5", "经验值和活跃值+" + indexExpBean.getVideo().getAward());
                        dialog.show();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        MyLogUtils.Log_e("失败");
                        // The exception message passes through StringUtils.isContainChinese before
                        // it is shown.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * 异常提示
     *
     * @param error
     */
    @Override
    public void onErrorData(String error) {
        // mContext is cast to Activity here, so it must be an Activity.
        if (((Activity) mContext).isFinishing())
            return;
        dissmissProgressDialog();
        ToastUtils.showShort(error);

    }

    /**
     * 经验值和活跃值
     */
    @Override
    public void indexExp(ExpConfigBean indexExpBean) {
        // Late replies that arrive after finishing are dropped before any view is touched.
        if (isFinishing())
            return;
        MyLogUtils.Log_e("经验值动态：" + new Gson().toJson(indexExpBean));
        dissmissProgressDialog();
        this.indexExpBean = indexExpBean;
        // The total is also persisted in shared preferences under the key "exp".
        SharePreUtil.saveStringData(mContext, "exp", indexExpBean.getExp());
        mTvTodayExp.setText(indexExpBean.getToday_exp());
        mTvExp.setText(indexExpBean.getExp());
        mTvActiveValue.setText(StringUtils.getTwoDecimal(indexExpBean.getActive()));
        // These server counts replace any local increments that finishTask made since the last
        // load.
        lookNum = indexExpBean.getAudio().getFinish_num();
        seeNum = indexExpBean.getNews().getFinish_num();
        receiveNum = indexExpBean.getVideo().getFinish_num();
        //设置已完成状态
        if (indexExpBean.getVideo().getAndroid_num() == indexExpBean.getVideo().getFinish_num()) {
            tvEarnAdsVideo.setTextColor(Color.parseColor("#999999"));
            tvEarnAdsVideo.setBackgroundResource(R.drawable.solid_d3d3d3_50_bg);
            tvEarnAdsVideo.setText("已完成");
        } else {
            tvEarnAdsVideo.setTextColor(Color.parseColor("#ffffff"));
            tvEarnAdsVideo.setBackgroundResource(R.drawable.order_submit_btn);
            tvEarnAdsVideo.setText("去观看");
        }
        tvChallengeAward.setText("+" + indexExpBean.getChallenge().getAward());
        mTvAdsVideosListCount.setText(lookNum + "/" + indexExpBean.getAudio().getAndroid_num());
        // All three rows follow one rule: equal quota and finished counts give a grey "已完成"; any
        // other pair, including finished above quota, gives "去观看".
        if (indexExpBean.getAudio().getAndroid_num() == indexExpBean.getAudio().getFinish_num()) {
            tvVideoList.setTextColor(Color.parseColor("#999999"));
            tvVideoList.setBackgroundResource(R.drawable.solid_d3d3d3_50_bg);
            tvVideoList.setText("已完成");
        } else {
            tvVideoList.setTextColor(Color.parseColor("#ffffff"));
            tvVideoList.setBackgroundResource(R.drawable.order_submit_btn);
            tvVideoList.setText("去观看");
        }
        if (indexExpBean.getNews().getAndroid_num() == indexExpBean.getNews().getFinish_num()) {
            tvEntertainment.setTextColor(Color.parseColor("#999999"));
            tvEntertainment.setBackgroundResource(R.drawable.solid_d3d3d3_50_bg);
            tvEntertainment.setText("已完成");
        } else {
            tvEntertainment.setTextColor(Color.parseColor("#ffffff"));
            tvEntertainment.setBackgroundResource(R.drawable.order_submit_btn);
            tvEntertainment.setText("去观看");
        }
        mTvAdsNewListCount.setText(seeNum + "/" + indexExpBean.getNews().getAndroid_num());
        //激励视频显示
        if (receiveNum > (indexExpBean.getVideo().getAndroid_num())) {
            // Only a finished count above the quota disables the video button, and the count is
            // then capped, so 6 of 5 shows "5/5". At exactly the quota the button stays clickable
            // and the label check in onClick blocks it.
            mTvAdsVideosCount.setText(indexExpBean.getVideo().getAndroid_num() + "/" + indexExpBean.getVideo().getAndroid_num());
            tvEarnAdsVideo.setClickable(false);
        } else {
            mTvAdsVideosCount.setText(receiveNum + "/" + indexExpBean.getVideo().getAndroid_num());
            tvEarnAdsVideo.setClickable(true);
        }
        // Html.fromHtml renders the font tags, so the award amounts show in colour.
        mTvAdsVideosInfo.setText(Html.fromHtml("每个视频经验值和活跃值 " + "<font color='#ff0000'>+" + indexExpBean.getVideo().getAward()
                + "</font> "));
        mTvAdsVideosListInfo.setText(Html.fromHtml("完成 " + "<font color='#ff5d58'>" + "1</font> 次经验值和活跃值 " + "<font color='#ff5d58'>" + "+" + indexExpBean.getAudio().getAward() + "</font> "));
        tvAdsNewListInfo.setText(Html.fromHtml("完成 " + "<font color='#ff5d58'>" + "1</font> 次经验值和活跃值 " + "<font color='#ff5d58'>" + "+" + indexExpBean.getNews().getAward() + "</font> "));

    }

    /**
     * 签到经验值和活跃值
     */
    @Override
    public void onSignExp() {
        if (isFinishing())
            return;
        // After a successful sign-in the whole screen is reloaded to show the new totals.
        showProgressSuccess("今天签到成功");
        presenter.indexExp();
    }

    /**
     * 激励视频上报后台
     */
    @Override
    public void onFinishStimulateAds() {
        if (((Activity) mContext).isFinishing())
            return;
        // Reached after finishTask reports a full video quota; reloading repaints the counts from
        // the server.
        showProgressSuccess("今天已完成看视频,成功赚到收益");
        presenter.indexExp();
    }

    /**
     * 活跃值记录
     *
     * @param logBeans
     */
    @Override
    public void getActiveLog(List<ActiveLogBean> logBeans) {

    }

    /**
     * 经验值记录
     *
     * @param expLogBeans
     */
    @Override
    public void getExpLog(List<ExpLogBean> expLogBeans) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads the data; onResume runs after this and refreshes
        // booksNum too.
        presenter.indexExp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so booksNum is requested each time the screen
        // is shown.
        getExp();

    }

    /**
     * Only books_num is taken from this config; the rest of the bean is not used.
     * REQUEST_FAILED_READ_CACHE tries the network first and falls back to a never-expiring cached
     * copy. On error booksNum keeps its last value.
     */
    private void getExp() {
        //阅读经验值
        OkGo.<LjbResponse<ExpConfigBean>>get("https://api.mall.example/api/Exp/config")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<ExpConfigBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<ExpConfigBean>> response) {
                        booksNum = response.body().getData().getBooks_num();
                    }

                    @Override
                    public void onError(Response<LjbResponse<ExpConfigBean>> response) {
                        super.onError(response);
                        MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * 开宝箱
     */
    private void doOpenBoxYmConfig() {

        // Only failures are acted on, with a toast; a successful reply is ignored.
        OkGo.<LjbResponse<BoxAwardBean>>get("https://api.mall.example/api/Activity/booksAward")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<BoxAwardBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BoxAwardBean>> response) {
                    }

                    @Override
                    public void onError(Response<LjbResponse<BoxAwardBean>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}
