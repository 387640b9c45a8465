/*
 * Shows one lottery entry, chosen by the "lotteryId" intent extra, and lets the user join it or
 * act on its result. initView sets up the lists and click handlers, fetches the detail from the
 * server and loads an express ad into the ad card. The fetched Lottery is kept in the lottery
 * field, and refreshDetail redraws every section from it, choosing between the join button, the
 * waiting and share panels, and the win-result panel. Joining runs as a chain: rewarded video ad,
 * confirmation dialog, balance check, pay-password popup, then apply. A successful apply reloads
 * the detail and sets joinStatusChange, so onDestroy tells the list screen to refresh.
 */
package com.zalronix.jnb.ui.mall.lottery;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.studyou.library.view.BannerLayout;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.LotteryUserAdapter;
import com.zalronix.jnb.adapter.LotteryWinnerAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AddressListBean;
import com.zalronix.jnb.entity.Lottery;
import com.zalronix.jnb.event.RefreshDailyLotteryEvent;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.address.AddressListActivity;
import com.zalronix.jnb.ui.set.SharePosterActivity;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.TimeUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.utils.WebForHtmlUtils;
import com.zalronix.jnb.view.BaseDialog;
import com.zalronix.jnb.view.LotteryApplySuccessDialog;
import com.zalronix.jnb.view.PayPasswordPop;
import com.zalronix.jnb.widget.ADUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日一抽详情
 */
public class LotteryDetailActivity extends BaseActivity {

