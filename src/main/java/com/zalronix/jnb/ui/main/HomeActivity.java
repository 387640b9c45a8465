/*
 * Main screen shown after login. If no user id is stored, it opens LoginActivity and finishes.
 * Otherwise it builds a five-tab bar on MFragmentTabHost from parallel fragment, label and icon
 * arrays. It then sets up push when the user_alias flag is unset, and reads the cached HOMEINDEX
 * JSON to offer an upgrade dialog and to show or hide llTab4. Tabs switch through button clicks
 * and through event codes handled in initEvent, which also starts a token refresh via MePresenter.
 * Back needs a second press within two seconds, and each resume clears the cache.
 */
package com.zalronix.jnb.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.HomeIndexBean;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.entity.VersionBean;
import com.zalronix.jnb.push.PushUtils;
import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.ui.main.presenter.MePresenter;
import com.zalronix.jnb.ui.main.tab.MyFragment;
import com.zalronix.jnb.ui.main.tab.NewMallFragment;
import com.zalronix.jnb.ui.main.tab.TabSportFragment;
import com.zalronix.jnb.ui.main.tab.VideoFragment;
import com.zalronix.jnb.ui.main.view.MeView;
import com.zalronix.jnb.ui.we.PublicWelfarePoolsFragment;
import com.zalronix.jnb.utils.AdSDKInitUtil;
import com.zalronix.jnb.utils.DataCleanManager;
import com.zalronix.jnb.utils.PackageUtil;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.UpdataApkDialog;
import com.zalronix.jnb.widget.MFragmentTabHost;

import java.util.Date;

public class HomeActivity extends EventActivity implements MeView.View {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(R.id.ll_tab_4)
    LinearLayout llTab4;
    private LayoutInflater mLayoutInflater;

    /**
     * Parallel arrays indexed by tab position, from 0 NewMallFragment to 4 MyFragment. initTab
     * reads the text and icon arrays at the fragment array's indices, so all three must have the
     * same length and order.
     */
    private Class mFragmentArray[] = {NewMallFragment.class, TabSportFragment.class, VideoFragment.class, PublicWelfarePoolsFragment.class, MyFragment.class};
    private int mImageArray[] = {R.drawable.tab_1_selector, R.drawable.tab_2_selector, R.drawable.tab_6_selector, R.drawable.tab_4_selector, R.drawable.tab_5_selector};
    private String mTextArray[] = {"首页", "运动", "视频", "公益", "我的"};


    /**
     * Replaced in initView by the layout's tabhost when a user id is stored.
     */
    MFragmentTabHost tabhost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    private MePresenter presenter;

