/*
 * Shows the user's help requests on three swipeable tabs. Each tab is a fragment built with the
 * key "1", "2" or "3", paired in order with the three titles, and a back button closes the screen.
 */
package com.zalronix.jnb.ui.we;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.we.fragment.AskForHelpFragment;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.ArrayList;

public class AskForHelpActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles are matched to mFragments by index, so both must keep the same order and length.
     */
    private  String[] mTitles = {"审核中", "互助中", "已完成" };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Index of the tab selected at start. It stays 0 in this code, so the first tab opens.
     */
    private int type=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_for_help;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我发起的互助");
        txtDefaultTitle.setText("我发起的互助");
        initSegmentTab();
    }

    /**
     * 设置分段Tab
     */
    private void initSegmentTab() {
        mFragments.add(AskForHelpFragment.getInstance("1"));
        mFragments.add(AskForHelpFragment.getInstance("2"));
        mFragments.add(AskForHelpFragment.getInstance("3"));
        // mContext must be a FragmentActivity, or the cast throws ClassCastException. The tab
        // layout builds the pager's pages from mFragments and labels them with mTitles.
        tabLayout.setViewPager(viewPager, mTitles,  (FragmentActivity) mContext, mFragments);
        tabLayout.setCurrentTab(type);
    }
    @OnClick(R.id.img_default_return)
    public void onViewClicked(View view) {
        // Only the return button's id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }
}
