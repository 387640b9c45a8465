/*
 * Shows one mall item's details and lets the user add it to the cart, buy it now, share it or open
 * its store. initView reads the goodsId extra, creates a MallPresenter with this activity as its
 * view, sizes the media area and requests the item. The presenter answers through the
 * MallView.View callbacks, and getGoodsInfo stores the reply in goods and fills the screen. The
 * buy and cart buttons share one specification popup whose callback is replaced on each tap, so
 * the last button pressed decides whether the chosen item and quantity go to addCart or buyNow.
 * The buyNow reply opens the order screen with the values that submitBus saved.
 */
package com.zalronix.jnb.ui.mall;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.studyou.library.view.BannerLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.BussConstant;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.GoodsCategoryBean;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.ui.mall.presenter.MallPresenter;
import com.zalronix.jnb.ui.mall.view.MallView;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.utils.WebForHtmlUtils;
import com.zalronix.jnb.view.GoodsSpecificationsPop;
import com.zalronix.jnb.widget.MyJzvdStd;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the goods-info, add-cart, cart-count, buy-now and error callbacks do work here; the other
 * MallView.View callbacks are left empty.
 */
public class GoodsDetailsActivity extends BaseActivity implements MallView.View {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.img_default_image)
    ImageView imgDefaultImage;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.ll_goods)
    ScrollView llGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.ll_diamond)
    LinearLayout llDiamond;
    @BindView(R.id.tv_sales_sum)
    TextView tvSalesSum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.image_vip)
    ImageView imageVip;
    /**
     * Stays null until getGoodsInfo arrives; each click branch that needs item data checks it, so
     * taps before loading do nothing.
     */
    private GoodsDetailsBean goods = null;

    /**
     * Comes from the "goodsId" intent extra and is sent as goods_id in the info, cart and buy-now
     * requests, then forwarded to the order screen.
     */
    private String goodsId = "";

    private MallPresenter presenter;

    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.segment_tab_layout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    /**
     * Index 0 selects the video pane and index 1 the photo banner, matching the switch in setData.
     */
    private String[] mTitles = {"视频", "图片"};
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.ll_commission)
    LinearLayout llCommission;
    @BindView(R.id.tv_commission)
    TextView tvCommission;

    /**
     * Created on the first buy or cart tap and reused afterwards, so it keeps the goods object it
     * was built with.
     */
    private GoodsSpecificationsPop menuWindow;
    @BindView(R.id.tv_cash_price)
    TextView tvCashPrice;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.wv)
    WebView wv;

    /**
     * Set to 1 by the buy button and 0 by the cart button.
     */
    private int buyType = 0;
    /**
     * submitBus saves the chosen spec and quantity here so buyNow can forward them once the server
     * replies.
     */
    private String itemId = "";
    private String goodsNum = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("商品详情页面");

        // The dialog stays up until getGoodsInfo or onErrorData dismisses it.
        showProgressDialog();

        goodsId = getIntent().getStringExtra("goodsId");

        presenter = new MallPresenter(this);

        // Sizing runs before the request so the media containers are already square when setData
        // fills them.
        initBanner();

        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getCartCount();
    }

    private void getCartCount() {
        presenter.getCartSum();
    }

    /**
     * Receives the item's goods_content HTML and renders it into the WebView.
     */
    private void initImage(String logo_image) {
        WebForHtmlUtils.setHtml(wv, logo_image);
    }

    private void initData() {
        HttpParams params = new HttpParams();
        params.put("goods_id", goodsId);
        presenter.getGoodsInfo(params);
    }

    /**
     * Fills every view from the reply: photo URLs feed the banner, and when a video URL is present
     * the video pane shows first, with the first photo as its thumbnail.
     */
    private void setData(GoodsDetailsBean goodsDetail) {
        List<String> list = new ArrayList<>();
        List<GoodsDetailsBean.PhotoBean> photo = goodsDetail.getPhoto();
        for (int i = 0; i < goodsDetail.getPhoto().size(); i++) {
            list.add(photo.get(i).getImage_url());
        }
        banner.setFilletViewUrls(list, null);
        tvPrice.setText(goodsDetail.getShop_price());
        // The diamond row appears only for a value above zero; the string must parse as a number,
        // or Double.valueOf throws.
        if (Double.valueOf(goodsDetail.getDiamond()) > 0) {
            llDiamond.setVisibility(View.VISIBLE);
            tvDiamond.setText(goodsDetail.getDiamond());
        } else {
            llDiamond.setVisibility(View.GONE);
        }
        // Counts from 10000 up are passed to StringUtils.divide with "10000" and scale 1 and shown
        // with a suffix; smaller counts are shown whole.
        if (goodsDetail.getVirtual_sales_sum() >= 10000) {
            tvSalesSum.setText("已售 " + StringUtils.divide(goodsDetail.getVirtual_sales_sum() + "", "10000", 1) + "万");
        } else {
            tvSalesSum.setText("已售 " + goodsDetail.getVirtual_sales_sum());
        }
        tvOldPrice.setText(String.format("￥%s", goodsDetail.getMarket_price()));
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again next to the
        // strike-through.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvSupplier.setText(goodsDetail.getSupplier());
        tvName.setText(goodsDetail.getGoods_name());
        tvRemark.setText(goodsDetail.getGoods_remark());
        tvIntegral.setText("购买赠送" + goodsDetail.getGive_integral() + "经验值和活跃值");
        if (!TextUtils.isEmpty(goodsDetail.getVideo())) {
            llBanner.setVisibility(View.GONE);
            llVideo.setVisibility(View.VISIBLE);
            segmentTabLayout.setTabData(mTitles);
            // The listener swaps the two panes; switching to the photo tab releases all players so
            // playback stops.
            segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    switch (position) {
                        case 0:
                            llBanner.setVisibility(View.GONE);
                            llVideo.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            llBanner.setVisibility(View.VISIBLE);
                            llVideo.setVisibility(View.GONE);
                            MyJzvdStd.releaseAllVideos();
                            break;
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            jzVideo.setUp(goodsDetail.getVideo(), "");
            ImageUtil.loadErrorImageView(mContext, photo.get(0).getImage_url(), jzVideo.thumbImageView);
        } else {
            segmentTabLayout.setVisibility(View.GONE);
            llBanner.setVisibility(View.VISIBLE);
            llVideo.setVisibility(View.GONE);
        }
        // For is_super == 1 the commission is shop_price times REBATE_COMMISSION_PERCENTAGE,
        // rounded half-up to 2 places. For example, 99.90 at a rate of 0.05 gives 4.995, which
        // becomes 5.00. The same amount is shown for all three tiers, and a non-numeric price
        // makes new BigDecimal throw.
        if (goodsDetail.is_super == 1) {
            String commission = new BigDecimal(goodsDetail.getShop_price()).multiply(new BigDecimal(BussConstant.REBATE_COMMISSION_PERCENTAGE)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            tvCommission.setText(Html.fromHtml("<font color='#a15121'>直推</font><font color='#ff3731'>￥" + commission + "</font> <font color='#a15121'>间推</font><font color='#ff3731'>￥" + commission + "</font> <font color='#a15121'>三代</font><font color='#ff3731'>￥" + commission + "</font>"));
            llCommission.setVisibility(View.VISIBLE);
        } else {
            llCommission.setVisibility(View.GONE);
        }
        // The commission-value line is hidden when cash_price is null or empty.
        if (TextUtils.isEmpty(goodsDetail.cash_price)) {
            tvCashPrice.setVisibility(View.GONE);
        } else {
            tvCashPrice.setText("计佣值:" + goodsDetail.cash_price);
            tvCashPrice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler serves every bound click; it routes by view id.
     */
    @OnClick({R.id.img_default_return, R.id.tv_cart, R.id.img_default_image, R.id.tv_buy, R.id.ll_share, R.id.ll_shop, R.id.ll_commission_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            // The header image opens the cart screen.
            case R.id.img_default_image:
                startActivity(CartActivity.class, null);
                break;
            case R.id.tv_buy:
                // When is_allow_buy is 0, both buy and cart are blocked with a toast before the
                // popup opens.
                if (goods != null && goods.getIs_allow_buy() == 0) {
                    ToastUtils.showShort("不可购买自己店铺商品");
                    return;
                }
                buyType = 1;
                if (goods != null) {
                    if (menuWindow == null)
                        menuWindow = new GoodsSpecificationsPop(GoodsDetailsActivity.this, goods);
                    // The popup is anchored at the bottom center using the buy button's view, even
                    // when the cart button was tapped.
                    menuWindow.showAtLocation((View) findViewById(R.id.tv_buy), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The callback is reassigned on every tap because the popup is shared;
                    // submitting a spec starts buy-now and then closes the popup.
                    menuWindow.setiGoodsSpecification((item_id, goods_num) -> {
                        submitBus(item_id, goods_num);
                        menuWindow.dismiss();
                    });
                }
                break;
            case R.id.tv_cart:
                if (goods != null && goods.getIs_allow_buy() == 0) {
                    ToastUtils.showShort("不可购买自己店铺商品");
                    return;
                }
                buyType = 0;
                if (goods != null) {
                    if (menuWindow == null)
                        menuWindow = new GoodsSpecificationsPop(GoodsDetailsActivity.this, goods);
                    menuWindow.showAtLocation((View) findViewById(R.id.tv_buy), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    menuWindow.setiGoodsSpecification((item_id, goods_num) -> {
                        submitCart(item_id, goods_num);
                        menuWindow.dismiss();
                    });
                }
                break;
            // Both share entries open the same share screen with the loaded goods.
            case R.id.ll_share:
            case R.id.ll_commission_share:
                if (goods != null) {
                    startActivity(ShareGoodsActivity.actionToActivity(mContext, goods));
                }

                break;
            case R.id.ll_shop:
                if (goods != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", goods.getStore_id());
                    startActivity(StoreDetailsActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * The reply arrives in onAddCart, which dismisses the dialog and refreshes the badge.
     */
    private void submitCart(String item_id, String goods_num) {
        showProgressDialog("加入购物车...");

        HttpParams params = new HttpParams();
        params.put("goods_id", goodsId);
        params.put("item_id", item_id);
        params.put("goods_num", goods_num);
        presenter.addCart(params);
    }

    /**
     * itemId and goodsNum are stored before the request so buyNow can pass them on when the reply
     * arrives.
     */
    private void submitBus(String item_id, String goods_num) {
        this.itemId = item_id;
        this.goodsNum = goods_num;
        showProgressDialog("立即购买...");
        HttpParams params = new HttpParams();
        params.put("goods_id", goodsId);
        params.put("item_id", item_id);
        params.put("goods_num", goods_num);
        presenter.buyNow(params);
    }

    /**
     * Makes the banner and video containers squares of 92% of the screen width, for example 1080
     * px → (int) 993.6 = 993 px.
     */
    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = llBanner.getLayoutParams();
        layoutParams.width = (int) (widthPixels * 0.92);
        layoutParams.height = (int) (widthPixels * 0.92);

        ViewGroup.LayoutParams videoParams = llVideo.getLayoutParams();
        videoParams.width = (int) (widthPixels * 0.92);
        videoParams.height = (int) (widthPixels * 0.92);

        banner.setOnBannerItemClickListener(position -> {

        });
    }

    @Override
    public void initDestroy() {
        super.initDestroy();
    }

    /**
     * Skipped once the activity is finishing, so a closing screen shows no toast.
     */
    @Override
    public void onErrorData(String error) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(error);
    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean goodsDetailsBean) {
        // The reply can arrive after the user has left, so a finishing screen is not touched.
        if (isFinishing()) {
            return;
        }
        this.goods = goodsDetailsBean;
        // The content container is revealed only after data arrives.
        llGoods.setVisibility(View.VISIBLE);
        dissmissProgressDialog();
        setData(goodsDetailsBean);
        initImage(goodsDetailsBean.getGoods_content());
    }

    @Override
    public void onAddCart() {
        dissmissProgressDialog();
        ToastUtils.showShort("已加入购物车");
        getCartCount();
    }

    @Override
    public void onGetCartSum(CartCountBean countBean) {
        try {
            if (countBean.getCount() > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(countBean.getCount() + "");
            } else {
                tvCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.CART_COUNT, countBean.getCount()));
    }

    @Override
    public void onAddCart(HttpParams params, int position, int goods_num) {

    }

    @Override
    public void onRemoveCart(int position) {

    }

    @Override
    public void buyNow(CalculateBean calculateBean) {
        dissmissProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CalculateBean", calculateBean);
        bundle.putString("goods_id", goodsId);
        bundle.putString("item_id", itemId);
        bundle.putString("goods_num", goodsNum);
        bundle.putInt("type", 1);
        startActivity(PlaceOrderActivity.class, bundle);

    }

    @Override
    public void addOrder(PayBean payBean) {

    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> categoryBean) {

    }

    @Override
    public void getGoodsList(List<Goods> list) {

    }

    @Override
    public void calculate(CalculateBean calculateBean) {

    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> list) {
    }

    @Override
    public void onBackPressed() {
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
