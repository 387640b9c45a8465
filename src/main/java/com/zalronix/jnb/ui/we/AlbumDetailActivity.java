/*
 * Shows the photos of one album in a swipeable pager. The detail is fetched by posting the album
 * id from the intent as "img_id". The photos list stays null until that request succeeds, and the
 * save button does nothing before then. Saving takes the photo at the pager's current position and
 * asks for storage permission. Once permission is granted, OkGo downloads the file with a progress
 * dialog shown. BannerViewHolder turns one photo into an image view for an MZBanner, loading it
 * with Glide.
 */
package com.zalronix.jnb.ui.we;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.AlbumPreviewAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.Album;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.widget.HackyViewPager;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.File;
import java.util.List;

public class AlbumDetailActivity extends BaseActivity {

    private HackyViewPager mViewPager;
    private TextView tvSave;
    private ImageView imgDefaultReturn;
    private String albumId;
    private AlbumPreviewAdapter mAdapter;
    private RxPermissions rxPermissions;
    private List<Album.Photo> photos;

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);
        imgDefaultReturn = findViewById(R.id.img_default_return);
        mViewPager = findViewById(R.id.viewPager);
        tvSave = findViewById(R.id.tv_save);
        // The id is put there by actionToActivity. It is sent to the server unchanged as "img_id".
        albumId = getIntent().getStringExtra("albumId");
        initEvent();
        loadData();
    }

    private void initEvent() {
        imgDefaultReturn.setOnClickListener(v -> onBackPressed());

        tvSave.setOnClickListener(v -> {
            // 图片尚未加载完成时无可保存的内容
            if (photos == null || photos.isEmpty()) {
                return;
            }
            // The pager's adapter is built from this same list, so the current item index is also
            // a valid index into photos.
            Album.Photo photo = photos.get(mViewPager.getCurrentItem());
            // A photo without a URL is silently skipped, with no permission request and no
            // message.
            if (!TextUtils.isEmpty(photo.img_url)) {
                // RxPermissions emits true only when the permission is granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                downLoad(photo.img_url);
                            } else {
                                ToastUtils.showShort("存储权限被拒绝");
                            }
                        });
            }
        });
    }

    /**
     * The progress dialog is shown in onStart and dismissed in onFinish, which runs after both
     * onSuccess and onError. The dialog therefore closes whichever way the download ends.
     */
    private void downLoad(String img_url) {
        OkGo.<File>get(img_url).execute(new FileCallback() {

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

    private void loadData() {
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<LjbResponse<Album>>post("https://api.shop.example/api/Photo/getDetail")
                .tag(this)
                .params("img_id", albumId)
                .execute(new JsonCallback<LjbResponse<Album>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Album>> response) {
                        Album album = response.body().getData();
                        // With no data, the response's own message is shown and the pager stays
                        // empty, so saving stays disabled.
                        if (album != null) {
                            photos = album.photo;
                            mAdapter = new AlbumPreviewAdapter(mContext, photos);
                            mViewPager.setAdapter(mAdapter);
                        } else {
                            ToastUtils.showShort(response.message());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<Album>> response) {
                        super.onError(response);
                        // The exception message goes through StringUtils.isContainChinese before
                        // it is shown.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }


    /**
     * Builds the launch intent but does not start it, so the caller decides how to start it.
     */
    public static Intent actionToActivity(Context context, String albumId) {
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra("albumId", albumId);
        return intent;
    }

    @Override
    public void initImmersionBar() {
        // fitsSystemWindows keeps the content below the status bar. The bar uses the preview
        // colour with light icons and text.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_photo_preview)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_detail;
    }

    /**
     * createView must run before onBind because it stores the ImageView that onBind fills. Each
     * holder therefore serves one view.
     */
    public static class BannerViewHolder implements MZViewHolder<Album.Photo> {
        private ImageView mIv;

        @Override
        public View createView(Context context) {
            // No parent is given, so the root's layout params come from whatever container the
            // banner adds it to.
            View view = LayoutInflater.from(context).inflate(R.layout.item_album_banner, null);
            mIv = view.findViewById(R.id.iv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Album.Photo data) {
            // If loading fails, the default drawable is shown in place of the photo.
            Glide.with(context).load(data.img_url)
                    .error(R.drawable.moren_pic)
                    .into(mIv);
        }
    }
}
