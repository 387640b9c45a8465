/*
 * Heads the diamond screen with its totals and a swipe-to-refresh area above three log tabs. The
 * tabs are item fragments that share one `ViewPager`. A pull-to-refresh does not reload anything
 * here. It posts the current tab index on the `RxBus`, and the item fragment with the matching
 * type reloads its own first page. The app bar offset decides whether pulling is allowed at all.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.graphics.Color;
import android.view.View;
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
import com.zalronix.jnb.ui.we.TransferActivity;
import com.zalronix.jnb.utils.StringUtils;

import java.util.ArrayList;

public class IncomeDiamondsFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_income)
    TextView tvIncome;

    @BindView(R.id.tab_layout_diamonds)
    SlidingTabLayout tabLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.viewPager1)
    ViewPager viewPager;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_today_diamond)
    TextView tvTodayDiamond;
    @BindView(R.id.tv_diamond_price)
    TextView tvDiamondPrice;


    private String status = "1";
    /**
     * Three titles, one per tab, in the same order as the fragments added in `initViewPager`.
     */
    private String[] listTitle = {"个人记录", "附加记录", "支出记录"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    private PropertyBean property = new PropertyBean();

    /**
     * Must run after the views are bound, since it writes to them. The three counts go through
     * `Double.valueOf` and `StringUtils.formatNumber`; the market price is shown as received.
     */
    public void setProperty(PropertyBean property) {
        this.property = property;
        tvIncome.setText(StringUtils.formatNumber(Double.valueOf(property.getTotal_diamond())));
        tvDiamondPrice.setText(property.getMarket_price());
        tvDiamond.setText(StringUtils.formatNumber(Double.valueOf(property.getDiamond())));
        tvTodayDiamond.setText(StringUtils.formatNumber(Double.valueOf(property.getToday_diamond())));
    }

    public static IncomeDiamondsFragment getInstance(String status) {
        IncomeDiamondsFragment fragment = new IncomeDiamondsFragment();
        fragment.status = status;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_diamonds;
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);
        barLayout.addOnOffsetChangedListener(this);
        // Each item fragment's type equals its tab position (0, 1, 2), so the tab index posted by
        // `onRefresh` selects exactly that fragment.
        fragments.add(IncomeDiamondsItemFragment.getInstance("0", 0));
        fragments.add(IncomeDiamondsItemFragment.getInstance("1", 1));
        fragments.add(IncomeDiamondsItemFragment.getInstance("2", 2));

        tabLayout.setViewPager(viewPager, listTitle, getActivity(), fragments);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the app bar is fully expanded and negative as it collapses. At
        // -120, refresh is disabled, so a pull only refreshes from the very top.
        if (verticalOffset >= 0) {
            swipeLayout.setEnabled(true);
        } else {
            swipeLayout.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_cszs, R.id.tv_jfzz})
    public void onClick(View view) {
        // Each button opens its activity with no extras.
        switch (view.getId()) {
            case R.id.tv_cszs:
                startActivity(MyTaskActivity.class, null);
                break;
            case R.id.tv_jfzz:
                startActivity(TransferActivity.class, null);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once; the reloading tab shows its own loading view instead.
        swipeLayout.setRefreshing(false);
        // 1008: asks the diamond log tab at the current index to reload
        RxBus.getDefault().post(new MessageEvent(ConfigCode.INCOMEDIAMONDSFRAGMENT_REFRESH, tabLayout.getCurrentTab()));
    }
}
