/*
 * Shows a store's bill details as three swipeable tabs: "待结算" (pending settlement), "已结算"
 * (settled) and "提现记录" (withdrawal records). Each tab is a MoneyLogListFragment given a type code
 * and the store id from the intent, and SlidingTabLayout pairs each tab with a title and a page.
 */
package com.zalronix.jnb.ui.mall;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.mall.fragment.MoneyLogListFragment;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.ArrayList;

public class StoreMoneyLogActivity extends BaseActivity {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] listTitle = new String[]{"待结算", "已结算", "提现记录"};

    @Override
    protected void initView() {
        MyLogUtils.Log_e("账单明细");
        // Falls back to 0 when the "store_id" extra is missing.
        int id = getIntent().getIntExtra("store_id", 0);
        txtDefaultTitle.setText("账单明细");

        initViewPager(id);
    }

    public ArrayList<Fragment> fragments = new ArrayList<>();

    private void initViewPager(int id) {

        // The type codes "1", "2" and "3" line up by index with listTitle, so adding to or
        // reordering one list means changing the other to match.
        fragments.add(MoneyLogListFragment.getInstance("1", id));
        fragments.add(MoneyLogListFragment.getInstance("2", id));
        fragments.add(MoneyLogListFragment.getInstance("3", id));

        // Titles and fragments are paired by position, so both lists must have the same length.
        tabLayout.setViewPager(viewPager, listTitle, this, fragments);
    }


    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_money_list;
    }
}
