/*
 * Shows one exchangeable goods item: it reads the goods id from the intent, fetches the detail
 * once, then fills price, text, images, HTML content and an optional video. The loaded detail is
 * shared state: until it arrives the share and exchange buttons do nothing, and refreshDetail only
 * draws when it is set. A segmented control toggles between video and image banner when a video
 * exists. Video playback is released on pause and on switching to images, and an ad view, when
 * delivered, is placed in its own card.
 */
package com.zalronix.jnb.ui.freepurchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import cn.studyou.library.view.BannerLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.FreePurchaseGoodsDetail;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.ShareGoodsActivity;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.WebForHtmlUtils;
import com.zalronix.jnb.view.FreePurchaseQuantityPop;
import com.zalronix.jnb.widget.ADUtils;
import com.zalronix.jnb.widget.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

public class FreePurchaseDetailsActivity extends BaseActivity {


    /**
     * These fields are filled by the generated binding class and are null before it runs.
     */
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.iv_diamond)
    ImageView mIvDiamond;
    @BindView(R.id.iv_experience)
    ImageView mIvExperience;
    @BindView(R.id.tv_diamond)
    TextView mTvDiamond;
    @BindView(R.id.tv_sales_sum)
    TextView mTvSalesSum;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_supplier)
    TextView mTvSupplier;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_exchange)
    TextView mTvExchange;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    @BindView(R.id.ll_banner)
    LinearLayout mLlBanner;
    @BindView(R.id.jz_video)
    MyJzvdStd mJzVideo;
    @BindView(R.id.segment_tab_layout)
    SegmentTabLayout mSegment;
    @BindView(R.id.fl_ads_banner)
    FrameLayout mFlAdsBanner;
    @BindView(R.id.cv_ads)
    CardView mCvAds;
    /**
     * Index 0 is video and 1 is images, matching the cases in the tab listener.
     */
    private String[] mTitles = {"视频", "图片"};
    private String goodsId;
    /**
     * Null until a successful load; the share and exchange clicks test it before use.
     */
    private FreePurchaseGoodsDetail detail;
    /**
     * Built on first exchange click and reused for later clicks; dismissed in onDestroy.
     */
    private FreePurchaseQuantityPop freePurchaseQuantityPop;

    /**
     * The "goodsId" extra set here is the key initView reads back.
     */
    public static Intent actionToActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, FreePurchaseDetailsActivity.class);
        intent.putExtra("goodsId", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("0元购买-详情");
        return R.layout.activity_free_purchase_goods_details;
    }


    @Override
    protected void initView() {


        // Makes banner and video the same square, 92% of screen width; e.g. 1080 px gives 993.6,
        // cast down to 993, so switching between them keeps the layout in place.
        ViewGroup.LayoutParams layoutParams = mLlBanner.getLayoutParams();
        layoutParams.width = (int) (widthPixels * 0.92);
        layoutParams.height = (int) (widthPixels * 0.92);

        ViewGroup.LayoutParams videoParams = mLlVideo.getLayoutParams();
        videoParams.width = (int) (widthPixels * 0.92);
        videoParams.height = (int) (widthPixels * 0.92);


        // Read before loadDetail, which sends it as goods_id.
        goodsId = getIntent().getStringExtra("goodsId");

        initEvent();
        loadDetail();

        // Only onRewardView acts, handing the delivered ad view to loadFeedSuccess.
        ADUtils.loadExpressAdvertAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onRewardView(View view) {
                loadFeedSuccess(view);
            }

            @Override
            public void onADLoadingEnd() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String string) {

            }
        });

    }

    private void initEvent() {
        mIvBack.setOnClickListener(v -> finish());
        mIvShare.setOnClickListener(v -> {
            if (detail != null) {
                startActivity(ShareGoodsActivity.actionToActivity(mContext, detail));
            }
        });
        mTvExchange.setOnClickListener(v -> {
            if (detail != null) {
                // Created with the detail present at the first click; detail is loaded only once,
                // so reuse shows the same goods.
                if (freePurchaseQuantityPop == null) {
                    freePurchaseQuantityPop = new FreePurchaseQuantityPop(FreePurchaseDetailsActivity.this, detail);
                }
                // Shown at the bottom centre of the window with no offset; the exchange view
                // supplies the window to attach to.
                freePurchaseQuantityPop.showAtLocation((View) findViewById(R.id.tv_exchange), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

    }

    private void loadDetail() {
        OkGo.<LjbResponse<FreePurchaseGoodsDetail>>get("https://api.mall.example/api/Exchange/detail")
                .tag(this)
                .params("goods_id", goodsId)
                .execute(new JsonCallback<LjbResponse<FreePurchaseGoodsDetail>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<FreePurchaseGoodsDetail>> response) {
                        // The reply can arrive after the user has left; skipping it avoids
                        // touching views of a finishing activity.
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        // May be null if the body carries no data, in which case refreshDetail
                        // draws nothing.
                        detail = response.body().getData();
                        refreshDetail();
                    }

                    @Override
                    public void onError(Response<LjbResponse<FreePurchaseGoodsDetail>> response) {
                        super.onError(response);
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        // detail keeps whatever it held before, so with no earlier success nothing
                        // is drawn.
                        refreshDetail();
                    }
                });
    }


    private void refreshDetail() {
        if (detail != null) {
            // Banner images follow the order of the photo list.
            List<String> imgList = new ArrayList<>();
            for (FreePurchaseGoodsDetail.Photo photo : detail.photo) {
                imgList.add(photo.image_url);
            }
            mBanner.setFilletViewUrls(imgList, null);

            // Type picks the icon, colour and amount: 1 shows exp with the experience icon, 2
            // shows diamond with the diamond icon, 3 shows score with the love icon; any other
            // type leaves these views as the layout set them.
            if (detail.type == 1) {
                mIvDiamond.setVisibility(View.GONE);
                mIvExperience.setVisibility(View.VISIBLE);
                ivLove.setVisibility(View.GONE);
                mTvDiamond.setTextColor(Color.parseColor("#ff5c5a"));
                mTvDiamond.setText(detail.exp + "");
            } else if (detail.type == 2) {
                mIvDiamond.setVisibility(View.VISIBLE);
                mIvExperience.setVisibility(View.GONE);
                ivLove.setVisibility(View.GONE);
                mTvDiamond.setTextColor(Color.parseColor("#2285F5"));
                mTvDiamond.setText(detail.diamond);
            } else if (detail.type == 3) {
                mIvDiamond.setVisibility(View.GONE);
                mIvExperience.setVisibility(View.GONE);
                ivLove.setVisibility(View.VISIBLE);
                mTvDiamond.setTextColor(Color.parseColor("#F4605B"));
                mTvDiamond.setText( detail.score + "");
            }
            mTvSalesSum.setText("已售" + detail.virtual_sales_sum);
            mTvOldPrice.setText("￥" + detail.market_price);
            // setFlags replaces all paint flags with these two, giving a struck-through old price
            // that stays anti-aliased.
            mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            mTvSupplier.setText(detail.supplier);
            mTvName.setText(detail.goods_name);
            mTvRemark.setText(detail.goods_remark);
            // goods_content is rendered as HTML in the web view.
            WebForHtmlUtils.setHtml(wv, detail.goods_content);
            // With a video the page opens on the video, which matches tab 0 being selected.
            if (!TextUtils.isEmpty(detail.video)) {
                mLlBanner.setVisibility(View.GONE);
                mLlVideo.setVisibility(View.VISIBLE);
                mSegment.setTabData(mTitles);
                mSegment.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        switch (position) {
                            case 0:
                                mLlBanner.setVisibility(View.GONE);
                                mLlVideo.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                mLlBanner.setVisibility(View.VISIBLE);
                                mLlVideo.setVisibility(View.GONE);
                                // Stops playback when the user switches to the image banner.
                                MyJzvdStd.releaseAllVideos();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
                // The video URL is set with an empty title, and the first photo serves as its
                // thumbnail.
                mJzVideo.setUp(detail.video, "");
                ImageUtil.loadErrorImageView(mContext, detail.photo.get(0).image_url, mJzVideo.thumbImageView);
            } else {
                // Without a video the toggle is hidden and only the image banner shows.
                mSegment.setVisibility(View.GONE);
                mLlBanner.setVisibility(View.VISIBLE);
                mLlVideo.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops any video once the page is no longer in front.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so its window does not outlive the activity.
        if (freePurchaseQuantityPop != null) {
            freePurchaseQuantityPop.dismiss();
            freePurchaseQuantityPop = null;
        }
    }

    /**
     * Shows the ad container and keeps at most one ad view in the card: a later delivery replaces
     * the earlier one.
     */
    private void loadFeedSuccess(View view){
        if (mFlAdsBanner.getVisibility() != View.VISIBLE) {
            mFlAdsBanner.setVisibility(View.VISIBLE);
        }
        if (mCvAds.getChildCount() > 0) {
            mCvAds.removeAllViews();
        }
        mCvAds.addView(view);
    }
}
