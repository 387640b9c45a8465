/*
 * Shows the feedback list for one status value in a pull-to-refresh RecyclerView. initView wires
 * the refresh listener, the adapter over datas and the item click, and then initData builds the
 * FeedbackPresenter and sends the first request. Each later pull calls loadData again with the
 * same status. The presenter answers through getFeedBackList or onErrorDatas, and both stop the
 * spinner but return early once the hosting Activity is finishing. Tapping a row opens
 * FeedbackDetailActivity with that row's msg_id and this fragment's status.
 */
package com.zalronix.jnb.ui.set.fragment;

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
import com.zalronix.jnb.adapter.FeedbackFragmentAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.FeedBackBean;
import com.zalronix.jnb.entity.FeedBackDetail;
import com.zalronix.jnb.ui.set.FeedbackDetailActivity;
import com.zalronix.jnb.ui.set.presenter.FeedbackPresenter;
import com.zalronix.jnb.ui.set.view.FeedbackView;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈列表
 */

public class FeedBackFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, FeedbackView.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private FeedbackPresenter presenter;
    /**
     * Sent as the status request parameter and passed on to the detail screen; it stays "1" unless
     * getInstance set it.
     */
    private String status = "1";
    private List<FeedBackBean> datas = new ArrayList<>();
    private FeedbackFragmentAdapter adapter;
    private LinearLayout noDataView;

    public static FeedBackFragment getInstance(String status) {
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.status = status;
        return fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feeback_list;
    }

    @Override
    protected void initView() {
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new FeedbackFragmentAdapter(R.layout.item_feedback_list,datas,displayWidth);
        mRecyclerView.setAdapter(adapter);
        // Built here but attached only in getFeedBackList, so the no-data view cannot appear
        // before the first successful reply.
        noDataView = getEmptyView(mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Reads the datas field, which getFeedBackList reassigns, so position indexes the
                // list last handed to the adapter.
                bundle.putInt("msg_id",datas.get(position).getMsg_id());
                bundle.putString("status",status);
                startActivity(FeedbackDetailActivity.class,bundle);
            }
        });
        initData();
    }

    private void initData() {
        presenter = new FeedbackPresenter(this);
        loadData();
    }

    private void loadData() {
        HttpParams params = new HttpParams();
        params.put("status", status);
        presenter.getFeedBackList(params);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onErrorDatas(String msg) {
        // mContext is cast to Activity, so the host must be one; while it is finishing, the error
        // is dropped.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout!=null){
            swipeLayout.setRefreshing(false);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void getFeedBackList(List<FeedBackBean> feedBackBeans) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout!=null){
            swipeLayout.setRefreshing(false);
        }
        adapter.setEmptyView(noDataView);
        // A null list leaves the rows already shown in place.
        if (feedBackBeans==null){return;}
        datas=feedBackBeans;
        adapter.replaceData(datas);
    }

    /**
     * Required by FeedbackView.View; this list screen takes no action on these results.
     */
    @Override
    public void addFeedBack() {

    }

    @Override
    public void getFeedBackDetail(FeedBackDetail feedBackDetail) {

    }
}
