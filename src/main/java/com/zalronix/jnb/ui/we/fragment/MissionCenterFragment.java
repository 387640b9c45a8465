/*
 * Lists the user's tasks for one status in a RecyclerView with pull-to-refresh and load-more,
 * fetched through TaskPresenter.getMyTaskList. getInstance stores status on the field and in the
 * arguments bundle. initView reads it back, so the value is still there when the fragment is
 * re-created from its arguments. Each getData call shows a loading placeholder, and replies arrive
 * in getMyTaskList or onErrorData. Both replies stop the refresh spinner and use pageIndex to
 * replace, append or roll back. Placeholders come from BaseFragment helpers, and no bus event is
 * handled.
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
import com.zalronix.jnb.adapter.MissionCenterAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.MyTaskListBean;
import com.zalronix.jnb.entity.Task;
import com.zalronix.jnb.ui.we.presenter.TaskPresenter;
import com.zalronix.jnb.ui.we.view.TaskView;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MissionCenterFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener
        , TaskView.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LinearLayout noDataView;
    private LinearLayout errorView;
    private MissionCenterAdapter missionCenterAdapter;
    private TaskPresenter presenter;
    private String status = "1";
    private int pageIndex = 1;

    /**
     * status is kept on the fragment and used as the request "type".
     */
    public static MissionCenterFragment getInstance(String status) {
        MissionCenterFragment missionCenterFragment = new MissionCenterFragment();
        missionCenterFragment.status = status;
        // The bundle copy is what initView reads back, not the field set on the line above.
        Bundle args = new Bundle();
        args.putString("status", status);
        missionCenterFragment.setArguments(args);
        return missionCenterFragment;
    }


    @Override
    protected void initView() {
        presenter = new TaskPresenter(this);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps "1" or the value
            // already set.
            status = getArguments().getString("status", status);
        }
        initData();

    }

    private void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        List<MyTaskListBean> list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same status string that is sent as the request type.
        missionCenterAdapter = new MissionCenterAdapter(R.layout.item_mission_center_list, list, status);
        missionCenterAdapter.setOnLoadMoreListener(this, mRecyclerView);
        missionCenterAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        missionCenterAdapter.setOnItemClickListener(this);
        errorView = getErrorView(mRecyclerView);
        errorView.setOnClickListener(v -> {
            getData(1);
        });
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> getData(1));
        mRecyclerView.setAdapter(missionCenterAdapter);
        getData(1);
    }

    public void getData(int p) {
        // The loading view is fetched through getLoadView on every request, while errorView and
        // noDataView are fetched once in initData.
        missionCenterAdapter.setEmptyView(getLoadView(mRecyclerView));
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", status);
        httpParams.put("page", p);
        httpParams.put("num", 10);
        presenter.getMyTaskList(httpParams);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_item;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment so pageIndex holds the page being requested. From 1, this asks for page 2.
        getData(++pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onErrorData(String msg) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        // The ViewBinding's unbind() sets swipeLayout to null, so this check covers a reply that
        // arrives after that.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // A failed later page rolls back, so the next load-more retries it. For example, page 2
        // fails, pageIndex returns to 1, and the retry asks for page 2.
        if (pageIndex > 1) {
            pageIndex--;
            missionCenterAdapter.loadMoreFail();
        }
        missionCenterAdapter.setEmptyView(errorView);
        ToastUtils.showShort(msg);
    }

    @Override
    public void getListTask(List<Task.TaskBean> tasks) {

    }

    @Override
    public void receiveTask() {

    }

    @Override
    public void getMyTaskList(List<MyTaskListBean> tasks) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        missionCenterAdapter.setEmptyView(noDataView);
        // Page 1, from the first load or from onRefresh, replaces the list, and later pages
        // append. tasks must not be null.
        if (pageIndex == 1) {
            missionCenterAdapter.replaceData(tasks);
        } else {
            missionCenterAdapter.addData(tasks);
        }
        // Fewer than 10 tasks marks the last page. Exactly 10 keeps load-more open for another
        // request.
        if (tasks.isEmpty() || tasks.size() < 10) {
            missionCenterAdapter.loadMoreEnd(false);
        } else {
            missionCenterAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner keeps turning until getMyTaskList or onErrorData stops it. Resetting
        // pageIndex first makes the reply replace the list.
        pageIndex = 1;
        getData(1);
    }
}
