package com.zalronix.jnb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.zalronix.jnb.entity.Album;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.List;

/**
 * One zoomable photo per page. The list is used as given, not copied.
 */
public class AlbumPreviewAdapter extends PagerAdapter {
    private Context mContext;
    private List<Album.Photo> mPhotos;

    public AlbumPreviewAdapter(Context context, List<Album.Photo> photos) {
        this.mContext = context;
        this.mPhotos = photos;
    }

    @Override
    public int getCount() {
        // A null photo list shows no pages.
        return mPhotos == null ? 0 : mPhotos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        // Pinch zoom is off until enable() is called.
        photoView.enable();
        ImageUtil.loadErrorImageView(mContext, mPhotos.get(position).img_url, photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
