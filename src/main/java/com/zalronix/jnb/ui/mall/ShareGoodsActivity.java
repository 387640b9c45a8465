/*
 * Builds a shareable card for one product, either a regular goods item or an exchange item, and
 * lets the user send a snapshot of that card to a WeChat chat or to Moments, or save it to the
 * gallery. initView reads whichever extra the matching actionToActivity overload set. It fills in
 * the sharer's avatar and name, the product image, the name, the price block and a QR code, then
 * initEvent wires the buttons. Each action button waits one second on the shared Handler, renders
 * mLlCard to a Bitmap, and passes it to shareData or to the save routine. A WeChat share also
 * reports itself to the server through onShare, and every completed share or save closes the
 * screen.
 */
package com.zalronix.jnb.ui.mall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.FreePurchaseGoodsDetail;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.BitmapUtil;
import com.zalronix.jnb.utils.FileUtils;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MD5Utils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.wxapi.WXpayUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * 分享商品界面
 */
public class ShareGoodsActivity extends BaseActivity {

    /**
     * Root of the card layout. This view is rendered to a bitmap for sharing and saving, so the
     * image contains whatever the card shows at capture time.
     */
    LinearLayout mLlCard;
    private ImageView mIvClose;
    private CircleImageView mIvHead;
    private TextView mTvFrom;
    private ImageView mIvIcon;
    private TextView mTvName;
    private TextView mTvPrice;
    private LinearLayout mLlDiamond;
    private TextView mTvDiamond;
    private ImageView mIvCode;
    private LinearLayout mLlWx;
    private LinearLayout mLlCircle;
    private LinearLayout mLlSave;
    private LinearLayout mLlExchangePrice;
    private LinearLayout mLlBuyPrice;
    private ImageView mIvExchangeDiamond;
    private ImageView mIvExchangeExperience;
    private TextView mTvExchangePrice;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_goods;
    }

    @Override
    protected void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mLlCard = findViewById(R.id.ll_card);
        mIvHead = findViewById(R.id.iv_head);
        mTvFrom = findViewById(R.id.tv_from);
        mIvIcon = findViewById(R.id.iv_icon);
        mTvName = findViewById(R.id.tv_name);
        mTvPrice = findViewById(R.id.tv_price);
        mLlDiamond = findViewById(R.id.ll_diamond);
        mTvDiamond = findViewById(R.id.tv_diamond);
        mIvCode = findViewById(R.id.iv_code);
        mLlWx = findViewById(R.id.ll_wx);
        mLlCircle = findViewById(R.id.ll_circle);
        mLlSave = findViewById(R.id.ll_save);
        mLlBuyPrice = findViewById(R.id.ll_buy_price);
        mLlExchangePrice = findViewById(R.id.ll_exchange_price);
        mIvExchangeDiamond = findViewById(R.id.iv_exchange_diamond);
        mIvExchangeExperience = findViewById(R.id.iv_exchange_experience);
        mTvExchangePrice = findViewById(R.id.tv_exchange_price);
        // Created here, before initEvent, because the click listeners use rxPermissions and
        // handler. RxPermissions is built from this activity.
        rxPermissions = new RxPermissions(this);
        handler = new Handler();
        // Each actionToActivity overload sets only one of these two extras, so normally exactly
        // one of goods and detail is non-null. The goods branch below wins if both are present,
        // and if neither is, only the sharer header gets filled.
        goods = (GoodsDetailsBean) getIntent().getSerializableExtra("goods");
        detail = (FreePurchaseGoodsDetail) getIntent().getSerializableExtra("FreePurchaseGoodsDetail");

        initEvent();

        // Both values default to an empty string, so with no stored name the caption reads 来自的分享.
        String headimg = SharePreUtil.getStringData(mContext, "headimg", "");
        String username = SharePreUtil.getStringData(mContext, "username", "");
        ImageUtil.loadHeader(mIvHead, headimg);
        mTvFrom.setText("来自" + username + "的分享");
        if (goods != null) {
            List<GoodsDetailsBean.PhotoBean> photos = goods.getPhoto();
            //影像控件
            if (photos != null && photos.size() > 0 && photos.get(0) != null) {
                ImageUtil.loadErrorImageView(mContext, photos.get(0).getImage_url(), mIvIcon);
            } else {
                ImageUtil.loadErrorImageView(mContext, "", mIvIcon);
            }

            // Regular goods show the buy price block and hide the exchange block; the detail
            // branch below does the reverse.
            mLlBuyPrice.setVisibility(View.VISIBLE);
            mLlExchangePrice.setVisibility(View.GONE);

            mTvName.setText(goods.getGoods_name());
            mTvPrice.setText(goods.getShop_price());
            //钻石价格
            if (Double.valueOf(goods.getDiamond()) > 0) {
                mLlDiamond.setVisibility(View.VISIBLE);
                mTvDiamond.setText(goods.getDiamond());
            } else {
                mLlDiamond.setVisibility(View.GONE);
            }
            //生成二维码
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            // Encodes the product's own URL as a 124 by 124 QR code, with the logo bitmap passed
            // to CodeCreator.
            Bitmap bitmap = CodeCreator.createQRCode(goods.getUrl(), 124, 124, mBitmap);
            mIvCode.setImageBitmap(bitmap);

        } else {
            //兑换部分
            if (detail != null) {
                //影像控件
                if (detail.photo != null && detail.photo.size() > 0 && detail.photo.get(0) != null) {
                    ImageUtil.loadErrorImageView(mContext, detail.photo.get(0).image_url, mIvIcon);
                } else {
                    ImageUtil.loadErrorImageView(mContext, "", mIvIcon);
                }

                mTvName.setText(detail.goods_name);

                mLlBuyPrice.setVisibility(View.GONE);
                mLlExchangePrice.setVisibility(View.VISIBLE);

                // Type 1 shows the exp value with the experience icon. Any other type shows the
                // diamond value with the diamond icon.
                if (detail.type == 1) {
                    mIvExchangeDiamond.setVisibility(View.GONE);
                    mIvExchangeExperience.setVisibility(View.VISIBLE);
                    mTvExchangePrice.setTextColor(Color.parseColor("#ff5c5a"));
                    mTvExchangePrice.setText(detail.exp + "");
                } else {
                    mIvExchangeDiamond.setVisibility(View.VISIBLE);
                    mIvExchangeExperience.setVisibility(View.GONE);
                    mTvExchangePrice.setTextColor(Color.parseColor("#2285F5"));
                    mTvExchangePrice.setText(detail.diamond);
                }

                //生成二维码
                Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                // Unlike the goods branch, the QR code here encodes the share_url saved in
                // preferences, or an empty string when none is saved, rather than a value taken
                // from detail.
                String share = SharePreUtil.getStringData(mContext, "share_url", "");
                Bitmap bitmap = CodeCreator.createQRCode(share, 124, 124,
                        mBitmap);
                mIvCode.setImageBitmap(bitmap);
            }
        }
    }

    private Handler handler;
    private RxPermissions rxPermissions;
    private GoodsDetailsBean goods;
    private FreePurchaseGoodsDetail detail;

    /**
     * Wires the close, WeChat chat, Moments and save buttons. The three action buttons capture
     * mLlCard one second after the tap, through the handler created in initView, so the image
     * reflects the card as it is drawn at that moment.
     */
    private void initEvent() {
        mIvClose.setOnClickListener(v -> {
            finish();
        });

        mLlWx.setOnClickListener(v -> {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = FileUtils.viewToBitmap(mLlCard);
                    // WXSceneSession sends the image to a single chat. The Moments button below
                    // does the same capture but uses WXSceneTimeline.
                    shareData(bitmap, SendMessageToWX.Req.WXSceneSession);
                }
            }, 1000);
        });

        mLlCircle.setOnClickListener(v -> {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = FileUtils.viewToBitmap(mLlCard);
                    shareData(bitmap, SendMessageToWX.Req.WXSceneTimeline);
                }
            }, 1000);
        });

        mLlSave.setOnClickListener(v -> {
            // Storage permission is requested on every tap. A denial only shows a toast and leaves
            // the screen open.
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            showProgressDialog("保存中...");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = FileUtils.viewToBitmap(mLlCard);
                                    // The capture is first written to a file, and that file's path
                                    // is then inserted into the gallery. A null result from
                                    // saveImageToGallery counts as failure.
                                    File file = FileUtils.createStableImageFile(ShareGoodsActivity.this);
                                    File savedFile = FileUtils.saveBitmap(bitmap, file);
                                    String s = FileUtils.saveImageToGallery(ShareGoodsActivity.this, savedFile.getAbsolutePath());
                                    if (s != null) {
                                        ToastUtils.showShort("已保存至相册!");
                                    } else {
                                        ToastUtils.showShort("保存失败!");
                                    }
                                    // The capture is recycled after saving, and the activity
                                    // finishes whether or not the save succeeded.
                                    bitmap.recycle();
                                    dissmissProgressDialog();
                                    finish();
                                }
                            }, 1000);

                        } else {
                            ToastUtils.showShort("存储权限被拒绝");
                        }

                    });
        });
    }

    /**
     * 分享数据到微信
     */
    final void shareData(Bitmap bitmap, int type) {
        // Sends the full capture as a WeChat image message with a 200 by 200 scaled copy as its
        // thumbnail, in the scene given by type, then reports the share and closes. The thumbnail
        // is scaled before the source bitmap is recycled, because createScaledBitmap reads its
        // pixels.
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        Bitmap thumBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        wxMediaMessage.thumbData = BitmapUtil.bitmap2Bytes(thumBitmap, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "img" followed by the current millis; for example, millis 123
        // gives "img123".
        req.transaction = buildTransaction("img");
        req.message = wxMediaMessage;
        req.scene = type;
        // The request goes to the WeChat API object returned by WXpayUtils. onShare and finish run
        // whatever sendReq returns.
        IWXAPI api = WXpayUtils.getWXAPI();
        api.sendReq(req);
        dissmissProgressDialog();
        bitmap.recycle();
        //分享后调用接口
        onShare();
        finish();
    }

    /**
     * Tells the server a share happened, using a GET with share_id 2 and a sign equal to the
     * lowercase MD5 of "share_id=2" followed by the user's token. The request is tagged with this
     * activity. On success the response is ignored, and errors go to JsonCallback's default
     * handling.
     */
    private void onShare() {
        GetRequest<LjbResponse<Object>> tag = OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/Exp/share").tag(this);
        tag.params("share_id", 2)
                .params("sign", MD5Utils.MD5Lower("share_id=" + 2 + AppApplication.getInstance().getToken()))
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {

                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                    }
                });
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millis as text.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Builds the launch intent for a regular goods item; initView reads it back under the "goods"
     * key.
     */
    public static Intent actionToActivity(Context context, GoodsDetailsBean goodsDetailsBean) {
        Intent intent = new Intent(context, ShareGoodsActivity.class);
        intent.putExtra("goods", goodsDetailsBean);
        return intent;
    }


    /**
     * Builds the launch intent for an exchange item under the "FreePurchaseGoodsDetail" key, which
     * selects the exchange branch of initView.
     */
    public static Intent actionToActivity(Context context, FreePurchaseGoodsDetail detail) {
        Intent intent = new Intent(context, ShareGoodsActivity.class);
        intent.putExtra("FreePurchaseGoodsDetail", detail);
        return intent;
    }
}
