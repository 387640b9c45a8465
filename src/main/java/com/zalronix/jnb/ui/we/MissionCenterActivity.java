/*
 * Shows two tabs of coupon lists. The tabs are titled from listTitle, and each holds a
 * MissionCenterFragment created with a type argument of "1" or "2". initView sets the title and
 * builds the pager, and the return button finishes the activity.
 */
package com.zalronix.jnb.ui.we;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.we.fragment.MissionCenterFragment;

import java.util.ArrayList;

public class MissionCenterActivity extends BaseActivity {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @BindView(R.id.tran_tab)
    SlidingTabLayout tranTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab文字
     */
    private String[] listTitle = new String[]{"我的消费券", "历史消费券"};

    /**
     * fragment的集合
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mission_center;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("消费券");
        initViewPager();
    }

    /**
     * The fragment order must match listTitle: index 0 gets type "1" and the first title.
     */
    private void initViewPager() {
        fragments.add(MissionCenterFragment.getInstance("1"));
        fragments.add(MissionCenterFragment.getInstance("2"));

        // Titles and fragments are paired by index, two of each here.
        tranTab.setViewPager(viewPager, listTitle, this, fragments);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }
}