    /**
     * These three buttons are routed here by HomeActivity_ViewBinding.
     */
    @OnClick({R.id.ll_tab_0, R.id.ll_tab_4, R.id.ll_tab_5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_0:
                tabhost.setCurrentTab(0);
                RxBus.getDefault().post(new MessageEvent<>(100025));
                break;
            case R.id.ll_tab_4:
                // This button only shows a toast and never switches tabs.
                ToastUtils.showShort("敬请期待！");
                break;
            case R.id.ll_tab_5:
                // count is 5 after initTab, so this selects index 4, MyFragment.
                tabhost.setCurrentTab(count - 1);
                RxBus.getDefault().post(new MessageEvent<>(ConfigCode.MAIN_TAB_5));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        AdSDKInitUtil.initSDK(this);
        // An empty user id is treated as not logged in.
        String userId = SharePreUtil.getStringData(mContext, "user_id", "");
        tabhost = new MFragmentTabHost(this);
        if (TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            // Finishing here skips all tab setup, so for this instance presenter stays null and no
            // tabs are added.
            finish();
        } else {
            this.presenter = new MePresenter(this);
            tabhost = findViewById(android.R.id.tabhost);
            mLayoutInflater = LayoutInflater.from(this);
            // Tab fragments are placed in R.id.container.
            tabhost.setup(this, getSupportFragmentManager(), R.id.container);
            //清除掉之前tab中的所有Fragment
            if (tabhost != null) {
                // Removes any existing tabs so that initTab starts from an empty host.
                tabhost.clearAllTabs();
            }
            initTab(mFragmentArray, mTextArray, mImageArray);
            // Push setup runs only while the user_alias flag is false.
            if (!SharePreUtil.getBooleanData(mContext, "user_alias", false)) {//未设置别名
                PushUtils.initJG(mContext);//初始化极光sdk
            }
            UpDataApk();
            //根据配置项设置公益是否显示
            String data = SharePreUtil.getStringData(AppApplication.getInstance(), "HOMEINDEX", "");
            // Parsed from the HOMEINDEX string cached in preferences; UpDataApk reads the same
            // key.
            HomeIndexBean homeIndexBean = new Gson().fromJson(data, HomeIndexBean.class);
            String public_good_open = homeIndexBean.getPublic_good_open();
            // A value of "1" hides llTab4; any other value shows it.
            if (public_good_open.equals("1")) {
                llTab4.setVisibility(View.GONE);
            } else {
                llTab4.setVisibility(View.VISIBLE);
            }

        }

    }

    //    升级弹框
    private void UpDataApk() {
        Gson gson = new Gson();
        String data = SharePreUtil.getStringData(AppApplication.getInstance(), "HOMEINDEX", "");
        HomeIndexBean homeIndexBean = gson.fromJson(data, HomeIndexBean.class);
        VersionBean upgrade = homeIndexBean.getUpgrade();
        try {
            // Version codes are compared as integers. For example, a server code "12" against an
            // installed "10" shows the dialog, while an equal or lower code shows nothing. A
            // non-numeric code throws inside the try and is only printed.
            if (Integer.valueOf(upgrade.getVerCode()) > Integer.valueOf(PackageUtil.getVersionCode(AppApplication.getInstance()))) {
                new UpdataApkDialog(this, R.style.SubmitDialog, upgrade).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of tabs, set by initTab; onClick uses it to reach the last tab.
     */
    private int count;

    /**
     * 初始化底部标签
     *
     * @param mFragmentArray fragment数组
     * @param mTextArray     标签名数组
     * @param mImageArray    标签图片数组
     */
    private void initTab(Class mFragmentArray[], String mTextArray[], int mImageArray[]) {
        count = mFragmentArray.length;

        //TabPost装配Fragment
        for (int i = 0; i < count; i++) {
            //为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(mTextArray[i]).setIndicator(getTabItemView(i, mTextArray, mImageArray));
            //将Tab按钮添加进Tab选项卡中
            tabhost.addTab(tabSpec, mFragmentArray[i], null);
        }
        //去掉标签之间的分割线
        tabhost.getTabWidget().setDividerDrawable(null);
    }


    /**
     * Inflates one indicator view without a parent and fills its icon and label from the arrays at
     * index.
     */
    private View getTabItemView(int index, String mTextArray[], int mImageArray[]) {
        final View view = mLayoutInflater.inflate(R.layout.tab_item_view, null);
        final ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageResource(mImageArray[index]);
        final TextView textView = view.findViewById(R.id.textview);
        textView.setText(mTextArray[index] + "");
        return view;
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    long preTime;


    @Override
    public void initEvent(MessageEvent messageEvent) {
        // Codes 100018 and 10012 both select tab 3. REFRESHTOKEN needs presenter, which initView
        // creates only for a logged-in user.
        switch (messageEvent.getEventCode()) {
            case 1004://切换到首页
                tabhost.setCurrentTab(0);
                break;
            case ConfigCode.REFRESHTOKEN://刷新 token
                HttpParams params = new HttpParams();
                // If no refresh_token is stored, an empty string is sent.
                params.put("refresh_token", SharePreUtil.getStringData(mContext, "refresh_token", ""));
                presenter.refreshToken(params);
                break;
            case 100018://切换到公益
                tabhost.setCurrentTab(3);
                break;
            case 10015://切换到运动
                tabhost.setCurrentTab(1);
                break;
            case 10016:  //切换到视频
                tabhost.setCurrentTab(2);
                break;
            case 10012:  //切换到公益
                tabhost.setCurrentTab(3);
                break;

            default:
                break;
        }

    }

    /**
     * Left empty: user info delivered by MePresenter has no effect on this screen.
     */
    @Override
    public void getUserInfo(UserInfoBean userInfo) {


    }

    /**
     * Left empty: errors reported by MePresenter are not shown here.
     */
    @Override
    public void onErrorData(String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击——返回
            long currentTime = new Date().getTime();
            //preTime上次时间
            if (currentTime - preTime > TWO_SECOND) {
                try {
                    Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                preTime = currentTime;
                // Returning true consumes the press, so the activity stays open.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 两秒的
     */
    public static final long TWO_SECOND = 2000L;

    @Override
    protected void onResume() {
        super.onResume();
        //每次进入首页清除缓存
        try {
            // Runs on every resume, including the first; any failure is printed and ignored.
            DataCleanManager.clearAllCache(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
