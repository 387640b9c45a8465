/*
 * Shows a store page in an embedded AgentWeb view and offers the same share flow as the goods
 * screen. One second after a tap, mLlCard is rendered to a bitmap and either sent to a WeChat chat
 * or Moments through shareData, or written to a file and added to the gallery. The store id comes
 * from the share_id extra set by actionToActivity and is appended to the page URL. After a WeChat
 * share, onShare reports it to the server and the activity finishes.
 */
package com.zalronix.jnb.ui.mall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.BitmapUtil;
import com.zalronix.jnb.utils.FileUtils;
import com.zalronix.jnb.utils.MD5Utils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.wxapi.WXpayUtils;

import java.io.File;

/**
 * 分享店铺
 */
public class ShareStoreActivity extends BaseActivity {

    /**
     * The view rendered into the shared or saved image.
     */
    LinearLayout mLlCard;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    private AgentWeb mAgentWeb;
    private ImageView mIvClose;
    private LinearLayout mLlWx;
    private LinearLayout mLlCircle;
    private LinearLayout mLlSave;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_store;
    }

    @Override
    protected void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mLlCard = findViewById(R.id.ll_card);
        mLlWx = findViewById(R.id.ll_wx);
        mLlCircle = findViewById(R.id.ll_circle);
        mLlSave = findViewById(R.id.ll_save);
        rxPermissions = new RxPermissions(this);
        handler = new Handler();

        // A missing extra gives null, which string concatenation turns into "storeId=null" in the
        // URL.
        shareId = getIntent().getStringExtra("share_id");

        // The -1 by -1 layout params are MATCH_PARENT on both sides, so the page fills llWeb. go()
        // starts loading the store page for shareId.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go("http://reg.shop.example/store.html?storeId=" + shareId);

        initEvent();

    }

    private Handler handler;
    private RxPermissions rxPermissions;
    private String shareId;

    /**
     * Close finishes the activity. The two WeChat buttons capture mLlCard after 1000 ms and pass
     * their scene to shareData.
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
            // A denied storage permission only shows a toast. A granted one shows a progress
            // dialog and saves the capture. It reports success when saveImageToGallery returns
            // non-null, then recycles the bitmap and finishes.
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            showProgressDialog("保存中...");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = FileUtils.viewToBitmap(mLlCard);
                                    File file = FileUtils.createStableImageFile(ShareStoreActivity.this);
                                    File savedFile = FileUtils.saveBitmap(bitmap, file);
                                    String s = FileUtils.saveImageToGallery(ShareStoreActivity.this, savedFile.getAbsolutePath());
                                    if (s != null) {
                                        ToastUtils.showShort("已保存至相册!");
                                    } else {
                                        ToastUtils.showShort("保存失败!");
                                    }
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
     * Builds the WeChat image message from the capture with a 200 by 200 thumbnail and sends it to
     * the scene in type. It then calls onShare and finishes, whatever the send returned.
     */
    final void shareData(Bitmap bitmap, int type) {
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        Bitmap thumBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        wxMediaMessage.thumbData = BitmapUtil.bitmap2Bytes(thumBitmap, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = wxMediaMessage;
        req.scene = type;
        IWXAPI api = WXpayUtils.getWXAPI();
        api.sendReq(req);
        dissmissProgressDialog();
        bitmap.recycle();
        //分享后调用接口
        onShare();
        finish();
    }


    /**
     * Reports the share with share_id fixed at 2, the same value the goods screen sends. The sign
     * is the lowercase MD5 of "share_id=2" plus the user token.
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

    /**
     * Gives "img" plus the current millis for shareData, for example "img123"; a null type gives
     * only the millis.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The id becomes the share_id extra that initView appends to the store URL.
     */
    public static Intent actionToActivity(Context context, String id) {
        Intent intent = new Intent(context, ShareStoreActivity.class);
        intent.putExtra("share_id", id);
        return intent;
    }
}
