/*
 * Shows the three-page welcome guide as a screen of its own, first raising a privacy dialog that
 * cannot be cancelled when isPrivacyOpen is false. initViewPager builds one full-size ImageView
 * per image and enables a click only on the last one. That click sets isFirstOpen, starts
 * SplashActivity and finishes this activity. Page changes only move the two indicator dots and
 * hide them on the last page.
 */
package com.zalronix.jnb.ui.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.view.PrivacyDialog;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    private int[] imageIdArray;//图片资源的数组
    private List<View> viewList;//用来存放滑动界面的

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    protected void initView() {
        // Only read here; the pages are built whether or not the dialog is shown.
        boolean isPrivacyOpen = SharePreUtil.getBooleanData(mContext, "isPrivacyOpen", false);
        if (!isPrivacyOpen) {
            PrivacyDialog privacyDialog = new PrivacyDialog(mContext, R.style.SubmitDialog, new PrivacyDialog.CallBack() {
                @Override
                public void onCancel() {
                    // Declining privacy closes the guide without opening SplashActivity.
                    finish();
                }
            });
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.show();
        }
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 结束引导，进入开屏页
     */
    private void enterMainActivity() {
        // SplashActivity reads isFirstOpen in its initView to choose between its ad path and its
        // own guide. This screen does not store versioncode, so that check in SplashActivity still
        // applies.
        startActivity(new Intent(WelcomeGuideActivity.this, SplashActivity.class));
        SharePreUtil.saveBooleanLogin(this, "isFirstOpen", true);
        finish();
    }

    private void initViewPager() {
        imageIdArray = new int[]{R.mipmap.welcome1, R.mipmap.welcome2, R.mipmap.welcome3};
        viewList = new ArrayList<View>();//将要分页显示的View装入数组中
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int len = imageIdArray.length;

        // Only the last page (i == len - 1, which is 2 for three images) gets an enabled click
        // listener; the first two pages ignore taps.
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setBackgroundResource(imageIdArray[i]);
            if (i == len - 1) {
                imageView.setEnabled(true);
                imageView.setOnClickListener(view -> enterMainActivity());
            } else {
                imageView.setEnabled(false);
            }
            viewList.add(imageView);
        }
        //设置Adapter
        viewPager.setAdapter(new GuidePageAdapter(viewList));
        //设置监听，主要是设置点点的背景
        viewPager.addOnPageChangeListener(this);//设置viewpager监听
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Positions 0 and 1 swap the white and green drawables of the two dots, and position 2
        // hides the dot row. Other positions change nothing.
        switch (position) {
            case 0:
                llLayout.setVisibility(View.VISIBLE);
                v1.setBackground(mContext.getResources().getDrawable(R.drawable.white_instructions));
                v2.setBackground(mContext.getResources().getDrawable(R.drawable.green_instructions));
                break;
            case 1:
                llLayout.setVisibility(View.VISIBLE);
                v1.setBackground(mContext.getResources().getDrawable(R.drawable.green_instructions));
                v2.setBackground(mContext.getResources().getDrawable(R.drawable.white_instructions));
                break;
            case 2:
                llLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 引导图的适配器
     **/
    class GuidePageAdapter extends PagerAdapter {

        private List<View> viewList;

        public GuidePageAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager.
            if (viewList != null) {
                return viewList.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the view itself, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(viewList.get(position));

            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in viewList so it can be reused.
            container.removeView(viewList.get(position));
        }

    }

    @Override
    public void initImmersionBar() {

        // Full screen with the system bars hidden, the same settings SplashActivity uses.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

    }


}
