/*
 * Shows the user's feedback in two swipeable tabs, one FeedBackFragment per status, with a
 * title-bar action that opens FeedbackActivity. When the user comes back to this screen, onRestart
 * refreshes the first tab.
 */
package com.zalronix.jnb.ui.set;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.set.fragment.FeedBackFragment;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.ArrayList;

/**
 * 我的反馈: one FeedBackFragment per status ("1" waiting for a reply, "2" replied), in the order
 * of the tab titles. The title bar's 我要反馈 opens FeedbackActivity.
 */
public class FeedbackListActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index i labels fragments.get(i), so the titles must stay in the same order as the fragments
     * added in initView.
     */
    private String[] listTitle = new String[]{"待回复", "已回复"};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的反馈");
        txtDefaultTitle.setText("我的反馈");
        // onRestart casts fragments.get(0) to FeedBackFragment, so index 0 must stay the status
        // "1" list.
        fragments.add(FeedBackFragment.getInstance("1"));
        fragments.add(FeedBackFragment.getInstance("2"));
        tabLayout.setViewPager(viewPager, listTitle, this, fragments);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.txt_default_sub)
    public void onFeedbackClick() {
        startActivity(FeedbackActivity.class, null);
    }

    @Override
    protected void onRestart() {
        // onRestart runs on any return to this screen, not only from FeedbackActivity, so the
        // first tab reloads each time.
        super.onRestart();
        // Back from FeedbackActivity: the new feedback waits for a reply.
        ((FeedBackFragment) fragments.get(0)).onRefresh();
    }
}