    @BindView(R.id.img_default_return)
    ImageView mImgDefaultReturn;
    @BindView(R.id.txt_default_title)
    TextView mTxtDefaultTitle;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_support)
    RadiusTextView mTvSupport;
    @BindView(R.id.tv_join_count)
    TextView mTvJoinCount;
    @BindView(R.id.tv_more_join)
    TextView mTvMoreJoin;
    @BindView(R.id.rv_join)
    RecyclerView mRvJoin;
    @BindView(R.id.cv_ads)
    CardView mCvAds;

    @BindView(R.id.iv_join)
    ImageView mIvJoin;
    @BindView(R.id.rl_wait_open)
    RelativeLayout mRlWaitOpen;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.iv_wait_open)
    ImageView mIvWaitOpen;
    @BindView(R.id.iv_wait_open_2)
    ImageView mIvWaitOpen2;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_share_2)
    ImageView mIvShare2;

    @BindView(R.id.ll_win_result)
    RadiusLinearLayout mLlWinResult;
    @BindView(R.id.tv_win_result)
    TextView mTvWinResult;
    @BindView(R.id.btn_submit_address)
    Button mBtnSubmitAddress;
    @BindView(R.id.tv_show)
    RadiusTextView mTvShow;
    @BindView(R.id.rv_winners)
    RecyclerView mRvWinners;
    @BindView(R.id.tv_more_winners)
    TextView mTvMoreWinners;
    @BindView(R.id.tv_more_lottery)
    RadiusTextView mTvMoreLottery;
    @BindView(R.id.ll_win_result_submit)
    LinearLayout mLlWinResultSubmit;
    @BindView(R.id.tv_no_interest)
    TextView mTvNoInterest;
    @BindView(R.id.fl_ads_banner)
    FrameLayout mFlAdsBanner;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.wv_gz)
    WebView wvGz;

    /**
     * Both adapters feed horizontal lists: userAdapter gets all participants, and winnerAdapter
     * gets at most three winners (see refreshDetail).
     */
    private LotteryUserAdapter userAdapter;
    private LotteryWinnerAdapter winnerAdapter;

    /**
     * Last detail returned by the server. It stays null until the first successful load and is
     * replaced on every reload. The winners and express click handlers read it at click time.
     */
    private Lottery lottery;
    private String lotteryId;
    /**
     * Request code passed to startActivityForResult for the address picker and matched again in
     * onActivityResult.
     */
    private final int REQUEST_SELECT_ADDRESS = 1;

    private LotteryApplySuccessDialog applySuccessDialog;

    /**
     * Set only after apply succeeds. onDestroy posts RefreshDailyLotteryEvent only when it is
     * true, so the list screen reloads only if the join state may have changed.
     */
    private boolean joinStatusChange = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_detail;
    }

    /**
     * lotteryId must be read before loadDetail, which sends it as lottery_id at once. The adapters
     * are attached before the request, so refreshDetail can push data into them whenever the
     * response arrives.
     */
    @Override
    protected void initView() {
        MyLogUtils.Log_e("抽奖详情页面");
        mTxtDefaultTitle.setText("抽奖详情");

        mRvJoin.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        userAdapter = new LotteryUserAdapter();
        mRvJoin.setAdapter(userAdapter);

        mRvWinners.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        winnerAdapter = new LotteryWinnerAdapter();
        mRvWinners.setAdapter(winnerAdapter);

        lotteryId = getIntent().getStringExtra("lotteryId");

        initEvent();
        loadDetail();

        // Only onRewardView acts here, passing the ad view to loadFeedSuccess. The other callbacks
        // do nothing, so a failed ad leaves the ad frame as the layout defines it.
        ADUtils.loadExpressAdvertAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onRewardView(View view) {
                loadFeedSuccess(view);
            }

            @Override
            public void onADLoadingEnd() {
            }
        });
    }

    /**
     * Makes the ad frame visible and clears the card before adding, so the card holds at most one
     * ad view and a repeated callback replaces the old ad instead of stacking a second one.
     */
    private void loadFeedSuccess(View view) {
        if (mFlAdsBanner.getVisibility() != View.VISIBLE) {
            mFlAdsBanner.setVisibility(View.VISIBLE);
        }
        if (mCvAds.getChildCount() > 0) {
            mCvAds.removeAllViews();
        }
        mCvAds.addView(view);
    }

    private void initEvent() {
        mImgDefaultReturn.setOnClickListener(v -> onBackPressed());
        mTvMoreJoin.setOnClickListener(v -> startActivity(LotteryUserActivity.actionToActivity(mContext, lotteryId)));
        // isFastClick drops rapid repeat taps, so a burst of taps starts only one video-ad load.
        mIvJoin.setOnClickListener(v -> {
            if (CommonUtil.isFastClick()) {
                return;
            }
            requestVideoAd();
        });
        // These two buttons swap between the share panel and the waiting panel, so only one of
        // them is visible at a time.
        mIvShare2.setOnClickListener(view -> {
            mRlShare.setVisibility(View.VISIBLE);
            mRlWaitOpen.setVisibility(View.GONE);
        });
        mIvWaitOpen2.setOnClickListener(view -> {
            mRlShare.setVisibility(View.GONE);
            mRlWaitOpen.setVisibility(View.VISIBLE);
        });
        mIvShare.setOnClickListener(v -> startActivity(SharePosterActivity.class, null));
        // The button's current label picks the action. "填写收货地址" opens the address list in
        // selection mode (type 1) and expects a result. "查看物流信息" opens the express screen with
        // lottery.express. Any other label does nothing. refreshDetail and accept set the label.
        mBtnSubmitAddress.setOnClickListener(v -> {
            String s = mBtnSubmitAddress.getText().toString();
            if ("填写收货地址".equals(s)) {
                Intent intent = new Intent(mContext, AddressListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
            } else if ("查看物流信息".equals(s)) {
                startActivity(LotteryExpressActivity.actionToActivity(mContext, lottery.express));
            }
        });
        mTvShow.setOnClickListener(v -> startActivity(SharePosterActivity.class, null));
        // finish() closes this screen, so the lottery list replaces it rather than being stacked
        // on top of it.
        mTvMoreLottery.setOnClickListener(v -> {
            startActivity(new Intent(mContext, DailyLotteryActivity.class));
            finish();
        });
        mTvMoreWinners.setOnClickListener(v -> startActivity(
                LotteryWinnerActivity.actionToActivity(mContext, lottery.winners)));
        // Hides the whole ad frame. Only a later loadFeedSuccess makes it visible again.
        mTvNoInterest.setOnClickListener(view -> mFlAdsBanner.setVisibility(View.GONE));
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // The request is tagged with the activity so it can be cancelled by tag. On success it
        // returns early if the activity is finishing, then stores the data and redraws. On error
        // it shows the exception message and calls refreshDetail, which redraws the previous
        // lottery or does nothing if none has loaded yet.
        OkGo.<LjbResponse<Lottery>>get("https://api.shop-backend.example/api/Lottery/detail")
                .tag(this)
                .params("lottery_id", lotteryId)
                .execute(new JsonCallback<LjbResponse<Lottery>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Lottery>> response) {
                        if (isFinishing()) return;

                        lottery = response.body().getData();
                        refreshDetail();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Lottery>> response) {
                        super.onError(response);
                        ToastUtils.showShort(response.getException().getMessage());
                        refreshDetail();
                    }
                });
    }

    /**
     * 申请参加抽奖
     */
    public void requestVideoAd() {
        // The progress dialog is dismissed on success, on error and at loading end, so it closes
        // whichever of these the ad callback reports. Only success continues to reward().
        showProgressDialog("广告加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onSuccess() {
                dissmissProgressDialog();
                reward();
            }

            @Override
            public void onError(String msg) {
                dissmissProgressDialog();
            }

            @Override
            public void onRewardView(View view) {

            }

            @Override
            public void onADLoadingEnd() {
                dissmissProgressDialog();
            }
        });
    }

    /**
     * The password comes from the pay-password popup. On success it reloads the detail, which
     * switches the screen to the waiting panel once the server reports is_join 1, and it sets
     * joinStatusChange. On failure it only shows a toast and does not reload.
     */
    private void apply(String password) {
        OkGo.<LjbResponse<Object>>post("https://api.shop-backend.example/api/Lottery/apply")
                .tag(this)
                .params("lottery_id", lotteryId)
                .params("password", password)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) return;

                        loadDetail();
                        joinStatusChange = true;
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }

    /**
     * Sends the chosen address for a won lottery. On success it sets is_accept and the button
     * label locally first, so the button turns into the logistics action at once. loadDetail then
     * fetches the full record, including express.
     */
    private void accept(int addressId) {
        OkGo.<LjbResponse<Object>>post("https://api.shop-backend.example/api/Lottery/accept")
                .tag(this)
                .params("lottery_id", lotteryId)
                .params("address_id", addressId)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) return;

                        lottery.is_accept = 1;
                        mBtnSubmitAddress.setText("查看物流信息");
                        loadDetail();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }

    /**
     * Does nothing while lottery is null. Banner URLs are collected from lottery.images in the
     * order the server sent them.
     */
    private void refreshDetail() {
        if (lottery != null) {
            List<String> list = new ArrayList<>();
            for (Lottery.Image image : lottery.images) {
                list.add(image.image_url);
            }
            mBanner.setFilletViewUrls(list, null);
            mTvTitle.setText(lottery.title);

            // open_type "1" shows open_time formatted as month, day, hour and minute with an
            // auto-draw suffix. open_type "2" shows a head-count rule, for example open_num 100
            // gives "满100人开奖". Any other value clears the text.
            if ("1".equals(lottery.open_type)) {
                mTvTime.setText(TimeUtils.timeStamp2Date(lottery.open_time, "MM月dd日 HH:mm") + "自动开奖");
            } else if ("2".equals(lottery.open_type)) {
                mTvTime.setText("满" + lottery.open_num + "人开奖");
            } else {
                mTvTime.setText("");
            }
            mTvSupport.setText(lottery.remark);
            mTvJoinCount.setText("已有 " + lottery.join_sum + " 人参与，");

            // notice is rendered as HTML in wvGz, and content in wv.
            WebForHtmlUtils.setHtml(wvGz, lottery.notice);

            WebForHtmlUtils.setHtml(wv, lottery.content);
            userAdapter.setNewData(lottery.users);
            // status "2" shows the result panel and hides the join button and both side panels.
            // Any other status hides the result panel and shows the waiting panel if is_join is 1,
            // or the join button if it is not.
            if ("2".equals(lottery.status)) {
                mLlWinResult.setVisibility(View.VISIBLE);

                // Only the first three winners go to the inline list. For example, five winners
                // become subList(0, 3), which holds indices 0 to 2. The full list is opened
                // through mTvMoreWinners.
                if (lottery.winners != null && lottery.winners.size() > 3) {
                    winnerAdapter.setNewData(lottery.winners.subList(0, 3));
                } else {
                    winnerAdapter.setNewData(lottery.winners);
                }
                // is_win 1 reveals the address/logistics section, and is_accept then picks the
                // button label that the address button's click handler branches on.
                if (1 == lottery.is_win) {
                    mLlWinResultSubmit.setVisibility(View.VISIBLE);
                    mTvWinResult.setText("恭喜，你已中奖");
                    if (1 == lottery.is_accept) {
                        mBtnSubmitAddress.setText("查看物流信息");
                    } else {
                        mBtnSubmitAddress.setText("填写收货地址");
                    }
                } else {
                    mLlWinResultSubmit.setVisibility(View.GONE);
                    mTvWinResult.setText("很遗憾！这次没中奖");
                }

                mIvJoin.setVisibility(View.GONE);
                mRlWaitOpen.setVisibility(View.GONE);
                mRlShare.setVisibility(View.GONE);
            } else {
                mLlWinResult.setVisibility(View.GONE);

                if (1 == lottery.is_join) {
                    mRlWaitOpen.setVisibility(View.VISIBLE);
                    mRlShare.setVisibility(View.GONE);
                    mIvJoin.setVisibility(View.GONE);
                } else {
                    mRlWaitOpen.setVisibility(View.GONE);
                    mRlShare.setVisibility(View.GONE);
                    mIvJoin.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the confirmation dialog after the ad reward. Confirming checks the stored "diamond"
     * string, default "0", against 0.1. For example, "0.05" stops with a toast, while "2" opens
     * the pay-password popup anchored at the bottom of the join button. The code the popup returns
     * is passed to apply.
     */
    private void reward() {
        dissmissProgressDialog();
        BaseDialog dialog = BaseDialog.showDialog(mContext, R.layout.dialog_registration_lottery);
        dialog.getView(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.getView(R.id.btn_sure).setOnClickListener(v -> {
            dialog.dismiss();
            //判断是否积分余额是否足够
            if (Double.parseDouble(SharePreUtil.getStringData(mContext, "diamond", "0")) < Double.parseDouble("0.1")) {
                ToastUtils.showShort("你的积分不足");
                return;
            }
            //输入支付密码
            PayPasswordPop pop = new PayPasswordPop((BaseActivity) mContext);
            pop.showAtLocation(mIvJoin, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            pop.setiListener(code -> apply(code));
        });
    }

    /**
     * Creates the dialog lazily and reuses one instance. onDestroy dismisses it and clears the
     * reference.
     */
    private void showApplySuccessDialog() {
        if (applySuccessDialog == null) {
            applySuccessDialog = new LotteryApplySuccessDialog(mContext);
        }
        applySuccessDialog.show();
    }

    /**
     * The event is posted after super.onDestroy, and only when joinStatusChange was set by a
     * successful apply.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (applySuccessDialog != null) {
            applySuccessDialog.dismiss();
            applySuccessDialog = null;
        }
        if (joinStatusChange) {
            EventBus.getDefault().post(new RefreshDailyLotteryEvent());
        }
    }

    /**
     * Builds the intent this screen reads in initView. The extra key "lotteryId" must match the
     * key read there.
     */
    public static Intent actionToActivity(Context context, String lotteryId) {
        Intent intent = new Intent(context, LotteryDetailActivity.class);
        intent.putExtra("lotteryId", lotteryId);
        return intent;
    }

    /**
     * Acts only on RESULT_OK for REQUEST_SELECT_ADDRESS. The picker must return an AddressListBean
     * under "address" whose address_id is a numeric string, because it is parsed with
     * Integer.parseInt before going to accept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_ADDRESS) {
            accept(Integer.parseInt(((AddressListBean) data.getSerializableExtra("address")).getAddress_id()));
        }
    }

}
