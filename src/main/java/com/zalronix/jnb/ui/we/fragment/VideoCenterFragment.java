/*
 * Shows videos in a two-column grid, loaded page by page through NewFingerGuidePresenter at ten
 * per request. getData sends the request, and the presenter answers in getListVideo or
 * onErrorData, which read the pageIndex field to decide between replacing and appending. Load-more
 * increments pageIndex, and pull-to-refresh resets it to 1. Tapping an item opens VideoActivity
 * with that video's URL, thumbnail and title.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.VideoCenterAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.FaqListBean;
import com.zalronix.jnb.entity.VideoListBean;
import com.zalronix.jnb.ui.we.VideoActivity;
import com.zalronix.jnb.ui.we.presenter.NewFingerGuidePresenter;
import com.zalronix.jnb.ui.we.view.NewFingerGuideView;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

public class VideoCenterFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, NewFingerGuideView.View, SwipeRefreshLayout.OnRefreshListener {
    //只需要在类中声明需要绑定的View、并声明注解，注解的值必须是View对应的id值
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * The page the callbacks treat as current. It starts at 1 and steps back by one when a later
     * page fails.
     */
    private int pageIndex = 1;
    private VideoCenterAdapter mAdapter;
    private LinearLayout errorView;
    private LinearLayout noDataView;
    private NewFingerGuidePresenter presenter;

    public static VideoCenterFragment getInstance() {
        return new VideoCenterFragment();
    }

    @Override
    protected void initView() {
        presenter=new NewFingerGuidePresenter(this);
        initData();
    }

    private void initData() {
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new VideoCenterAdapter();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(this);
        errorView = getErrorView(mRecyclerView);
        noDataView = getEmptyView(mRecyclerView);
        errorView.setOnClickListener(v -> getData(1));
        noDataView.setOnClickListener(v -> getData(1));
        mRecyclerView.setAdapter(mAdapter);
        getData(1);
    }

    /**
     * The parameter shadows the field: the request sends the argument, while the result callbacks
     * read the field.
     */
    public void getData(int pageIndex) {
        mAdapter.setEmptyView(getLoadView(mRecyclerView));
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("num",10);
        presenter.getListVideo(params);
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting, so onErrorData has to undo the step when the request fails.
        ++pageIndex;
        getData(pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle=new Bundle();
        bundle.putString("videoUrl",mAdapter.getData().get(position).getUrl());
        bundle.putString("videoImage",mAdapter.getData().get(position).getThumb());
        bundle.putString("title",mAdapter.getData().get(position).getTitle());
        startActivity(VideoActivity.class,bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_center;
    }

    @Override
    public void onErrorData(String error) {
        if (((Activity) mContext).isFinishing()) return;
        if (swipeLayout != null) swipeLayout.setRefreshing(false);
        mAdapter.setEmptyView(errorView);
        // A failed page after the first rolls pageIndex back, so the next load-more asks for the
        // same page. Example: page 3 fails, pageIndex returns to 2, and the next request is page 3
        // again.
        if (pageIndex > 1) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
        ToastUtils.showShort(error);
    }

    @Override
    public void getListFaq(List<FaqListBean> faqListBeans) {

    }

    @Override
    public void onStudyExp() {

    }

    @Override
    public void getListVideo(List<VideoListBean> videoListBeans) {
        if (((Activity) mContext).isFinishing()) return;
        if (swipeLayout != null) swipeLayout.setRefreshing(false);
        mAdapter.setEmptyView(noDataView);
        // Page 1 replaces the data and later pages append.
        if (pageIndex == 1) {
            mAdapter.replaceData(videoListBeans);
        } else {
            mAdapter.addData(videoListBeans);
        }
        // A full page of 10 keeps load-more enabled, while a short or empty page ends paging with
        // loadMoreEnd(true), which hides the end footer. Example: 10 items allow another page, and
        // 7 items stop paging.
        if (videoListBeans.isEmpty() == false&&videoListBeans.size()>=10) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex=1;
        getData(pageIndex);
    }
}
