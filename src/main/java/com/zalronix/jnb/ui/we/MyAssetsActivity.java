/*
 * Hosts three tabbed fragments for cash, points and contribution values, and feeds them a shared
 * property snapshot from MyAssetsPresenter. initView reads the starting tab from the "type" extra,
 * creates the presenter and builds the tabs. Each onStart asks the presenter for fresh data, and
 * property() hands the result to all three fragments. An event with the fragment-refresh code
 * triggers the same fetch, and presenter errors appear as a toast unless the activity is
 * finishing.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.DiamondLogBean;
import com.zalronix.jnb.entity.MoneyLogBean;
import com.zalronix.jnb.entity.PowerLogBean;
import com.zalronix.jnb.entity.PropertyBean;
import com.zalronix.jnb.entity.TabEntity;
import com.zalronix.jnb.ui.we.fragment.IncomeCashFragment;
import com.zalronix.jnb.ui.we.fragment.IncomeDiamondsFragment;
import com.zalronix.jnb.ui.we.fragment.IncomePowerFragment;
import com.zalronix.jnb.ui.we.presenter.MyAssetsPresenter;
import com.zalronix.jnb.ui.we.view.MyAssetsView;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAssetsActivity extends EventActivity implements MyAssetsView.View {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tab_change)
    FrameLayout tabChange;
    private IncomeCashFragment incomeCashFragment;
    private IncomeDiamondsFragment incomeDiamondsFragment;
    private IncomePowerFragment incomePowerFragment;
    /**
     * Order here must match the order the fragments are added in initTab, since the tab layout
     * pairs titles and fragments by index.
     */
    private String[] mTitles = {"现金收益", "积分", "贡献值"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //判断进入位置 0 现金，1 钻石，2 能量
    private int type = 0;
    private MyAssetsPresenter presenter;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的资产页面");
        // Defaults to the first tab when the extra is absent. The value goes straight to
        // setCurrentTab, so it must be a tab index from 0 to 2.
        type = getIntent().getIntExtra("type", 0);
        presenter = new MyAssetsPresenter(this);
        initTab();
    }

    @Override
    public void onStart() {
        // Runs each time the screen becomes visible again, so the values are fetched anew after
        // the user returns from other screens.
        super.onStart();
        presenter.property();
    }

    private void initTab() {
        incomeCashFragment = IncomeCashFragment.getInstance("");
        incomeDiamondsFragment = IncomeDiamondsFragment.getInstance("");
        incomePowerFragment = IncomePowerFragment.getInstance("");
        mFragments.add(incomeCashFragment);
        mFragments.add(incomeDiamondsFragment);
        mFragments.add(incomePowerFragment);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // The tab layout shows the fragments in the tab_change container and swaps them as the
        // selected tab changes.
        tabLayout.setTabData(mTabEntities, this, R.id.tab_change, mFragments);
        tabLayout.setCurrentTab(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_assets;
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.fl_title)                    //解决状态栏和布局重叠问题
                .statusBarDarkFont(false)
                .init();
    }

    @OnClick({R.id.img_default_return})
    public void onClick() {
        finish();
    }

    @Override
    public void onErrorData(String msg) {
        // Messages that arrive after the screen began closing are dropped instead of shown.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        ToastUtils.showShort(msg);
    }


    @Override
    public void property(PropertyBean property) {
        if (isFinishing()) {
            return;
        }
        // One snapshot goes to all three fragments, so each tab gets the same data from a single
        // request.
        incomeCashFragment.setProperty(property);
        incomeDiamondsFragment.setProperty(property);
        incomePowerFragment.setProperty(property);
    }

    @Override
    public void getMoneyLog(List<MoneyLogBean> moneyLogBeans) {

    }

    @Override
    public void getDiamondLog(List<DiamondLogBean> diamondLogBeans) {

    }

    @Override
    public void getPowerLog(List<PowerLogBean> powerLogBeans) {

    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        int code = messageEvent.getEventCode();
        // Only the refresh code triggers a new fetch; every other event is ignored here.
        if (code == ConfigCode.INCOMECASHITEMFRAGMENT_REFRESH) {
            presenter.property();
        }
    }
}
