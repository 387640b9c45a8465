/*
 * Heads the power screen with a total, a swipe-to-refresh area and one log tab in a `ViewPager`.
 * Pulling to refresh posts the current tab index on the `RxBus` for the item fragment to reload.
 * Pulling is allowed only while the app bar is fully expanded.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.graphics.Color;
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
import com.zalronix.jnb.ui.we.MyTaskActivity;

import java.util.ArrayList;

public class IncomePowerFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_income)
    TextView tvIncome;

    @BindView(R.id.tab_layout_diamonds)
    SlidingTabLayout tabLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.viewPager2)
    ViewPager viewPager;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    private String status = "1";
    /**
     * One title for the single fragment added in `initViewPager`.
     */
    private String[] listTitle = {"贡献值记录"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    private PropertyBean property = new PropertyBean();

    /**
     * Must be called after the views are bound. The power value is passed straight to `setText`
     * without the number formatting that the diamond screen uses.
     */
    public void setProperty(PropertyBean property) {
        this.property = property;
        tvIncome.setText(property.getPower());
    }

    public static IncomePowerFragment getInstance(String status) {
        IncomePowerFragment fragment = new IncomePowerFragment();
        fragment.status = status;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_power;
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);
        barLayout.addOnOffsetChangedListener(this);
        // Its type 0 matches the only tab index that `onRefresh` can post.
        fragments.add(IncomePowerItemFragment.getInstance("0", 0));
        tabLayout.setViewPager(viewPager, listTitle, getActivity(), fragments);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A negative offset means the app bar is collapsing; refresh is disabled then, so a pull
        // only counts from the top.
        if (verticalOffset >= 0) {
            swipeLayout.setEnabled(true);
        } else {
            swipeLayout.setEnabled(false);
        }
    }

    /**
     * A tap on 任务 (tv_rw) opens MyTaskActivity.
     */
    @OnClick({R.id.tv_rw})
    public void onClick() {
        startActivity(MyTaskActivity.class, null);
    }

    @Override
    public void onRefresh() {
        // Ends the spinner immediately. With a single tab, the posted index is always 0.
        swipeLayout.setRefreshing(false);
        // 1009: asks the power log tab at the current index to reload
        RxBus.getDefault().post(new MessageEvent(ConfigCode.INCOMEPOWERFRAGMENT_REFRESH, tabLayout.getCurrentTab()));
    }
}
