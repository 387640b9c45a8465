/*
 * Shows an experience total and a paged log through SignPresenter, whose getExpLog and onErrorData
 * callbacks drive the list. pageIndex holds the page last requested. getData sets it; a success
 * replaces the list on page 1 or appends otherwise; a short page ends load-more. With each result
 * the empty view changes from loading to no-data or error, and a tap on either of those reloads
 * from page 1.
 */
package com.zalronix.jnb.ui.we;

import android.graphics.Color;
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
import com.zalronix.jnb.adapter.ExperienceAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.ActiveLogBean;
import com.zalronix.jnb.entity.ExpConfigBean;
import com.zalronix.jnb.entity.ExpLogBean;
import com.zalronix.jnb.ui.we.presenter.SignPresenter;
import com.zalronix.jnb.ui.we.view.SignView;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 经验值记录: the current experience passed in as "exp", over a paged log (User/getExpLog, ten per
 * page). Pull-to-refresh reloads page 1.
 */
public class ExperienceRecordActivity extends BaseActivity implements SignView.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_all_exp)
    TextView tvAllExp;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SignPresenter presenter;
    private ExperienceAdapter mAdapter;
    private LinearLayout noDataView;
    private LinearLayout errorView;
    /**
     * Starts at 1. When a later page fails it is stepped back, so the next load-more asks for the
     * same page again.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_record;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("经验值记录页面");
        txtDefaultTitle.setText("经验值记录");
        tvAllExp.setText(getIntent().getStringExtra("exp"));
        presenter = new SignPresenter(this);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ExperienceAdapter(R.layout.item_experience_list, new ArrayList<>());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Built once here and later swapped in as the adapter's empty view by the callbacks below.
        errorView = getErrorView(mRecyclerView);
        errorView.setOnClickListener(v -> getData(1));
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> getData(1));
        mRecyclerView.setAdapter(mAdapter);
        getData(1);
    }

    private void getData(int page) {
        pageIndex = page;
        // The loading view shows only while the adapter has no rows, since it is set as the empty
        // view.
        mAdapter.setEmptyView(getLoadView(mRecyclerView));
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("num", 10);
        presenter.getExpLog(params);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    public void getExpLog(List<ExpLogBean> data) {
        if (isFinishing()) return;
        swipeLayout.setRefreshing(false);
        mAdapter.setEmptyView(noDataView);
        if (pageIndex == 1) {
            mAdapter.replaceData(data);
        } else {
            mAdapter.addData(data);
        }
        // A full page of 10 means more may follow. Fewer, e.g. 7, ends load-more, and false keeps
        // the no-more footer visible.
        if (data.size() >= 10) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onErrorData(String msg) {
        if (isFinishing()) return;
        swipeLayout.setRefreshing(false);
        mAdapter.setEmptyView(errorView);
        // If page 3 fails, pageIndex goes back to 2 and the footer offers a retry, which
        // onLoadMoreRequested turns into page 3 again. A failed first page just resets the
        // load-more state.
        if (pageIndex > 1) {
            pageIndex--;
            mAdapter.loadMoreFail();
        } else {
            mAdapter.loadMoreComplete();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one requested, e.g. 2 after the first.
        getData(pageIndex + 1);
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    @Override
    public void indexExp(ExpConfigBean data) {

    }

    @Override
    public void getActiveLog(List<ActiveLogBean> data) {

    }

    @Override
    public void onSignExp() {

    }

    @Override
    public void onFinishStimulateAds() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to cancel its requests as the screen goes away.
        presenter.cancelTag();
    }
}
