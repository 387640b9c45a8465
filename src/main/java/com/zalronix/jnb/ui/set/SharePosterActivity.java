/*
 * Shows a swipeable carousel of poster backgrounds fetched as ads, each overlaid with a QR code
 * built from the stored share_url. The user can send the poster on screen to a WeChat chat or
 * timeline, or save it to the gallery. initView requests the ad list through AdPresenter, which
 * calls back getAdList or onErrorData. getAdList fills the banner and seeds onPageBean, and the
 * page listener keeps onPageBean on the visible page. Each action loads that page's image into
 * ivBg, waits a second, renders rlShare to a bitmap and then sends or saves it, and every send
 * also reports the share to the server.
 */
package com.zalronix.jnb.ui.set;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.SinglePageBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.presenter.AdPresenter;
import com.zalronix.jnb.ui.mall.view.AdView;
import com.zalronix.jnb.utils.BitmapUtil;
import com.zalronix.jnb.utils.DensityUtil;
import com.zalronix.jnb.utils.FileUtils;
import com.zalronix.jnb.utils.MD5Utils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.wxapi.WXpayUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享海报面
 */

public class SharePosterActivity extends BaseActivity implements AdView.View {


    @BindView(R.id.img_default_return)
    ImageView imgDefaultReturn;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_py)
    LinearLayout llPy;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    /**
     * Created at the end of initView; the delayed snapshot runnables from onClick are posted to
     * it, so they run on the thread that created it rather than inside the click or permission
     * callback.
     */
    private Handler handler;
    /**
     * Replaced by the list passed to getAdList, which may be null; the page listener indexes into
     * it by the selected position.
     */
    private List<AdBean> adBeanList = new ArrayList<>();
    /**
     * The ad behind the poster the user is viewing; it is null until getAdList delivers a
     * non-empty list, and every share or save branch in onClick returns early while it is null.
     */
    private AdBean onPageBean;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_poster;
    }


    @Override
    protected void initView() {
        MyLogUtils.Log_e("分享页面");
        txtDefaultTitle.setText("分享海报");
        rxPermissions = new RxPermissions(this);

        // The ad request is asynchronous: the progress dialog shown in initData stays up until
        // getAdList or onErrorData dismisses it.
        initData();

        Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo);
        // Encodes the share_url saved in preferences (falling back to an empty string) as a 124 by
        // 124 pixel QR code with the app logo passed as its overlay; BannerViewHolder builds its
        // own copy the same way for every page.
        Bitmap qrCode = CodeCreator.createQRCode(SharePreUtil.getStringData(mContext, "share_url", ""), 124, 124, logo);
        ivShareCode.setImageBitmap(qrCode);

        mMZBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int onPageScrolledPostion;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onPageScrolledPostion = position;
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps onPageBean on the selected page so the share and save buttons act on what
                // the user is looking at.
                onPageBean = adBeanList.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        handler = new Handler();
    }

    private void initData() {
        AdPresenter presenter = new AdPresenter(this);
        showProgressDialog();
        presenter.getAdList("4");
    }


    @OnClick({R.id.img_default_return, R.id.ll_wx, R.id.ll_py, R.id.ll_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_wx:
                // Nothing can be shared until an ad has been loaded.
                if (onPageBean == null) return;
                // Glide loads asynchronously and falls back to moren_pic on failure; the snapshot
                // below is deferred by 1000 ms to give this load time to land, but nothing waits
                // for the load to actually finish.
                Glide.with(this).load(onPageBean.getAd_code())
                        .error(R.drawable.moren_pic)
                        .into(ivBg);
                showProgressDialog("分享中...");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Renders rlShare as it is drawn at that moment and sends it as an image
                        // to a single chat; shareData recycles the bitmap and dismisses the
                        // dialog.
                        shareData(FileUtils.viewToBitmap(rlShare), SendMessageToWX.Req.WXSceneSession);
                    }
                }, 1000);
                break;
            case R.id.ll_py:
                if (onPageBean == null) return;
                Glide.with(this).load(onPageBean.getAd_code())
                        .error(R.drawable.moren_pic)
                        .into(ivBg);
                showProgressDialog("分享中...");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same flow as the chat case; only the scene differs, targeting the
                        // timeline.
                        shareData(FileUtils.viewToBitmap(rlShare), SendMessageToWX.Req.WXSceneTimeline);
                    }
                }, 1000);
                break;
            case R.id.ll_save:
                if (onPageBean == null) return;
                Glide.with(this).load(onPageBean.getAd_code())
                        .error(R.drawable.moren_pic)
                        .into(ivBg);
                // Saving needs storage permission, and the answer arrives asynchronously; on
                // denial no progress dialog has been shown, so none needs dismissing.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                showProgressDialog("保存中...");
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bitmap = FileUtils.viewToBitmap(rlShare);
                                        // The snapshot is written to a file first, and that file's
                                        // path is handed to saveImageToGallery, whose non-null
                                        // result counts as success.
                                        File file = FileUtils.saveBitmap(bitmap, FileUtils.createStableImageFile(SharePosterActivity.this));
                                        if (FileUtils.saveImageToGallery(SharePosterActivity.this, file.getAbsolutePath()) != null) {
                                            ToastUtils.showShort("已保存至相册!");
                                        } else {
                                            ToastUtils.showShort("保存失败!");
                                        }
                                        // The bitmap is no longer needed once written, so its
                                        // memory is released before the dialog closes.
                                        bitmap.recycle();
                                        dissmissProgressDialog();
                                    }
                                }, 1000);
                            } else {
                                ToastUtils.showShort("存储权限被拒绝");
                            }
                        });
                break;
        }
    }

    /**
     * Sends a link card instead of an image: the URL, title and description go into the message,
     * and the app logo becomes the thumbnail; the share is then reported just as in the image
     * variant.
     */
    private void shareData(String url, String title, String description, int wxSceneSession) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(SharePosterActivity.this.getResources(), R.mipmap.logo);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = wxSceneSession;
        WXpayUtils.getWXAPI().sendReq(req);
        onShare();
    }

    private void shareData(Bitmap bmp, int wxSceneSession) {
        // The image object is built from bmp and the thumbnail is scaled from it; both steps must
        // come before bmp is recycled, because a recycled bitmap can no longer be read.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is a fixed 200 by 200 copy whatever the poster's aspect ratio, so a tall
        // poster appears squashed in the preview.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = BitmapUtil.bitmap2Bytes(thumbBmp, 32);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the message kind followed by the current milliseconds, for example
        // "img" plus the time value.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = wxSceneSession;
        // The request is handed to the API object held by WXpayUtils, and the dialog closes and
        // onShare runs straight after, whatever sendReq returns.
        WXpayUtils.getWXAPI().sendReq(req);
        dissmissProgressDialog();
        bmp.recycle();

        onShare();
    }

    private void onShare() {
        // Reports a share to the server with share_id 1 and a sign produced by MD5Utils.MD5Lower
        // over "share_id=1" followed by the current user token; the success callback does nothing,
        // and errors go only to the base callback's handling.
        OkGo.<LjbResponse<Object>>get("https://api.poster-shop.example/api/Exp/share")
                .tag(this)
                .params("share_id", 1)
                .params("sign", MD5Utils.MD5Lower("share_id=1" + AppApplication.getInstance().getToken()))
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
        // Appends the current time in milliseconds to type, so two requests of the same kind made
        // within the same millisecond get the same id; a null type yields just the number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停轮播
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        mMZBanner.start();
    }

    @Override
    public void onErrorData(String result) {
        // If the activity is already finishing, the dialog and the toast are skipped, so no UI is
        // touched on a closing screen.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(result);
    }

    @Override
    public void getAdList(List<AdBean> data, String cat_id) {
        dissmissProgressDialog();
        // The list is adopted by reference and may be null; only a non-empty list seeds onPageBean
        // with its first entry, which lets sharing work before the user swipes.
        adBeanList = data;
        if (adBeanList != null && !adBeanList.isEmpty())
            onPageBean = adBeanList.get(0);

        mMZBanner.setPages(data, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // Each page stays 8000 ms before the banner advances; the page indicator dots are hidden.
        mMZBanner.setDelayedTime(8 * 1000);

        mMZBanner.setIndicatorVisible(false);
        //开始轮播
        mMZBanner.start();
    }


    /**
     * Builds each banner page: createView inflates the poster layout, sizes it and draws the QR
     * code once per view, while onBind only swaps the background image for the item being shown.
     */
    public static class BannerViewHolder implements MZViewHolder<AdBean> {
        private ImageView mImageView;
        private ImageView ivCode;
        private RelativeLayout rlRoot;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_poster_item, null);
            ViewGroup.LayoutParams layoutParams = (rlRoot = view.findViewById(R.id.rl_root)).getLayoutParams();
            // The height follows a 1080:1920 portrait ratio of the screen width minus 20dp. For
            // example, a 1080 px wide screen at density 3 gives (1080 - 60) * 1920 / 1080 = 1813
            // px; multiplying before dividing keeps the integer division from losing more than one
            // pixel.
            layoutParams.height = (DensityUtil.getWidth(context) - DensityUtil.dip2px(context, 20)) * 1920 / 1080;
            rlRoot.setLayoutParams(layoutParams);
            mImageView = view.findViewById(R.id.iv_bg);
            ivCode = view.findViewById(R.id.iv_code);

            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
            // Same QR construction as in initView, reading share_url from preferences each time a
            // page view is created.
            Bitmap qrCode = CodeCreator.createQRCode(SharePreUtil.getStringData(context, "share_url", ""), 124, 124, logo);
            ivCode.setImageBitmap(qrCode);
            return view;
        }

        @Override
        public void onBind(Context context, int i, AdBean item) {
            // Loads the item's ad image into the page background, with moren_pic as the failure
            // image; it runs for each position the banner binds, so views may be reused for
            // different ads.
            Glide.with(context).load(item.getAd_code())
                    .error(R.drawable.moren_pic)
                    .into(mImageView);
        }
    }

    @Override
    public void getSinglePage(SinglePageBean singlePageBean) {

    }
}
