package com.zalronix.jnb.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalronix.jnb.R;

/**
 * Glide loads for the app's images. A null or failing source shows the default picture.
 */
public class ImageUtil {

    public static void load(ImageView imageView, Object source) {
        Glide.with(imageView).load(source).into(imageView);
    }

    /**
     * 商品、广告等图片，默认图 moren_pic
     */
    public static void loadErrorImageView(Context context, Object source, ImageView imageView) {
        loadErrorImageView(context, source, R.drawable.moren_pic, imageView);
    }

    /**
     * Same with the given placeholder and error image, e.g. the "add photo" tile.
     */
    public static void loadErrorImageView(Context context, Object source, int defaultRes, ImageView imageView) {
        Glide.with(context).load(source).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * 店铺 logo，默认图为应用图标
     */
    public static void loadErrorIconImageView(Context context, Object source, ImageView imageView) {
        loadErrorImageView(context, source, R.mipmap.logo, imageView);
    }

    /**
     * 头像. No fade-in, because CircleImageView cannot draw Glide's transition drawable.
     */
    public static void loadHeader(ImageView imageView, String url) {
        Glide.with(imageView).load(url).placeholder(R.mipmap.logo).error(R.mipmap.logo).dontAnimate().into(imageView);
    }
}
