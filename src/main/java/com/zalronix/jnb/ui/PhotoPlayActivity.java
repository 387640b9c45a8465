/*
 * Pager screen that shows a list of image URLs, one PhotoFragment each, with a "current / total"
 * counter. initView first reads imgList, curIndex and type from the intent extras. It then
 * registers the activity with AppManager, which onDestroy undoes, builds the fragments, and sets
 * the adapter, the counter and the starting page. Callers build the extras with one of the two
 * createBundle overloads. The overload without type leaves type at 0.
 */
package com.zalronix.jnb.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MyFragmentPagerAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.view.NoScrollViewPager;

import java.util.ArrayList;

public class PhotoPlayActivity extends BaseActivity {
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.nsvp_photo)
    NoScrollViewPager nsvpPhoto;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    private ArrayList<String> imgList;
    /**
     * A value of 1 switches to a white background with black counter text. Any other value keeps
     * the layout's own colors.
     */
    int type = 0;
    /**
     * Zero-based index of the page to open first.
     */
    private int curIndex = 0;
    /**
     * Created in the constructor, so it is never null, even when no image list arrives.
     */
    private ArrayList<Fragment> fragments;

    public PhotoPlayActivity() {
        this.fragments = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_play;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        parseBundle();
        AppManager.getAppManager().addActivity(this);
        // A missing or empty list leaves fragments empty. The counter then reads "1 / 0" and no
        // page is selected.
        if (imgList != null && imgList.size() > 0) {
            for (String img : imgList) {
                PhotoFragment fragment = new PhotoFragment();
                fragment.setArguments(PhotoFragment.createBundle(img));
                fragments.add(fragment);
            }
        }
        if (type == 1) {
            rlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            tvIndex.setTextColor(Color.parseColor("#000000"));
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, true);
        nsvpPhoto.setAdapter(adapter);

        // The counter starts at "1 / n" whatever curIndex is. Only onPageSelected rewrites it, so
        // the listener is added before setCurrentItem runs below.
        tvIndex.setText((1) + " / " + fragments.size());
        nsvpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first of 3 pages shows "1 / 3".
                PhotoPlayActivity.this.tvIndex.setText((position + 1) + " / " + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        MyLogUtils.Log_e("curIndex" + curIndex);
        // An out-of-range curIndex, for example 5 with 3 images, is ignored and the pager stays on
        // the first page.
        if (fragments.size() > curIndex) {
            nsvpPhoto.setCurrentItem(curIndex);
        }
    }

    public static Bundle createBundle(ArrayList<String> imgList, int curIndex, int type) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", imgList);
        bundle.putInt("curIndex", curIndex);
        bundle.putInt("type", type);
        return bundle;
    }

    public static Bundle createBundle(ArrayList<String> imgList, int curIndex) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", imgList);
        bundle.putInt("curIndex", curIndex);
        return bundle;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public void parseBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, all three fields keep their defaults: a null list, index 0 and type 0.
        if (bundle != null) {
            imgList = bundle.getStringArrayList("imgList");
            curIndex = bundle.getInt("curIndex");
            type = bundle.getInt("type");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
