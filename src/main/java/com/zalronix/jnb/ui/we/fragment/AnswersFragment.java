/*
 * Shows a paged FAQ list for one type in a pull-to-refresh RecyclerView, loading ten items per
 * page through NewFingerGuidePresenter. initView creates the presenter and reads the type, then
 * initData wires the adapter and requests page 1. Each request goes through getData, which shows a
 * loading view and sends page, num and type. Results come back through the NewFingerGuideView
 * callbacks: getListFaq replaces or appends rows depending on pageIndex, and onErrorData shows the
 * error view. pageIndex is the shared state: refresh resets it to 1 and load-more increments it
 * before requesting.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.AnswersAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.FaqListBean;
import com.zalronix.jnb.entity.VideoListBean;
import com.zalronix.jnb.ui.we.presenter.NewFingerGuidePresenter;
import com.zalronix.jnb.ui.we.view.NewFingerGuideView;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

public class AnswersFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, NewFingerGuideView.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private AnswersAdapter answersAdapter;
    //加载错误显示
    private LinearLayout errorView;
    //暂无数据显示
    private LinearLayout noDataView;

    private NewFingerGuidePresenter presenter;

    /**
     * The page most recently requested, counted from 1. getListFaq reads it to choose between
     * replacing and appending, so it must be set before getData is called.
     */
    private int pageIndex = 1;//当前页

    private String type;

    /**
     * The type is kept in arguments so it survives recreation, and is sent as "type" with every request.
     */
    public static AnswersFragment getInstance(String type) {
        AnswersFragment answersFragment = new AnswersFragment();
        answersFragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        answersFragment.setArguments(args);
        return answersFragment;
    }


    @Override
    protected void initView() {
        // The presenter must exist before initData, because initData ends with a request through
        // it.
        presenter = new NewFingerGuidePresenter(this);
        // Reads the type back from the arguments, so a fragment the system recreates without going
        // through getInstance still sends the right type.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        initData();
    }

    private void initData() {
        //设置下拉刷新颜色
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        answersAdapter = new AnswersAdapter();
        answersAdapter.setOnLoadMoreListener(this, mRecyclerView);
        answersAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        answersAdapter.setOnItemClickListener(this);

        //加载错误提示部分
        errorView = getErrorView(mRecyclerView);
        // Tapping the error view or the empty view retries by requesting page 1.
        errorView.setOnClickListener(v -> getData(1));

        //暂无数据显示部分
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> getData(1));

        mRecyclerView.setAdapter(answersAdapter);

        getData(1);

    }

    @Override
    public void getListVideo(List<VideoListBean> videos) {

    }

    @Override
    public void getListFaq(List<FaqListBean> faqListBeans) {
        // Skips every view update once the hosting activity is finishing. The cast means mContext
        // has to be an Activity.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        //停止刷新
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        //无数据时显示noDataView
        answersAdapter.setEmptyView(noDataView);
        if (pageIndex == 1) {
            answersAdapter.replaceData(faqListBeans);
        } else {
            answersAdapter.addData(faqListBeans);
        }
        //适配器判断是否够总数
        if (faqListBeans.isEmpty() || faqListBeans.size() < 10) {
            answersAdapter.loadMoreEnd(true);
        } else {
            answersAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorData(String msg) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        //停止刷新
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        answersAdapter.setEmptyView(errorView);
        // Only a failed load-more rolls pageIndex back. If page 3 fails, it drops to 2 and the
        // next scroll asks for 3 again; a failed page 1 just leaves the error view.
        if (pageIndex > 1) {
            pageIndex--;
            answersAdapter.loadMoreFail();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void onStudyExp() {

    }

    public void getData(int pageIndex) {
        // The loading view stays until getListFaq or onErrorData swaps in another empty view.
        answersAdapter.setEmptyView(getLoadView(mRecyclerView));
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        // The page size of 10 matches the size-below-10 end check in getListFaq.
        params.put("num", 10);
        params.put("type", type);
        presenter.getListFaq(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answers;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments so the field already holds the page being fetched when its result
        // arrives.
        getData(++pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        // Resets the page before the call so getListFaq replaces the list instead of appending to
        // it.
        pageIndex = 1;
        getData(pageIndex);
    }
}
