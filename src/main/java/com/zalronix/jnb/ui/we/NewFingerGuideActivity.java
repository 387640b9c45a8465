/*
 * Shows a three-tab guide and, once the screen has stayed open for 20 seconds, asks the presenter
 * to record study credit if the stored time does not match today. initView reads the starting tab
 * from the intent, builds the fragments and posts a delayed message. TodayStepCounterCall handles
 * that message by comparing the current time with the value stored under IS_EDU_TIME. The
 * presenter replies through onStudyExp, which stores the new time. onDestroy cancels any message
 * still pending.
 */
package com.zalronix.jnb.ui.we;

import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.FaqListBean;
import com.zalronix.jnb.entity.VideoListBean;
import com.zalronix.jnb.ui.we.fragment.AlbumFragment;
import com.zalronix.jnb.ui.we.fragment.AnswersFragment;
import com.zalronix.jnb.ui.we.fragment.VideoCenterFragment;
import com.zalronix.jnb.ui.we.presenter.NewFingerGuidePresenter;
import com.zalronix.jnb.ui.we.view.NewFingerGuideView;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFingerGuideActivity extends BaseActivity implements NewFingerGuideView.View{

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.segment_tab_layout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * Order must match the fragments added in initSegmentTab, since the tab layout pairs titles
     * and fragments by index.
     */
    private String[] mTitles = {"百问百答", "视频中心", "相关图集"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private int type = 0;
    private NewFingerGuidePresenter presenter;
    /**
     * 延迟后检查今天是否已记录学习经验
     */
    private static final int REFRESH_STEP_WHAT = 0;
    /**
     * Handler(Callback) uses the looper of the thread that creates the activity, so handleMessage
     * runs on that thread.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    private long TIME_INTERVAL_REFRESH = 20 * 1000;//20秒

    class TodayStepCounterCall implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT:
                    // Current time in whole seconds, as a decimal string in the same form that
                    // onStudyExp stores.
                    String nowTime = (int)(System.currentTimeMillis()/1000)+"";
                    // With nothing stored, the default "0" is compared.
                    if (!TimeUtils.isSameData(nowTime, SharePreUtil.getStringData(mContext,"IS_EDU_TIME","0"))){
                        presenter.studyExp();
                    }
                    break;

            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // here.
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_finger_guide;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("新手指南");
        // With no extra, tab 1 is used; the field's initial 0 is always overwritten here.
        type = getIntent().getIntExtra("type",1);
        presenter = new NewFingerGuidePresenter(this);
        initSegmentTab();
        // The check runs only if the activity is still alive after TIME_INTERVAL_REFRESH.
        mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
    }

    private void initSegmentTab() {
        mFragments.add(AnswersFragment.getInstance("1"));
        mFragments.add(VideoCenterFragment.getInstance());
        mFragments.add(AlbumFragment.getInstance());
        segmentTabLayout.setTabData(mTitles, this, R.id.frame_layout, mFragments);
        segmentTabLayout.setCurrentTab(type);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, so the delayed check cannot
        // call the presenter after destroy.
        mDelayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onErrorData(String errorMsg) {

    }

    @Override
    public void getListFaq(List<FaqListBean> faqListBeans) {

    }

    @Override
    public void getListVideo(List<VideoListBean> videos) {

    }

    @Override
    public void onStudyExp() {
        String nowTime = (int)(System.currentTimeMillis()/1000)+"";
        // This stored value is what the delayed check compares against on a later visit.
        SharePreUtil.saveStringData(mContext,"IS_EDU_TIME",nowTime);
    }
}
