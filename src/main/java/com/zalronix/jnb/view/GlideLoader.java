package com.zalronix.jnb.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.zalronix.jnb.R;

/**
 * Loads the image picker's thumbnails and previews with Glide.
 */
public class GlideLoader implements ImageLoader {

    /**
     * Grid thumbnails: cropped to fill their cell, the default picture while loading or on error.
     */
    private final RequestOptions mOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.moren_pic)
            .error(R.drawable.moren_pic);

    /**
     * Previews keep the whole picture visible.
     */
    private final RequestOptions mPreOptions = new RequestOptions()
            .fitCenter()
            .error(R.drawable.moren_pic);

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(mOptions).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(mPreOptions).into(imageView);
    }

    /**
     * Nothing to do: Glide trims its own memory cache when the system asks for memory.
     */
    @Override
    public void clearMemoryCache() {
    }
}
