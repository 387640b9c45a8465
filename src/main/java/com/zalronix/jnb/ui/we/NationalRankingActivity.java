/*
 * Shows a paged national ranking whose first three entries fill a podium header above a
 * RecyclerView list. initView builds the header and the adapter, then asks HomePresenter for page
 * 1. Pull-to-refresh goes back to page 1, and load-more moves pageIndex forward; both send their
 * request through getOnRankingList. The presenter answers on getRankingList or onErrorData.
 * pageIndex, shared by all these callbacks, decides whether a result replaces the header and list
 * or is added to the end. The other HomeView callbacks are left empty here.
 */
package com.zalronix.jnb.ui.we;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.HomeFragmentAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.RankingListBean;
import com.zalronix.jnb.entity.ReceiveDiamondBean;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.ui.main.presenter.HomePresenter;
import com.zalronix.jnb.ui.main.view.HomeView;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NationalRankingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HomeView.View {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private HomePresenter presenter;
    private HomeFragmentAdapter homeFragmentAdapter;
    /**
     * Page most recently requested, starting at 1. It is raised before a load-more request and
     * lowered again in onErrorData if that request fails, so the next load-more asks for the same
     * page.
     */
    private int pageIndex = 1;

    /**
     * Header slots for ranks one to three, filled only from a page-1 response.
     */
    private CircleImageView imageTop1, imageTop2, imageTop3;
    private TextView tvName1, tvName2, tvName3;
    private TextView tvDiamond1, tvDiamond2, tvDiamond3;
    private LinearLayout llDiamond1, llDiamond2, llDiamond3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_national_ranking;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("全国排行榜");
        presenter = new HomePresenter(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);
        // The header is inflated against the RecyclerView's parent with attachToRoot false, so its
        // layout params resolve without adding it there; the adapter takes it as a header below.
        View headView = getLayoutInflater().inflate(R.layout.layout_national_rank, (ViewGroup) mRecyclerView.getParent(), false);
        imageTop1 = headView.findViewById(R.id.image_top1);
        tvName1 = headView.findViewById(R.id.tv_name1);
        tvDiamond1 = headView.findViewById(R.id.tv_diamond1);
        llDiamond1 = headView.findViewById(R.id.ll_diamond1);

        imageTop2 = headView.findViewById(R.id.image_top2);
        tvName2 = headView.findViewById(R.id.tv_name2);
        tvDiamond2 = headView.findViewById(R.id.tv_diamond2);
        llDiamond2 = headView.findViewById(R.id.ll_diamond2);

        imageTop3 = headView.findViewById(R.id.image_top3);
        tvName3 = headView.findViewById(R.id.tv_name3);
        tvDiamond3 = headView.findViewById(R.id.tv_diamond3);
        llDiamond3 = headView.findViewById(R.id.ll_diamond3);


        // The adapter starts empty; rows arrive through getRankingList.
        List<RankingListBean> list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        homeFragmentAdapter = new HomeFragmentAdapter(R.layout.item_ranking_list, list, widthPixels);
        // Scrolling to the end of the list now calls onLoadMoreRequested on this activity.
        homeFragmentAdapter.setOnLoadMoreListener(this, mRecyclerView);
        homeFragmentAdapter.openLoadAnimation(1);
        mRecyclerView.setAdapter(homeFragmentAdapter);
        homeFragmentAdapter.addHeaderView(headView);

        getOnRankingList(1);
    }

    /**
     * Each request asks for 10 entries of the given page; the answer comes back later through
     * getRankingList or onErrorData.
     */
    private void getOnRankingList(int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        httpParams.put("num", 10);
        presenter.getRankingList(httpParams);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Starting over from page 1 makes getRankingList rebuild the header and replace the list.
        pageIndex = 1;
        getOnRankingList(1);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        getOnRankingList(pageIndex);
    }

    @Override
    public void onErrorData(String errorMsg) {
        // Drops the error if it arrives after the activity has begun finishing.
        if (isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // Only a failed load-more moves the counter back; a failed page-1 load leaves it at 1.
        if (pageIndex > 1) {
            pageIndex--;
            homeFragmentAdapter.loadMoreFail();
        }
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void getRankingList(List<RankingListBean> rankingListBeans) {
        if (isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // Page 1 rebuilds the header and replaces the list; any later page is added to the end.
        if (pageIndex == 1) {
            if (rankingListBeans.size() > 0) {
                ImageUtil.loadHeader(imageTop1, rankingListBeans.get(0).getHead_pic());
                tvName1.setText(rankingListBeans.get(0).getNickname());
                tvDiamond1.setText(rankingListBeans.get(0).getDiamond());
                llDiamond1.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the slot's space in the header when fewer than
                // three entries came back.
                llDiamond1.setVisibility(View.INVISIBLE);
            }
            if (rankingListBeans.size() > 1) {
                ImageUtil.loadHeader(imageTop2, rankingListBeans.get(1).getHead_pic());
                tvName2.setText(rankingListBeans.get(1).getNickname());
                tvDiamond2.setText(rankingListBeans.get(1).getDiamond());
                llDiamond2.setVisibility(View.VISIBLE);
            } else {
                llDiamond2.setVisibility(View.INVISIBLE);
            }
            if (rankingListBeans.size() > 2) {
                ImageUtil.loadHeader(imageTop3, rankingListBeans.get(2).getHead_pic());
                tvName3.setText(rankingListBeans.get(2).getNickname());
                tvDiamond3.setText(rankingListBeans.get(2).getDiamond());
                llDiamond3.setVisibility(View.VISIBLE);
            } else {
                llDiamond3.setVisibility(View.INVISIBLE);
            }
            // The top three are shown in the header, so drop them from the list
            switch (rankingListBeans.size()) {
                case 0:
                    break;
                case 1:
                    rankingListBeans.remove(0);
                    break;
                case 2:
                    rankingListBeans.remove(0);
                    rankingListBeans.remove(0);
                    break;
                default:
                    rankingListBeans.remove(0);
                    rankingListBeans.remove(0);
                    rankingListBeans.remove(0);
                    break;
            }
            homeFragmentAdapter.replaceData(rankingListBeans);
        } else {
            homeFragmentAdapter.addData(rankingListBeans);
        }
        // On page 1 this check sees the trimmed list. With 10 entries returned, 7 remain and
        // load-more stays open; with 7 returned, 4 remain and loading ends. On later pages, fewer
        // than 5 entries ends it.
        if (rankingListBeans.isEmpty() || rankingListBeans.size() < 5)
            homeFragmentAdapter.loadMoreEnd(false);
        else
            homeFragmentAdapter.loadMoreComplete();
    }

    @Override
    public void receiveDiamond(ReceiveDiamondBean receiveDiamondBean) {

    }

    @Override
    public void syncSteps(int step, String diamond, boolean isNetErro) {

    }
}
