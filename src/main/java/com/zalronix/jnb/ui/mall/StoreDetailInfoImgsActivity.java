/*
 * Full-screen viewer for a store's pictures: the launching intent carries a StoreDetailsInfoBean,
 * and initView reads it back and turns each image URL into an Album.Photo. An AlbumPreviewAdapter
 * then shows those photos in a swipeable pager. The save button from the shared album layout is
 * hidden, and the back icon calls onBackPressed. A nested holder draws a single photo with Glide
 * for MZBanner carousels.
 */
package com.zalronix.jnb.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.AlbumPreviewAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.Album;
import com.zalronix.jnb.entity.StoreDetailsInfoBean;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.widget.HackyViewPager;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailInfoImgsActivity extends BaseActivity {


    private ImageView imgDefaultReturn;
    private HackyViewPager mViewPager;
    private StoreDetailsInfoBean imgBean;
    private AlbumPreviewAdapter mAdapter;
    private RxPermissions rxPermissions;
    private TextView tvSave;


    /**
     * Puts the bean in as a Serializable extra under "bean", the same key initView reads, so the
     * two must change together.
     */
    public static Intent actionToActivity(Context context, StoreDetailsInfoBean bean) {
        Intent intent = new Intent(context, StoreDetailInfoImgsActivity.class);
        intent.putExtra("bean", bean);
        return intent;
    }


    @Override
    public void initImmersionBar() {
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

    @Override
    protected void initView() {
        MyLogUtils.Log_e("相册详情");
        rxPermissions = new RxPermissions(this);
        imgDefaultReturn = this.findViewById(R.id.img_default_return);
        mViewPager = this.findViewById(R.id.viewPager);
        tvSave = this.findViewById(R.id.tv_save);
        // The activity must be started with an intent from actionToActivity, because loadData
        // dereferences this bean right away.
        imgBean = (StoreDetailsInfoBean) getIntent().getSerializableExtra("bean");
        loadData(imgBean);
        imgDefaultReturn.setOnClickListener(v -> {
            onBackPressed();
        });

        // Hidden because this screen only previews images and offers no saving.
        tvSave.setVisibility(View.GONE);
    }


    /**
     * Copies each image URL, in order, into a new Album.Photo, so pager page i shows
     * getImages().get(i); an empty list gives a pager with no pages, and getImages() must not be
     * null.
     */
    private void loadData(StoreDetailsInfoBean imgBean) {
        List<Album.Photo> albums = new ArrayList<>();

        for (int i = 0; i < imgBean.getImages().size(); i++) {

            Album.Photo photo = new Album.Photo();
            photo.img_url = imgBean.getImages().get(i);

            albums.add(photo);
        }
        mAdapter = new AlbumPreviewAdapter(mContext, albums);
        mViewPager.setAdapter(mAdapter);
    }

    public static class BannerViewHolder implements MZViewHolder<Album.Photo> {

        /**
         * Set in createView and used by onBind, so createView must run first on the same holder.
         */
        private ImageView mIv;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_album_banner, null);
            mIv = view.findViewById(R.id.iv);

            return view;
        }

        @Override
        public void onBind(Context context, int position, Album.Photo photo) {

            // Shows the moren_pic drawable instead if the URL cannot be loaded.
            Glide.with(context).load(photo.img_url)

                    .error(R.drawable.moren_pic)
                    .into(mIv);
        }
    }


}
