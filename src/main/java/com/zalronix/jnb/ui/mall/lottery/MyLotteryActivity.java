/*
 * Hosts three lottery lists in a swipeable pager under a tab strip, one per LotteryListFragment
 * status. initView builds the fragments and hands them, with the titles, to the tab layout, which
 * pairs them by index.
 */
package com.zalronix.jnb.ui.mall.lottery;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.mall.lottery.fragment.LotteryListFragment;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.ArrayList;

/**
 * 我的抽奖: one LotteryListFragment per status, in the order of the tab titles.
 */
public class MyLotteryActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index i labels fragments.get(i): joined, won and drawn, matching the add order in initView.
     */
    private String[] listTitle = new String[]{"已参与", "已中奖", "已开奖"};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_lottery;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的抽奖");
        txtDefaultTitle.setText("我的抽奖");
        // Adding in the same order as listTitle keeps each tab over its own list.
        fragments.add(LotteryListFragment.getInstance(LotteryListFragment.STATUS_JOIN));
        fragments.add(LotteryListFragment.getInstance(LotteryListFragment.STATUS_WON));
        fragments.add(LotteryListFragment.getInstance(LotteryListFragment.STATUS_DRAW));
        tabLayout.setViewPager(viewPager, listTitle, this, fragments);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }
}
