/*
 * Shows a team statistics screen: six header counts loaded through MyTeamPresenter, a one-tab
 * pager holding a single MyTeamFragment, and a row of five sortable column headers. initView
 * creates the presenter and requests the counts, and a progress dialog stays up until either
 * powerTeam or onErrorData answers. The first successful powerTeam call attaches the pager to the
 * tab layout and selects sort code 0. The sort code lives in orderBy and leaves this class only as
 * RxBus events: TEAM_REFRESH_ORDERBY when the order changes and TEAM_REFRESH on pull-to-refresh,
 * so the list changes only through whatever subscribes to them.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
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
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.PowerTeamBean;
import com.zalronix.jnb.entity.TeamBean;
import com.zalronix.jnb.ui.set.SharePosterActivity;
import com.zalronix.jnb.ui.we.fragment.MyTeamFragment;
import com.zalronix.jnb.ui.we.presenter.MyTeamPresenter;
import com.zalronix.jnb.ui.we.view.MyTeamView;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as app-bar offset listener, refresh listener and presenter view, so all three
 * kinds of callback below run on this one instance.
 */
public class MyTeamActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener, MyTeamView.View {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.img_default_image)
    ImageView imgDefaultImage;

    @BindView(R.id.tv_underling_number)
    TextView tvUnderlingNumber;

    @BindView(R.id.tv_auth_number)
    TextView tvAuthNumber;
    /**
     * Created in initView with this activity as its view; it stays null until then.
     */
    private MyTeamPresenter presenter;


    @BindView(R.id.tv_desc_1)
    TextView mTvDesc1;
    @BindView(R.id.iv_desc_1)
    ImageView mIvDesc1;
    @BindView(R.id.tv_desc_2)
    TextView mTvDesc2;
    @BindView(R.id.iv_desc_2)
    ImageView mIvDesc2;
    @BindView(R.id.tv_desc_3)
    TextView mTvDesc3;
    @BindView(R.id.iv_desc_3)
    ImageView mIvDesc3;
    @BindView(R.id.tv_desc_4)
    TextView mTvDesc4;
    @BindView(R.id.iv_desc_4)
    ImageView mIvDesc4;
    @BindView(R.id.tv_desc_5)
    TextView mTvDesc5;

    @BindView(R.id.tv_trade_level_num)
    TextView tvTradeLevelNum;
    @BindView(R.id.tv_active_number)
    TextView tvActiveNum;
    @BindView(R.id.tv_high_level_num)
    TextView tvLevelNum;
    @BindView(R.id.tv_active_underling)
    TextView tvActiveUnderling;


    /**
     * A single empty title, so the tab layout gets one unlabeled tab; each title pairs by index
     * with an entry in fragments.
     */
    private String[] listTitle = {""};

    /**
     * Filled once in initViewPager and handed to the tab layout on the first successful stats
     * response.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Stays true until the first successful stats response; it limits tab setup to that call, so
     * later refreshes only rewrite the numbers.
     */
    private boolean isTag = true;
    /**
     * Current sort code, 0 to 9: column n uses 2(n-1) on its first tap and 2(n-1)+1 when reversed,
     * so column 1 is 0/1 and column 5 is 8/9.
     */
    private int orderBy = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }


    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的团队页面");
        txtDefaultTitle.setText("我的团队");
        presenter = new MyTeamPresenter(this);
        initViewPager();
    }

    private void initViewPager() {
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);
        barLayout.addOnOffsetChangedListener(this);
        // The fragment gets orderBy as it is at creation, which is always 0 here; later changes
        // reach it only through RxBus.
        fragments.add(MyTeamFragment.getInstance(orderBy));
        // The dialog opened here is closed in powerTeam on success or in onErrorData on failure.
        showProgressDialog();
        presenter.powerTeam();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the app bar is fully expanded and negative while it collapses, so
        // pull-to-refresh works only with the header fully shown and a downward drag on a
        // collapsed bar expands it instead.
        if (verticalOffset >= 0) {
            swipeLayout.setEnabled(true);
        } else {
            swipeLayout.setEnabled(false);
        }
    }

    @OnClick({R.id.img_default_return, R.id.image_wh, R.id.img_default_image, R.id.ll_desc_1, R.id.ll_desc_2, R.id.ll_desc_3, R.id.ll_desc_4, R.id.ll_desc_5, R.id.tv_share})
    public void onClick(View view) {
        // clicking the same column again toggles between its two sort orders
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_share:
                startActivity(SharePosterActivity.class, null);
                break;
            case R.id.image_wh:
                IntentUtils.startContentPageActivity(mContext, "4");
                break;
            // Any code other than 0, including another column's codes, leads to 0. Example:
            // orderBy 5, tap column 1, giving 0; tap again, giving 1; tap again, giving 0.
            case R.id.ll_desc_1:
                if (orderBy == 0) {
                    getDataByType(1);
                } else {
                    getDataByType(0);
                }
                break;
            case R.id.ll_desc_2:
                if (orderBy == 2) {
                    getDataByType(3);
                } else {
                    getDataByType(2);
                }
                break;
            case R.id.ll_desc_3:
                if (orderBy == 4) {
                    getDataByType(5);
                } else {
                    getDataByType(4);
                }
                break;
            case R.id.ll_desc_4:
                if (orderBy == 6) {
                    getDataByType(7);
                } else {
                    getDataByType(6);
                }
                break;
            // Column 5 has no arrow image; getDataByType shows its direction by changing the label
            // text.
            case R.id.ll_desc_5:
                if (orderBy == 8) {
                    getDataByType(9);
                } else {
                    getDataByType(8);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Hides the spinner at once instead of waiting for the response; no progress dialog is
        // shown for a pull refresh.
        swipeLayout.setRefreshing(false);
        // Reloads the header counts; once isTag is false, powerTeam does not rebuild the tabs.
        presenter.powerTeam();
        // Sends the selected tab index with the event so the list for that tab reloads; with the
        // one title here the index is 0.
        RxBus.getDefault().post(new MessageEvent<Integer>(ConfigCode.TEAM_REFRESH, tabLayout.getCurrentTab()));
    }

    @Override
    public void onErrorData(String error) {
        // Returning while the activity is finishing keeps the dialog and toast off a closing
        // screen; the cast expects mContext to be an Activity.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // isTag stays true on failure, so a later pull refresh that succeeds still performs the
        // one-time tab setup.
        dissmissProgressDialog();
        ToastUtils.showShort(error);
    }

    @Override
    public void powerTeam(PowerTeamBean powerTeamBean) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // Any exception here, for example from a null bean, is printed and swallowed; the dialog
        // is dismissed before the first field is read, so it still closes.
        try {
            dissmissProgressDialog();
            // Appending "" turns each value into a string for setText.
            tvUnderlingNumber.setText(powerTeamBean.getUnderling_number() + "");
            tvAuthNumber.setText(powerTeamBean.getAuth_number() + "");
            tvTradeLevelNum.setText(powerTeamBean.getReceive_num() + "");
            tvActiveNum.setText(powerTeamBean.getActive_number() + "");
            tvLevelNum.setText(powerTeamBean.getHigh_level_num() + "");
            tvActiveUnderling.setText(powerTeamBean.getActive_underling() + "");
            // Runs on the first success only: it attaches the pager with the one title and
            // fragment, then posts sort code 0 and marks column 1 as selected.
            if (isTag) {
                isTag = false;
                tabLayout.setViewPager(viewPager, listTitle, this, fragments);
                getDataByType(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void referralsTeam(List<TeamBean> teamBeans) {

    }


    /**
     * Stores the code, posts it, then redraws the headers. The selected label is column type/2 +
     * 1, its arrow points up for even codes and down for odd ones, and every other arrow is reset
     * to plain. Example: type 5 selects column 3 with the down arrow. A code outside 0 to 9 is
     * still stored and posted but matches no case, so the headers stay as they were.
     */
    private void getDataByType(int type) {
        orderBy = type;
        // Posted before the headers change, and posted even when the code equals the previous one.
        RxBus.getDefault().post(new MessageEvent<Integer>(ConfigCode.TEAM_REFRESH_ORDERBY, orderBy));
        switch (type) {
            case 0:
                mTvDesc1.setSelected(true);
                mTvDesc2.setSelected(false);
                mTvDesc3.setSelected(false);
                mTvDesc4.setSelected(false);
                mTvDesc5.setSelected(false);
                mIvDesc1.setBackgroundResource(R.mipmap.triangle_top);
                mIvDesc2.setBackgroundResource(R.mipmap.triangle);
                mIvDesc3.setBackgroundResource(R.mipmap.triangle);
                mIvDesc4.setBackgroundResource(R.mipmap.triangle);
                mTvDesc5.setText("实名");
                break;
            case 1:
                mTvDesc1.setSelected(true);
                mTvDesc2.setSelected(false);
                mTvDesc3.setSelected(false);
                mTvDesc4.setSelected(false);
                mTvDesc5.setSelected(false);
                mIvDesc1.setBackgroundResource(R.mipmap.triangle_bottom);
                mIvDesc2.setBackgroundResource(R.mipmap.triangle);
                mIvDesc3.setBackgroundResource(R.mipmap.triangle);
                mIvDesc4.setBackgroundResource(R.mipmap.triangle);
                mTvDesc5.setText("实名");
                break;
            case 2:
                mTvDesc1.setSelected(false);
                mTvDesc2.setSelected(true);
                mTvDesc3.setSelected(false);
                mTvDesc4.setSelected(false);
                mTvDesc5.setSelected(false);
                mIvDesc1.setBackgroundResource(R.mipmap.triangle);
                mIvDesc2.setBackgroundResource(R.mipmap.triangle_top);
                mIvDesc3.setBackgroundResource(R.mipmap.triangle);
                mIvDesc4.setBackgroundResource(R.mipmap.triangle);
                mTvDesc5.setText("实名");
                break;
            case 3:
                mTvDesc1.setSelected(false);
                mTvDesc2.setSelected(true);
                mTvDesc3.setSelected(false);
                mTvDesc4.setSelected(false);
                mTvDesc5.setSelected(false);
                mIvDesc1.setBackgroundResource(R.mipmap.triangle);
                mIvDesc2.setBackgroundResource(R.mipmap.triangle_bottom);
                mIvDesc3.setBackgroundResource(R.mipmap.triangle);
                mIvDesc4.setBackgroundResource(R.mipmap.triangle);
                mTvDesc5.setText("实名");
                break;
            case 4:
                mTvDesc1.setSelected(false);
                mTvDesc2.setSelected(false);
                mTvDesc3.setSelected(true);
                mTvDesc4.setSelected(false);
                mTvDesc5.setSelected(false);
                mIvDesc1.setBackgroundResource(R.mipmap.triangle);
                mIvDesc2.setBackgroundResource(R.mipmap.triangle);
                mIvDesc3.setBackgroundResource(R.mipmap.triangle_top);
                mIvDesc4.setBackgroundResource(R.mipmap.triangle);
                mTvDesc5.setText("实名");
                break;
            case 5:
                mTvDesc1.setSelected(false);
                mTvDesc2.setSelected(false);
                mTvDesc3.setSelected(true);
                mTvDesc4.setSelected(false);
                mTvDesc5.setSelected(false);
                mIvDesc1.setBackgroundResource(R.mipmap.triangle);
                mIvDesc2.setBackgroundResource(R.mipmap.triangle);
                mIvDesc3.setBackgroundResource(R.mipmap.triangle_bottom);
                mIvDesc4.setBackgroundResource(R.mipmap.triangle);
                mTvDesc5.setText("实名");
                break;
            case 6:
                mTvDesc1.setSelected(false);
                mTvDesc2.setSelected(false);
                mTvDesc3.setSelected(false);
                mTvDesc4.setSelected(true);
                mTvDesc5.setSelected(false);
                mIvDesc1.setBackgroundResource(R.mipmap.triangle);
                mIvDesc2.setBackgroundResource(R.mipmap.triangle);
                mIvDesc3.setBackgroundResource(R.mipmap.triangle);
                mIvDesc4.setBackgroundResource(R.mipmap.triangle_top);
                mTvDesc5.setText("实名");
                break;
            case 7:
                mTvDesc1.setSelected(false);
                mTvDesc2.setSelected(false);
                mTvDesc3.setSelected(false);
                mTvDesc4.setSelected(true);
                mTvDesc5.setSelected(false);
                mIvDesc1.setBackgroundResource(R.mipmap.triangle);
                mIvDesc2.setBackgroundResource(R.mipmap.triangle);
                mIvDesc3.setBackgroundResource(R.mipmap.triangle);
                mIvDesc4.setBackgroundResource(R.mipmap.triangle_bottom);
                mTvDesc5.setText("实名");
                break;
            case 8:
                mTvDesc1.setSelected(false);
                mTvDesc2.setSelected(false);
                mTvDesc3.setSelected(false);
                mTvDesc4.setSelected(false);
                mTvDesc5.setSelected(true);
                mIvDesc1.setBackgroundResource(R.mipmap.triangle);
                mIvDesc2.setBackgroundResource(R.mipmap.triangle);
                mIvDesc3.setBackgroundResource(R.mipmap.triangle);
                mIvDesc4.setBackgroundResource(R.mipmap.triangle);
                // Only code 8 sets a different text on the fifth label. Code 9 and every other
                // code restore the text used in the other cases, so toggling column 5 flips the
                // label between two words.
                mTvDesc5.setText("未实名");
                break;
            case 9:
                mTvDesc1.setSelected(false);
                mTvDesc2.setSelected(false);
                mTvDesc3.setSelected(false);
                mTvDesc4.setSelected(false);
                mTvDesc5.setSelected(true);
                mIvDesc1.setBackgroundResource(R.mipmap.triangle);
                mIvDesc2.setBackgroundResource(R.mipmap.triangle);
                mIvDesc3.setBackgroundResource(R.mipmap.triangle);
                mIvDesc4.setBackgroundResource(R.mipmap.triangle);
                mTvDesc5.setText("实名");
                break;
        }
    }
}
