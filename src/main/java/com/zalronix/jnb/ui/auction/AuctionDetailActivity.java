/*
 * Shows one auction fetched by its id and lets the user sign up or bid. initView reads the id,
 * builds the two tab fragments and calls loadDetail. Each successful answer replaces auction, and
 * refreshDetail then redraws the page and sets the button from the status and sign-up state. The
 * button leads to apply, through the password popup, or to bid; each success calls loadDetail
 * again, and a bid also refreshes the record tab. auction is shared state read by refreshDetail,
 * isApplied, onClick and bid.
 */
package com.zalronix.jnb.ui.auction;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.Auction;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.auction.fragment.AuctionBidRecordFragment;
import com.zalronix.jnb.ui.auction.fragment.AuctionRuleFragment;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.TimeUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.utils.WebForHtmlUtils;
import com.zalronix.jnb.view.PayPasswordPop;

import java.util.ArrayList;

/**
 * 竞拍详情. Status 0 not started, 1 running, 2 ended (as in AuctionAdapter). While running, a user
 * who has not signed up (user_status "0") first pays the earnest money with the trade
 * password (Auction/apply); after that the button places a bid (Auction/bid) above the current
 * price. Tabs: bid records and the rules (the auction's notice).
 */
public class AuctionDetailActivity extends BaseActivity {

