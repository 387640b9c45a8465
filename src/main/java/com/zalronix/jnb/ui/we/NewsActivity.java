/*
 * Shows the message centre as two swipeable tabs, system messages and other messages, each backed
 * by its own fragment in a ViewPager.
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
import com.zalronix.jnb.ui.we.fragment.NewsFragment;
import com.zalronix.jnb.ui.we.fragment.OtherNewsFragment;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tranTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index-matched with the fragments list built in initViewPager.
     */
    private String[] listTitle = {"系统消息", "其他消息"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("消息");
        initViewPager();
    }

    private void initViewPager() {
        fragments.add(NewsFragment.getInstance("0"));
        fragments.add(OtherNewsFragment.getInstance("1"));
        // The tab strip pairs listTitle and fragments by index and builds the pager from them
        // using this activity, so both must keep the same order.
        tranTab.setViewPager(viewPager, listTitle, this, fragments);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }
}
