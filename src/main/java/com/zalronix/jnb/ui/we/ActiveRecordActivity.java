/*
 * Shows a paged list of activity-score log entries under a header that displays the available
 * score from the "exp" intent extra, formatted to two decimals. getData asks SignPresenter for one
 * page of 10. The presenter answers through getActiveLog or onErrorData, which stop the refresh
 * spinner, fill or extend the adapter, and set the load-more state. The pageIndex field is shared
 * by refresh, load-more, the event handler and both callbacks, so it must be set before each
 * request. An event with code 100024 reloads page 1 and fetches the score again from the server.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.ActiveLogAdapter;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.ActiveLogBean;
import com.zalronix.jnb.entity.ActiveScoreIndexBean;
import com.zalronix.jnb.entity.ExpConfigBean;
import com.zalronix.jnb.entity.ExpLogBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.presenter.SignPresenter;
import com.zalronix.jnb.ui.we.view.SignView;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ActiveRecordActivity extends EventActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SignView.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    private SignPresenter presenter;

    private LinearLayout noDataView;//无数据时显示的页面
    private LinearLayout errorView;//加载失败时显示的页面

    private ActiveLogAdapter mAdapter;
    private TextView tv_all_exp;
    private TextView tv_change;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_record;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("活跃值记录页面");
        txtDefaultTitle.setText("活跃值记录");
        presenter = new SignPresenter(this);

        // The extra must be read before initData, which parses it as a float for the header.
        exp =  getIntent().getStringExtra("exp");

        initData();
    }

    private String exp;
    private void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        // The RecyclerView's parent supplies layout params but the view is not attached, because
        // the adapter adds it as a header below.
        View headerView = getLayoutInflater().inflate(R.layout.layout_active_record_top, (ViewGroup)mRecyclerView.getParent(), false);
        tv_all_exp=  headerView.findViewById(R.id.tv_all_exp);
        tv_change=  headerView.findViewById(R.id.tv_change);
        //接收可用活跃值，进页面展示，并在更新后刷新
        float score = Float.parseFloat(exp);
        // The pattern always keeps two decimals, so a score of 12.5 is shown as "12.50" and 3 as
        // "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        String str = df.format(score);
        tv_all_exp.setText(str);

        tv_change.setOnClickListener(v -> {
            // 跳转兑钱页面
            startActivity(ChangeMoneyActivity.class, null);
        });


        List<ActiveLogBean> list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ActiveLogAdapter(R.layout.item_experience_list, list);
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the list
        // scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(this);

        // Both the error view and the empty view retry by requesting page 1 when tapped.
        errorView = getErrorView(mRecyclerView);
        errorView.setOnClickListener(v -> getData(1));

        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> getData(1));

        // The header goes in before setAdapter, so the first layout already includes it.
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);
        getData(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The loading view stays as the empty view until a callback swaps it. The page size of 10 must
     * match the full-page check in getActiveLog.
     */
    public void getData(int pageIndex) {
        //获取数据
        mAdapter.setEmptyView(getLoadView(mRecyclerView));
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("num", 10);
        presenter.getActiveLog(params);
    }

    /**
     * This is the last page asked for by load-more or refresh. It starts at 1, is raised before
     * each load-more and is lowered again when that request fails.
     */
    private int pageIndex = 1;

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment means the first load-more after page 1 asks for page 2.
        getData(++pageIndex);
    }


    @Override
    public void onErrorData(String error) {
        // Callbacks can arrive after the activity starts finishing, so view updates are skipped
        // then.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // A failed load-more is rolled back so the next one retries the same page. For example, if
        // page 3 fails, pageIndex goes back to 2 and the next scroll asks for 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
        mAdapter.setEmptyView(errorView);
        ToastUtils.showShort(error);
    }

    @Override
    public void getExpLog(List<ExpLogBean> listBean) {//exp记录 在活跃值页面不要
    }

    @Override
    public void getActiveLog(List<ActiveLogBean> listBean) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // Once data arrives, an empty result shows the no-data view instead of the loading view.
        mAdapter.setEmptyView(noDataView);
        // Page 1 replaces the list, so a refresh drops old rows. Later pages are appended.
        if (pageIndex == 1) {
            mAdapter.replaceData( listBean );
        } else {
            mAdapter.addData(listBean);
        }
        if (listBean.isEmpty()){
            // Passing false keeps the "no more data" footer visible instead of hiding it.
            mAdapter.loadMoreEnd(false);//表示没有更多数据
        }else {//有数据的情况
            // Only a full page of 10 suggests more may exist. A page of 7 ends loading.
            if (listBean.size() >= 10){
                mAdapter.loadMoreComplete();
            }else {
                mAdapter.loadMoreEnd(false);//表示没有更多数据
            }
        }
    }

    @Override
    public void onRefresh() {
        // The reset must come before the request so the response replaces the list rather than
        // appending to it.
        pageIndex = 1;
        getData(1);
    }

    @Override
    public void onSignExp() {
    }

    @Override
    public void onFinishStimulateAds() {
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // Code 100024 resets to page 1 and reloads both the log list and the header score.
        if (messageEvent.getEventCode() == 100024) {
            //更新数据
            pageIndex = 1;
            getData(1);
            refreshEXP();
        }
    }

    /**
     * Requests are tagged with the activity. The score is formatted the same way as in initData.
     */
    private void refreshEXP() {
        //再次获取更新的活跃值，返回页面刷新
        OkGo.<LjbResponse<ActiveScoreIndexBean>>get("https://api.shop.example/api/ActiveScore/getIndex").tag(this).execute(new JsonCallback<LjbResponse<ActiveScoreIndexBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<ActiveScoreIndexBean>> response) {
                if (ActiveRecordActivity.this.isFinishing()) {
                    return;
                }
                // String concatenation turns the score into text whatever its numeric type, so it
                // can be parsed and reformatted.
                String scoreText = "" + response.body().getData().getScore();
                float score = Float.parseFloat(scoreText);
                DecimalFormat df = new DecimalFormat("0.00");
                String str = df.format(score);
                tv_all_exp.setText(str);
            }
            @Override
            public void onError(Response<LjbResponse<ActiveScoreIndexBean>> response) {
                // Errors only get JsonCallback's default handling, and the header keeps its old
                // value.
                super.onError(response);
            }
        });
    }


    @Override
    public void indexExp(ExpConfigBean indexExp) {
        //配置
    }
}
