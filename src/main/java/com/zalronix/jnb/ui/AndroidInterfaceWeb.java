/*
 * Bridges JavaScript in an AgentWeb page to native features. The page can read the app version and
 * the stored token, ask for a single image or video pick, and read a stored URL string. An upload
 * request arrives as JSON in updateFile, goes through PictureSelector and then a multipart OkGo
 * post, and returns to the page as a call to the JavaScript function extendFnGetUrl, which
 * receives the original position and the first returned URL. The show and dismiss helpers share
 * the loadingDialog field, so at most one loading dialog is referenced at a time.
 */
package com.zalronix.jnb.ui;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.GlideEngine;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.PackageUtil;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.LoadingDialog;

import java.io.File;
import java.util.List;

public class AndroidInterfaceWeb {

    private AgentWeb agent;
    private Activity activity;
    private Dialog loadingDialog;
    private String TAG = "AndroidInterfaceWeb";

    public AndroidInterfaceWeb(AgentWeb agent, Activity activity) {
        this.agent = agent;
        this.activity = activity;
    }

    /**
     * Exposed to page scripts, this returns whatever PackageUtil reports for this activity.
     */
    @JavascriptInterface
    public String getVersionName() {
        return PackageUtil.getPackageVersion(activity);

    }

    /**
     * Returns the saved "token" preference, or an empty string when none has been stored.
     */
    @JavascriptInterface
    public String getToken() {
        return SharePreUtil.getStringData(activity, "token", "");
    }

    /**
     * Expects JSON in the JSBean shape, with a type of "img" or "video" and an index. The index is
     * sent back with the uploaded URL so the page can tell which slot the result belongs to.
     */
    @JavascriptInterface
    public void updateFile(String strBean) {
        //相册选图片  视频
        JSBean jsBean = new Gson().fromJson(strBean, JSBean.class);
        int choseType = 0;
        // Any other type string leaves choseType at 0 when the gallery is opened.
        if (jsBean.getType().equals("img")) {
            choseType = PictureMimeType.ofImage();
        } else if (jsBean.getType().equals("video")) {
            choseType = PictureMimeType.ofVideo();
        }
        // Single selection with isSingleDirectReturn returns as soon as one item is picked. The
        // camera is offered, and picked images are compressed at quality 50.
        PictureSelector.create(activity)
                .openGallery(choseType)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(50)
                .compressFocusAlpha(false)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result list, like onCancel, ends the flow without an upload or
                        // a call back to the page.
                        if (result.size() > 0) {
                            HttpParams params = new HttpParams();
                            // Images upload the compressed file made by compress(true), while
                            // videos upload the original real path. The same type check as above
                            // picks the branch.
                            if (jsBean.getType().equals("img")) {
                                params.put("file", new File(result.get(0).getCompressPath()));
                            } else if (jsBean.getType().equals("video")) {
                                params.put("file", new File(result.get(0).getRealPath()));
                            }
                            // The dialog is shown before the request is queued and is closed in
                            // both onSuccess and onError.
                            showProgressDialog();
                            OkGo.<LjbResponse<List<String>>>post("https://api.upload-service.example/api/Util/uploadFiles")
                                    .isMultipart(true)
                                    .params(params)
                                    .execute(new JsonCallback<LjbResponse<List<String>>>() {
                                        @Override
                                        public void onSuccess(Response<LjbResponse<List<String>>> response) {
                                            MyLogUtils.Log_e("网页上传图片成功：" + response.body().getData());
                                            dissmissProgressDialog();
                                            // Only position and url are set on the new JSBean.
                                            // type stays null, so Gson leaves it out of the JSON
                                            // sent to the page.
                                            JSBean webBean = new JSBean();
                                            webBean.setPosition(jsBean.getPosition());
                                            // Only the first URL of the returned list is sent
                                            // back, matching the single-item picker.
                                            webBean.setUrl(response.body().getData().get(0));
                                            //将地址返回给网页
                                            agent.getJsAccessEntrace().quickCallJs("extendFnGetUrl", new Gson().toJson(webBean));
                                        }

                                        @Override
                                        public void onError(Response<LjbResponse<List<String>>> response) {
                                            super.onError(response);
                                            // The exception message passes through
                                            // StringUtils.isContainChinese before it is shown and
                                            // logged.
                                            ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                                            MyLogUtils.Log_e("网页上传图片失败：" + StringUtils.isContainChinese(response.getException().getMessage()));
                                            dissmissProgressDialog();
                                        }
                                    });
                            // This log runs as soon as execute has queued the request, before any
                            // response arrives.
                            MyLogUtils.Log_e(params.toString());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * JSON shape used in both directions. The position accessors read and write the field named
     * index, and Gson maps by field name, so the page must send and read the key "index", not
     * "position".
     */
    public class JSBean {
        private String url;
        private int index;
        private String type;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getPosition() {
            return index;
        }

        public void setPosition(int position) {
            this.index = position;
        }
    }

    /**
     * Ignores its type argument. It blocks the calling thread for one second, dismisses any
     * loading dialog, and then returns the stored "WEBVIEW_IMG_URL" preference, or an empty
     * string.
     */
    @JavascriptInterface
    public String postUrl(String type) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dissmissProgressDialog();
        MyLogUtils.Log_e("网页返回：" + SharePreUtil.getStringData(activity, "WEBVIEW_IMG_URL", ""));
        return SharePreUtil.getStringData(activity, "WEBVIEW_IMG_URL", "");
    }

    /**
     * Replaces any current dialog with a LoadingDialog built with a null message.
     */
    public void showProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = LoadingDialog.getInstance(activity, null);
        loadingDialog.show();
    }

    /**
     * Same replacement as above, but the LoadingDialog gets the given message.
     */
    public void showProgressDialog(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = LoadingDialog.getInstance(activity, message);
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog is held. Clearing the field lets the next show start from an
     * empty state.
     */
    public void dissmissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
