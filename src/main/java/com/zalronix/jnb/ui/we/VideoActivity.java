/*
 * Plays one video named by the launching Intent and lets the user save it. initView reads the
 * videoUrl, videoImage and title extras, starts playback with the thumbnail loaded, and records
 * the start time in shared preferences. The save view asks for storage permission and then
 * downloads the same URL with a request tagged by that URL; initDestroy cancels by the same tag.
 * Playback is released on every pause, and the back key goes to the player first.
 */
package com.zalronix.jnb.ui.we;

import android.Manifest;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.widget.MyJzvdStd;

import java.io.File;
import java.util.Date;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    /**
     * All three are set once in initView from Intent extras and are null when the matching extra
     * is absent.
     */
    private String videoUrl, videoImage, title;
    private RxPermissions rxPermissions;
    private TextView tvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);
        // The save view has no binding annotation, so it is looked up directly after the layout is
        // set.
        tvSave = findViewById(R.id.tv_save);
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoImage = getIntent().getStringExtra("videoImage");
        title = getIntent().getStringExtra("title");
        txtDefaultTitle.setText(title);
        jzVideo.setUp(videoUrl, "");
        ImageUtil.loadErrorImageView(mContext, videoImage, jzVideo.thumbImageView);
        jzVideo.startVideo();
        // Stores the start moment in epoch milliseconds under the key "VideoStartTime".
        SharePreUtil.saveLongData(mContext, "VideoStartTime", new Date().getTime());
        tvSave.setOnClickListener(v -> {
            // TextUtils.isEmpty covers both null and "", so without a URL the save tap does
            // nothing.
            if (!TextUtils.isEmpty(videoUrl)) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            // aBoolean is true only when the storage permission was granted.
                            if (aBoolean) {
                                downLoad(videoUrl);
                            } else {
                                ToastUtils.showShort("存储权限被拒绝");
                            }
                        });

            }
        });
    }

    private void downLoad(String url) {
        OkGo.<File>get(url)
                .tag(url)
                .execute(new FileCallback() {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog("正在下载...");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        ToastUtils.showShort("下载失败");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        ToastUtils.showShort("下载成功");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissProgressDialog();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When MyJzvdStd.backPress() returns true, the player has consumed the key and the
        // activity stays open.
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
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
    }

    @Override
    public void initDestroy() {
        super.initDestroy();
        // Cancels a download still in flight, found by the URL it was tagged with.
        OkGo.getInstance().cancelTag(videoUrl);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }
}
