/*
 * Shows the user's orders in five tabs, each an OrderListFragment given a status code. The int
 * extra "type" chooses which tab opens first.
 */
package com.zalronix.jnb.ui.mall.order;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.mall.order.fragment.OrderListFragment;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity{
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles line up by index with the fragments in initViewPager and must stay the same length
     * and order.
     */
    private String[] listTitle = {"全部", "待付款", "待发货", "待收货", "已完成"};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("订单列表页面");
        // The tab index defaults to 0, the first tab, when the extra is missing. It is only
        // meaningful from 0 to 4.
        int type = getIntent().getIntExtra("type", 0);
        txtDefaultTitle.setText("订单列表");
        initViewPager();
        // Runs after initViewPager, because the tabs exist only once setViewPager has been called.
        tabLayout.setCurrentTab(type);
    }

    private void initViewPager() {
        // "0" is used for the first tab. The other tabs get status codes 1, 2, 3 and 9, the same
        // codes OrderDetailsActivity uses for awaiting payment, awaiting shipment, awaiting
        // receipt and completed.
        fragments.add(OrderListFragment.getInstance("0"));
        fragments.add(OrderListFragment.getInstance("1"));
        fragments.add(OrderListFragment.getInstance("2"));
        fragments.add(OrderListFragment.getInstance("3"));
        fragments.add(OrderListFragment.getInstance("9"));
        tabLayout.setViewPager(viewPager,listTitle, this, fragments);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }
}
