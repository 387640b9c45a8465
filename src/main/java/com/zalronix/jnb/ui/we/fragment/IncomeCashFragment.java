/*
 * Shows the user's income, commission and today's money above a three-tab pager of
 * IncomeCashItemFragment pages, and starts a withdrawal. The figures arrive from outside through
 * setProperty, which also keeps the bean for the withdraw button. Pull-to-refresh loads nothing
 * itself: it stops the spinner and posts a refresh event carrying the current tab index on RxBus.
 * The app bar's offset gates the swipe, so pulling refreshes only while the bar is fully expanded.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.PropertyBean;
import com.zalronix.jnb.ui.set.SetPasswordActivity;
import com.zalronix.jnb.ui.we.WithdrawActivity;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 收益兑现
 */

public class IncomeCashFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * The titles pair by position with the three fragments added in initViewPager, so both lists
     * must keep the same order and length.
     */
    private String[] listTitle = {"全部", "分红获取", "收益提现"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * A non-null default, so the withdraw click has a bean before setProperty runs.
     */
    private PropertyBean property = new PropertyBean();

    public String status = "1";

    /**
     * This touches bound views, so call it only after initView. Null leaves the views and the kept
     * bean as they were, and an empty field keeps the previous text.
     */
    public void setProperty(PropertyBean property) {
        if (property != null) {
            this.property = property;
            if (!TextUtils.isEmpty(property.getUser_money())) {
                tvIncome.setText(property.getUser_money());
            }
            if (!TextUtils.isEmpty(property.getCommission())) {
                tvCommission.setText(property.getCommission());
            }
            if (!TextUtils.isEmpty(property.getToday_money())) {
                String today_money = property.getToday_money();
                tvTodayMoney.setText(today_money);
            }
        }
    }

    public static IncomeCashFragment getInstance(String status) {
        IncomeCashFragment fragment = new IncomeCashFragment();
        fragment.status = status;
        return fragment;
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        //设置下拉刷新颜色
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);

        barLayout.addOnOffsetChangedListener(this);
        // Builds the tabs with types "0", "1" and "2" and positions 0, 1 and 2, in the same order
        // as listTitle.
        fragments.add(IncomeCashItemFragment.getInstance("0", 0));
        fragments.add(IncomeCashItemFragment.getInstance("1", 1));
        fragments.add(IncomeCashItemFragment.getInstance("2", 2));
        // Given the activity and the fragment list, the tab layout fills the ViewPager itself, so
        // no pager adapter is set here.
        tabLayout.setViewPager(viewPager, listTitle, getActivity(), fragments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_cash;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses. For
        // example, -30 disables the swipe, so dragging the bar back open does not start a refresh.
        if (verticalOffset >= 0) {
            swipeLayout.setEnabled(true);
        } else {
            swipeLayout.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        //停止刷新，通知当前页重新加载
        swipeLayout.setRefreshing(false);
        // Sends the visible tab's index, for example 2 while the third tab is shown, under
        // INCOMECASHITEMFRAGMENT_REFRESH.
        RxBus.getDefault().post(new MessageEvent<Integer>(ConfigCode.INCOMECASHITEMFRAGMENT_REFRESH, tabLayout.getCurrentTab()));
    }

    @OnClick(R.id.tv_withdraw)
    public void onClick() {
        // "is_paypwd" defaults to "0", so a user with no stored value is sent to set a transaction
        // password before withdrawing.
        String sp_is_p = SharePreUtil.getStringData(mContext, "is_paypwd", "0");
        if ("0".equals(sp_is_p)) {
            startActivity(SetPasswordActivity.class, null);
            ToastUtils.showShort("请先设置交易密码");
            return;
        }
        Bundle bundle = new Bundle();
        // This passes the last user_money given to setProperty, or the default bean's value if
        // none came yet.
        bundle.putString("price", property.getUser_money());
        startActivity(WithdrawActivity.class, bundle);
    }
}
