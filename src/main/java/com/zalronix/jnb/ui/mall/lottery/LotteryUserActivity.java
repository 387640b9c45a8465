/*
 * Lists the members who joined one lottery in a five-column avatar grid, with pull-to-refresh and
 * load-more. initView reads lotteryId from the launch intent, wires the adapter and fetches page
 * 1. onRefresh restarts at page 1 and onLoadMoreRequested asks for pageIndex + 1, both through
 * getData. getData records the page before the request, and its callback replaces or appends rows
 * when the response returns. lotteryId is sent as it stands with every request, so launching
 * through actionToActivity is what keeps it set.
 */
package com.zalronix.jnb.ui.mall.lottery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.LotteryUserAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.LotteryUser;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

/**
 * 参与用户: every member who joined one lottery, as avatars, ten per page from Lottery/getUserList.
 */
public class LotteryUserActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private LotteryUserAdapter mAdapter;
    private LinearLayout noDataView;
    private String lotteryId;
    /**
     * Last page asked for. getData sets it before sending and onError steps it back after a failed
     * load-more.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_user;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("抽奖参与用户");
        txtDefaultTitle.setText("参与用户");
        lotteryId = getIntent().getStringExtra("lotteryId");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        // Five avatars per row, so a full page of 10 fills two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAdapter = new LotteryUserAdapter();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        noDataView = getEmptyView(mRecyclerView);
        getData(1);
    }

    private void getData(final int page) {
        pageIndex = page;
        OkGo.<LjbResponse<List<LotteryUser>>>get("https://api.mall.example/api/Lottery/getUserList")
                .tag(this)
                .params("lottery_id", lotteryId)
                .params("page", page)
                .params("num", 10)
                .execute(new JsonCallback<LjbResponse<List<LotteryUser>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<LotteryUser>>> response) {
                        // A response that arrives after finish() is dropped before any view is
                        // touched.
                        if (isFinishing()) return;
                        swipeLayout.setRefreshing(false);
                        // Installed only once a response arrives, so the no-data view is not shown
                        // while the first page is still loading.
                        mAdapter.setEmptyView(noDataView);
                        List<LotteryUser> data = response.body().getData();
                        if (page == 1) {
                            mAdapter.setNewData(data);
                        } else {
                            mAdapter.addData(data);
                        }
                        // Fewer than 10 rows marks the last page. With 14 members, page 1 brings
                        // 10 and keeps load-more armed, and page 2 brings 4 and ends it with the
                        // footer hidden.
                        if (data.isEmpty() || data.size() < 10) {
                            mAdapter.loadMoreEnd(true);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<LotteryUser>>> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        swipeLayout.setRefreshing(false);
                        // Only a failed load-more rolls back. If page 3 fails while pageIndex is
                        // still 3, it returns to 2, so the next load-more asks for 3 again. A
                        // refresh sent in the meantime has already reset pageIndex, and that value
                        // is kept.
                        if (page > 1) {
                            if (pageIndex == page) {
                                pageIndex = page - 1;
                            }
                            mAdapter.loadMoreFail();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        getData(pageIndex + 1);
    }

    @Override
    public void onRefresh() {
        getData(1);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    /**
     * Build launch intents here so the extra key matches the one initView reads.
     */
    public static Intent actionToActivity(Context context, String lotteryId) {
        Intent intent = new Intent(context, LotteryUserActivity.class);
        intent.putExtra("lotteryId", lotteryId);
        return intent;
    }
}
