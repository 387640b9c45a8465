/*
 * Full-screen page for one photo URL inside the photo pager. initView reads the "photo" string
 * from the arguments built by createBundle and loads it into a zoomable PhotoView. A tap on the
 * photo closes the host activity, and the download icon fetches the file through Glide. When
 * arguments are absent, nothing is loaded and neither click listener is set. saveImage writes a
 * bitmap as a JPEG into a folder derived from the public Pictures path and registers it with
 * MediaStore.
 */
package com.zalronix.jnb.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PhotoFragment extends BaseFragment {

    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_photo)
    PhotoView ivPhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    protected void initView() {
        // enable() turns on PhotoView's zoom gestures before any image is loaded.
        ivPhoto.enable();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String photo = bundle.getString("photo");
            ImageUtil.loadErrorImageView(getContext(), photo, ivPhoto);
            ivPhoto.setOnClickListener(v -> {
                getActivity().finish();
            });
            ivDownload.setOnClickListener(v -> {
                // downloadOnly with preload fetches the file into Glide's cache without displaying
                // it. Both listener methods return false, so Glide continues its own handling.
                Glide.with(mContext)
                        .downloadOnly()
                        .load(photo)
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                ToastUtils.showShort("下载失败");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                ToastUtils.showShort("下载成功");
                                saveToAlbum(mContext, resource.getAbsolutePath());
                                return false;
                            }
                        }).preload();
            });
        }
    }

    private void saveImage(Bitmap bitmap) {
        String photoName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "download");
        // isMkfile stays true when the folder already exists. A failed mkdirs skips both the write
        // and the toast.
        boolean isMkfile = true;

        if (!appDir.exists()) {
            isMkfile = appDir.mkdirs();
        }

        if (isMkfile) {
            File file = new File(appDir, photoName);
            try {
                OutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), photoName, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.showShort("保存成功");
        }
    }

    /**
     * Argument bundle that initView reads back under the "photo" key.
     */
    public static Bundle createBundle(String photo) {
        Bundle bundle = new Bundle();
        bundle.putString("photo", photo);
        return bundle;
    }

    final void saveToAlbum(Context context, String srcPath) {
    }
}