    /**
     * Bound by ButterKnife from the given ids and null until ButterKnife binding has run for this
     * activity, which initView relies on.
     */
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_bidder)
    TextView tvBidder;
    @BindView(R.id.tv_bid_count)
    TextView tvBidCount;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_bid)
    TextView tvBid;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Read once from the "auctionId" extra and sent with every request; it is null when the extra
     * is missing.
     */
    private String auctionId;
    /**
     * Null until the first detail response; the bid button does nothing before that.
     */
    private Auction auction;
    /**
     * Kept so that bid can refresh the record list and refreshDetail can pass the notice to the
     * rule tab.
     */
    private AuctionBidRecordFragment bidRecordFragment;
    private AuctionRuleFragment ruleFragment;
    /**
     * Tab titles in the same order as fragments: records first, then rules.
     */
    private String[] listTitle = new String[]{"出价记录", "竞拍规则"};
    /**
     * Filled only in initView, and its order has to match listTitle for setViewPager.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auction_detail;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("竞拍详情页面");
        txtDefaultTitle.setText("竞拍详情");
        auctionId = getIntent().getStringExtra("auctionId");

        // The record fragment gets the id when it is created, before any detail has loaded.
        bidRecordFragment = AuctionBidRecordFragment.getInstance(auctionId);
        ruleFragment = AuctionRuleFragment.getInstance();
        fragments.add(bidRecordFragment);
        fragments.add(ruleFragment);
        tabLayout.setViewPager(viewPager, listTitle, this, fragments);

        loadDetail();
    }

    /**
     * Called from initView and after each successful sign-up or bid, so the page shows the state
     * after the change.
     */
    private void loadDetail() {
        OkGo.<LjbResponse<Auction>>get("https://api.mall.example/api/Auction/getDetail")
                .tag(this)
                .params("auction_id", auctionId)
                .execute(new JsonCallback<LjbResponse<Auction>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Auction>> response) {
                        if (isFinishing()) return;
                        auction = response.body().getData();
                        // refreshDetail reads auction at once, so it runs only after the field has
                        // been set.
                        refreshDetail();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Auction>> response) {
                        super.onError(response);
                        // On failure auction keeps its last value; if none has loaded yet, the bid
                        // button stays inert because onClick checks for null.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    private void refreshDetail() {
        ImageUtil.loadErrorImageView(mContext, auction.thumb, ivImg);
        tvTitle.setText(auction.title);
        tvInfo.setText(auction.subtitle);
        tvDiamond.setText("当前价：" + auction.price);
        // An empty nickname shows as "-".
        tvBidder.setText("出价人：" + (TextUtils.isEmpty(auction.nickname) ? "-" : auction.nickname));
        tvBidCount.setText(auction.bid_num + "人出价");
        tvReadCount.setText(auction.hits + "次围观");
        // Without an end time, the view keeps its earlier or layout text.
        if (!TextUtils.isEmpty(auction.end_time)) {
            tvEndTime.setText("结束时间：" + TimeUtils.timeStamp2Date(auction.end_time, "yyyy-MM-dd HH:mm"));
        }
        WebForHtmlUtils.setHtml(wv, auction.content);
        // The rule tab's WebView exists once the pager has created the page.
        if (ruleFragment.getView() != null) {
            ruleFragment.updateRule(auction.notice);
        }
        // Any status other than 0 or 1 is handled as ended.
        switch (auction.status) {
            case 0:
                tvStatus.setText("即将开始");
                tvBid.setText("即将开始");
                tvBid.setEnabled(false);
                etPrice.setVisibility(View.GONE);
                break;
            case 1:
                tvStatus.setText("正在进行");
                tvBid.setEnabled(true);
                // While the auction runs, only a signed-up user sees the price field; others see
                // the sign-up label with the earnest money.
                if (isApplied()) {
                    etPrice.setVisibility(View.VISIBLE);
                    tvBid.setText("出价");
                } else {
                    etPrice.setVisibility(View.GONE);
                    tvBid.setText("报名（保证金" + auction.earnest_money + "）");
                }
                break;
            default:
                tvStatus.setText("已结束");
                tvBid.setText("已结束");
                tvBid.setEnabled(false);
                etPrice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * user_status "0" (or none) means not signed up; "1" signed up and "2" signed up and leading.
     */
    private boolean isApplied() {
        // For example, null or "" gives false, "0" gives false, and "1" or "2" gives true; any
        // other non-empty value also counts as signed up.
        return !TextUtils.isEmpty(auction.user_status) && !"0".equals(auction.user_status);
    }

    @OnClick({R.id.img_default_return, R.id.tv_bid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_bid:
                // Ignores taps before the first detail has loaded, outside the running state, and
                // quick repeated taps.
                if (auction == null || auction.status != 1 || CommonUtil.isFastClick()) {
                    return;
                }
                if (isApplied()) {
                    bid();
                } else if (StringUtils.isPassword(this)) {
                    PayPasswordPop pop = new PayPasswordPop(this);
                    pop.showAtLocation(tvBid, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The code entered in the popup becomes the password that apply sends.
                    pop.setiListener(code -> apply(code));
                }
                break;
        }
    }

    private void apply(String password) {
        showProgressDialog();
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Auction/apply")
                .tag(this)
                .params("auction_id", auctionId)
                .params("password", password)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        ToastUtils.showShort("报名成功");
                        // Reloading picks up the new user_status, and once that is non-zero the
                        // button switches to bidding.
                        loadDetail();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    private void bid() {
        String price = etPrice.getText().toString().trim();
        // An empty price stops here, before any parsing.
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort("请输入出价");
            return;
        }
        // The bid must be strictly above the current price: at a price of 100, a bid of 100 is
        // refused and 101 is posted.
        if (Integer.parseInt(price) <= auction.price) {
            ToastUtils.showShort("出价需高于当前价");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        showProgressDialog();
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Auction/bid")
                .tag(this)
                .params("auction_id", auctionId)
                .params("price", price)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        ToastUtils.showShort("出价成功");
                        // Clears the field so the next bid starts empty; the reload then shows the
                        // new current price.
                        etPrice.setText(null);
                        loadDetail();
                        // The record tab reloads separately, since loadDetail only redraws this
                        // page.
                        bidRecordFragment.refresh();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * Build launch intents here so the extra key matches the one initView reads.
     */
    public static Intent actionToActivity(Context context, String auctionId) {
        Intent intent = new Intent(context, AuctionDetailActivity.class);
        intent.putExtra("auctionId", auctionId);
        return intent;
    }
}
