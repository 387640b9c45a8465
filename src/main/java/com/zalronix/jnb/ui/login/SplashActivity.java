/*
 * Decides at launch whether to show a three-page welcome guide or go straight to a splash ad, then
 * forwards to HomeActivity when a user_id is stored and to LoginActivity otherwise. initView reads
 * the isFirstOpen flag and the stored versioncode: a first run or a changed version shows the
 * guide. The guide saves isFirstOpen when its last page is tapped and then takes the same ad path.
 * The ad path starts AdvertManager, whose callback loads the ad through ADUtils, while handler
 * timers show the skip button and force the exit. Alongside this, three article requests store
 * policy document URLs in SharePreUtil.
 */
package com.zalronix.jnb.ui.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.BussConstant;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AdvertInfo;
import com.zalronix.jnb.entity.GetArticleBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.utils.AdvertManager;
import com.zalronix.jnb.utils.GetIndexAPI;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.PackageUtil;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.view.PrivacyDialog;
import com.zalronix.jnb.widget.ADUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.skip_view)
    TextView mSkipView;
    @BindView(R.id.ll_front)
    LinearLayout mLlFront;
    @BindView(R.id.rl_welcomeGuide)
    RelativeLayout rlWelcomeGuide;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_go)
    TextView tvGo;

    private int[] imageIdArray;//图片资源的数组
    private List<View> viewList;//用来存放滑动界面的

    /**
     * Set true by each onResume and false by each onPause; next navigates only when it is already
     * true, and otherwise it just sets it.
     */
    public boolean canJump = false;
    /**
     * Main-looper handler for the skip and exit timers; onDestroy removes every callback posted to
     * it, so none of them runs after the activity is gone.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Becomes true once enterMainActivity has saved it, that is, after the guide has been
        // finished at least once; it defaults to false on a fresh install.
        boolean isFirstOpen = SharePreUtil.getBooleanLogin(this, "isFirstOpen", false);
        GDTAdSdk.init(mContext, "YOUR_GDT_APP_ID");
        // The three policy requests are fired on every launch, before either branch is chosen, and
        // they complete asynchronously.
        getPrivatePolicy();
        getServicePolicy();
        getStorePolicy();
        if (isFirstOpen) {
            // The guide is skipped only when the stored version equals the current one. Example:
            // if the stored value is "12" and the app now reports "13", the strings differ, so the
            // new version is saved and the guide shows again.
            if (SharePreUtil.getStringData(mContext, "versioncode", "").equals(PackageUtil.getVersionCode(mContext))) {
                rlWelcomeGuide.setVisibility(View.GONE);//隐藏新手引导
                doHomeActivity();
                // Fallback exit after 8000 ms whatever the ad does, since an ad error never calls
                // enter(). The skip button appears at 6000 ms, two seconds earlier. Both runnables
                // are cleared in onDestroy. The guide path posts the same two when it ends.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enter();
                    }
                }, 8000);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSkipView.setVisibility(View.VISIBLE);
                    }
                }, 6000);
            } else {
                // The version is saved before the guide ends, so if the user leaves mid-guide
                // after an upgrade, the next launch finds matching versions and goes straight to
                // the ad path.
                SharePreUtil.saveStringData(mContext, "versioncode", PackageUtil.getVersionCode(mContext));
                rlWelcomeGuide.setVisibility(View.VISIBLE);//显示新手引导
                doWelcomeGuide();
            }
        } else {
            // Records the version here too, so once the guide is finished, the next launch of this
            // version takes the ad path.
            SharePreUtil.saveStringData(mContext, "versioncode", PackageUtil.getVersionCode(mContext));
            rlWelcomeGuide.setVisibility(View.VISIBLE);//显示新手引导
            doWelcomeGuide();
        }
    }

    private void doHomeActivity() {
        // Both outcomes call loadSplashAd, but only failure also calls enter at once, so on
        // failure the ad load starts and the screen is left immediately.
        AdvertManager.getInstance().init(new AdvertManager.CallBack() {
            @Override
            public void onInitSuccess(AdvertInfo advertInfo) {
                // channels_id only chooses which log line is written; loadSplashAd is called the
                // same way for either channel.
                if (advertInfo.channels_id == BussConstant.AD_CHANNEL_TX) {
                    MyLogUtils.Log_e("广告加载：腾讯");
                } else {
                    MyLogUtils.Log_e("广告加载：快手");
                }
                loadSplashAd();
            }

            @Override
            public void onInitFail() {
                MyLogUtils.Log_e("广告加载失败");
                loadSplashAd();
                enter();
            }
        });
    }

    private void doWelcomeGuide() {
        // This method only reads the flag; the guide pages are built whether or not the dialog is
        // shown.
        boolean isPrivacyOpen = SharePreUtil.getBooleanData(mContext, "isPrivacyOpen", false);
        if (!isPrivacyOpen) {
            PrivacyDialog privacyDialog = new PrivacyDialog(mContext, R.style.SubmitDialog, new PrivacyDialog.CallBack() {
                @Override
                public void onCancel() {
                    // Declining privacy closes the splash without going to Home or Login.
                    finish();
                }
            });
            // Neither back nor a tap outside dismisses the dialog, so it can be closed only
            // through its own controls.
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.show();
        }
        initViewPager();
    }


    @OnClick({R.id.skip_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip_view:
                enter();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home is always consumed. Back goes to the default handling, which normally finishes the
        // activity, only while mSplashContainer is visible; otherwise it is consumed too. All
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mSplashContainer.getVisibility() == View.VISIBLE) {
                    return super.onKeyDown(keyCode, event);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code go
     * straight to enter.
     */
    private final int PERMISSION_REQUEST_CODE = 1024;

    /**
     * Returns false at the first denied entry. An empty array returns true, so a result with no
     * entries counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loads the ad only for this request code with every permission granted; a different code
        // or any denial leaves the splash at once through enter.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            loadSplashAd();
        } else {
            enter();
        }
    }

    /**
     * Runs on either AdvertManager outcome and after granted permissions. mSplashContainer is the
     * container handed to ADUtils for the ad.
     */
    private void loadSplashAd() {
        //拉取广告
        GetIndexAPI.getIndex();
        // Only onSuccess leaves the screen. onError just logs, so leaving then depends on the
        // timers posted in initView or enterMainActivity, or the skip button.
        ADUtils.loadSplashAd(mContext, mSplashContainer, mLlFront, new ADUtils.CallBack() {
            @Override
            public void onRewardView(View v) {

            }

            @Override
            public void onError(String error) {
                MyLogUtils.Log_e(error);
            }

            @Override
            public void onADLoadingEnd() {

            }

            @Override
            public void onSuccess() {
                enter();
            }

        });
    }

    /**
     * Routes by whether a non-empty user_id is stored: present goes to HomeActivity, missing or
     * empty goes to LoginActivity. It then finishes so that back does not return here. It is
     * reached from the timer, the skip button, ad success, init failure and permission results.
     */
    private void enter() {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(SharePreUtil.getStringData(mContext, "user_id", ""))) {
            intent.setClass(this, HomeActivity.class);
        } else {
            intent.setClass(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * canJump 为 true 时跳转到首页或登录页，否则只把 canJump 置为 true。
     */
    private void next() {
        if (canJump) {
            // Uses the same user_id rule as enter.
            Intent intent = new Intent();
            if (!TextUtils.isEmpty(SharePreUtil.getStringData(mContext, "user_id", ""))) {
                intent.setClass(this, HomeActivity.class);
            } else {
                intent.setClass(this, LoginActivity.class);
            }
            startActivity(intent);
            this.finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that coming back to the foreground does not navigate by itself in onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canJump is true on entry only if something set it after the last onPause; a plain resume
        // just sets it to true.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, which cancels the 6000 ms and
        // 8000 ms runnables from either entry path.
        handler.removeCallbacksAndMessages(null);
    }

    private void initViewPager() {
        // Three pages. Only index len - 1 = 2 is enabled and clickable, so the guide ends only by
        // tapping the last image.
        imageIdArray = new int[]{R.mipmap.welcome1, R.mipmap.welcome2, R.mipmap.welcome3};
        viewList = new ArrayList<View>();//将要分页显示的View装入数组中
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int len = imageIdArray.length;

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

    /**
     * 结束引导，加载开屏广告
     */
    private void enterMainActivity() {
        // Saved first, so the next launch with the same stored version skips the guide in
        // initView.
        SharePreUtil.saveBooleanLogin(this, "isFirstOpen", true);
        rlWelcomeGuide.setVisibility(View.GONE);//隐藏新手引导
        doHomeActivity();
        // Same timers as the returning-user branch of initView: exit after 8000 ms and the skip
        // button at 6000 ms.
        handler.postDelayed(this::enter, 8000);
        handler.postDelayed(() -> mSkipView.setVisibility(View.VISIBLE), 6000);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 1 swap the two indicator drawables between white and green. Position 2,
        // the last page, hides the indicator row and shows tvGo. Any other position changes
        // nothing.
        switch (position) {
            case 0:
                llLayout.setVisibility(View.VISIBLE);
                tvGo.setVisibility(View.GONE);
                v1.setBackground(mContext.getResources().getDrawable(R.drawable.white_instructions));
                v2.setBackground(mContext.getResources().getDrawable(R.drawable.green_instructions));
                break;
            case 1:
                llLayout.setVisibility(View.VISIBLE);
                tvGo.setVisibility(View.GONE);
                v1.setBackground(mContext.getResources().getDrawable(R.drawable.green_instructions));
                v2.setBackground(mContext.getResources().getDrawable(R.drawable.white_instructions));
                break;
            case 2:
                tvGo.setVisibility(View.VISIBLE);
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

        /**
         * Holds the same list instance that initViewPager built, not a copy.
         */
        private List<View> viewList;

        public GuidePageAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            if (viewList != null) {
                return viewList.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough to match a page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Pages are built ahead of time; this only attaches the view for the position and
            // returns it as the page key.
            container.addView(viewList.get(position));

            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view by position but keeps it in viewList, so it can be added again
            // when the page comes back.
            container.removeView(viewList.get(position));
        }

    }

    public void getPrivatePolicy() {

        // Fetches article id 8 and stores its doc_url under privacy_policy_url.
        GetRequest<LjbResponse<GetArticleBean>> request = OkGo.<LjbResponse<GetArticleBean>>get("https://api.shop.example/api/Article/getArticle")
                .params("id", "8").tag(this);
        request.execute(new JsonCallback<LjbResponse<GetArticleBean>>() {
            public void onSuccess(Response<LjbResponse<GetArticleBean>> response) {
                // The write is skipped if the activity is already finishing, for example when
                // enter has run before the response arrives.
                if (!SplashActivity.this.isFinishing()) {
                    SharePreUtil.saveStringData(SplashActivity.this.mContext, "privacy_policy_url", response.body().getData().getDoc_url());
                }
            }

            // Errors only go to the JsonCallback default handling; nothing is stored, so any URL
            // saved earlier stays.
            public void onError(Response<LjbResponse<GetArticleBean>> response) {
                super.onError(response);
            }
        });

    }

    public void getServicePolicy() {

        // Same request pattern for article id 7, saved under service_policy_url.
        GetRequest<LjbResponse<GetArticleBean>> request = OkGo.<LjbResponse<GetArticleBean>>get("https://api.shop.example/api/Article/getArticle")
                .params("id", "7").tag(this);
        request.execute(new JsonCallback<LjbResponse<GetArticleBean>>() {
            public void onSuccess(Response<LjbResponse<GetArticleBean>> response) {
                if (!SplashActivity.this.isFinishing()) {
                    SharePreUtil.saveStringData(SplashActivity.this.mContext, "service_policy_url", response.body().getData().getDoc_url());
                }
            }

            public void onError(Response<LjbResponse<GetArticleBean>> response) {
                super.onError(response);
            }
        });

    }

    public void getStorePolicy() {

        // Same request pattern for article id 10, saved under store_policy_url.
        GetRequest<LjbResponse<GetArticleBean>> request = OkGo.<LjbResponse<GetArticleBean>>get("https://api.shop.example/api/Article/getArticle")
                .params("id", "10").tag(this);
        request.execute(new JsonCallback<LjbResponse<GetArticleBean>>() {
            public void onSuccess(Response<LjbResponse<GetArticleBean>> response) {
                if (!SplashActivity.this.isFinishing()) {
                    SharePreUtil.saveStringData(SplashActivity.this.mContext, "store_policy_url", response.body().getData().getDoc_url());
                }
            }

            public void onError(Response<LjbResponse<GetArticleBean>> response) {
                super.onError(response);
            }
        });


    }


}
