/*
 * Shows the user's task list for one numeric type, with load-more, pull-to-refresh and a
 * bus-driven reload, all going through TaskPresenter.getMyTaskList. getInstance stores type on the
 * field and in the arguments bundle, and initView reads it back. type is sent as the request's
 * "type" and given to MissionCenterAdapter as a string. pageIndex drives paging: page 1 replaces
 * the list, later pages append, and a failed later page rolls back. The pull spinner stops as soon
 * as a reload starts, and the loading placeholder shows progress instead.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.EventFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.MyTaskListBean;
import com.zalronix.jnb.entity.Task;
import com.zalronix.jnb.ui.we.presenter.TaskPresenter;
import com.zalronix.jnb.ui.we.view.TaskView;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTaskFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener
        , TaskView.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * The placeholders are inflated once and reused as the adapter's empty view for loading, empty
     * and error states.
     */
    private LinearLayout loadView;
    private LinearLayout emptyView;
    private LinearLayout errorView;
    private MissionCenterAdapter taskAdapter;
    private TaskPresenter presenter;
    private int pageIndex = 1;
    private int type = 1;

    /**
     * type is kept on the fragment. It is sent as the request type and also passed to the
     * adapter as a string.
     */
    public static MyTaskFragment getInstance(int type) {
        MyTaskFragment fragment = new MyTaskFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        presenter = new TaskPresenter(this);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps 1 or the value set by
            // getInstance.
            type = getArguments().getInt("type", type);
        }
        initData();
        swipeLayout.setOnRefreshListener(this);
    }

    private void initData() {
        loadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall, ll, false);
        emptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall, ll, false);
        errorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall, ll, false);
        List<MyTaskListBean> list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The int is turned into a string for the adapter. For example, type 2 becomes "2".
        taskAdapter = new MissionCenterAdapter(R.layout.item_mission_center_list, list, type + "");
        taskAdapter.setOnLoadMoreListener(this, mRecyclerView);
        taskAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        errorView.setOnClickListener(v -> getData(1));
        emptyView.setOnClickListener(v -> {
            getData(1);
        });
        mRecyclerView.setAdapter(taskAdapter);
        getData(1);
    }

    public void getData(int p) {
        taskAdapter.setEmptyView(loadView);
        HttpParams httpParams = new HttpParams();
        // type is sent as an int. For example, type 2 and p 1 send type=2, page=1, num=10.
        httpParams.put("type", type);
        httpParams.put("page", p);
        httpParams.put("num", 10);
        presenter.getMyTaskList(httpParams);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment so pageIndex matches the page being requested. From 1, this asks for page
        // 2.
        getData(++pageIndex);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // Any event with this code reloads from page 1 whatever its payload, and it stops a
        // running pull spinner first.
        if (messageEvent.getEventCode() == ConfigCode.REFRESH_TASK_LIST) {
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
            pageIndex = 1;
            getData(1);
        }
    }


    @Override
    public void onErrorData(String msg) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        // Only a failed later page is rolled back. For example, page 3 fails, pageIndex returns to
        // 2, and the next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            taskAdapter.loadMoreFail();
        }
        taskAdapter.setEmptyView(errorView);
        ToastUtils.showShort(msg);
    }

    @Override
    public void getListTask(List<Task.TaskBean> tasks) {
        if (getActivity().isFinishing()) {

        }
    }

    @Override
    public void receiveTask() {

    }

    @Override
    public void getMyTaskList(List<MyTaskListBean> tasks) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // Set before the data so that an empty first page shows the empty placeholder, which
        // retries on tap.
        taskAdapter.setEmptyView(emptyView);
        // Page 1 replaces the list and later pages append. tasks must not be null.
        if (pageIndex == 1) {
            taskAdapter.replaceData(tasks);
        } else {
            taskAdapter.addData(tasks);
        }
        // Fewer than 10 tasks marks the last page. Exactly 10 keeps load-more open for one more
        // request.
        if (tasks.isEmpty() || tasks.size() < 10) {
            taskAdapter.loadMoreEnd(false);
        } else {
            taskAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once. Progress then shows only through the loading
        // placeholder, which appears while the list is empty.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        getData(1);
    }
}
