/*
 * Shows a pull-to-refresh, paged list of messages from NewsPresenter.getMsgList; tapping a row
 * opens a screen through IntentUtils.startPushActivity, using values from that row's params.
 * getData shows a loading view and sends page and num, and the presenter replies through
 * getMsgList or onErrorData. Those callbacks stop the refresh spinner, swap the placeholder, and
 * replace or append rows depending on pageIndex. onRefresh resets paging to page 1, and
 * onLoadMoreRequested moves it forward.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.OtherNewsAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.ArticleBean;
import com.zalronix.jnb.entity.ArticleDetailsBean;
import com.zalronix.jnb.entity.OtherNewsBean;
import com.zalronix.jnb.ui.main.presenter.NewsPresenter;
import com.zalronix.jnb.ui.main.view.NewsView;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherNewsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, NewsView.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private NewsPresenter presenter;

    private OtherNewsAdapter newsAdapter;
    private LinearLayout errorView;
    private LinearLayout noDataView;

    private String status = "1";

    /**
     * Page of the latest request; 1 replaces the message rows, and higher pages append.
     */
    private int pageIndex = 1;


    public static OtherNewsFragment getInstance(String status) {
        OtherNewsFragment fragment = new OtherNewsFragment();
        fragment.status = status;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_item;
    }

    @Override
    protected void initView() {
        presenter = new NewsPresenter(this);

        initData();
    }

    private void initData() {
        // Pull gestures call onRefresh, which resets pageIndex and reloads page 1.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));

        ArrayList<OtherNewsBean> messages = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        newsAdapter = new OtherNewsAdapter(R.layout.item_other_news_list, messages, displayWidth);
        newsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        newsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        newsAdapter.setOnItemClickListener(this);

        // The error and no-data views come from BaseFragment; tapping either asks for page 1
        // again.
        errorView = getErrorView(mRecyclerView);
        errorView.setOnClickListener(v -> getData(1));

        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> getData(1));

        mRecyclerView.setAdapter(newsAdapter);
        getData(1);
    }


    public void getData(int page) {
        // A new loading view stands in the list area until a reply replaces it.
        newsAdapter.setEmptyView(getLoadView(mRecyclerView));
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);//当前页码
        httpParams.put("num", 10);//每页条数

        presenter.getMsgList(httpParams);

    }


    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        getData(pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The push screen gets the tapped row's type, order id and trade type, all read from its
        // params object.
        IntentUtils.startPushActivity(mContext,
                newsAdapter.getData().get(position).getParams().getType(),
                newsAdapter.getData().get(position).getParams().getOrder_id(),
                newsAdapter.getData().get(position).getParams().getTrade_type());
    }

    @Override
    public void onErrorData(String msg) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        // Guarded because unbinding sets swipeLayout to null.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // The error view is set first, and then a failed load-more steps pageIndex back: a failure
        // at page 2 leaves 1, and the next scroll asks for 2 again.
        newsAdapter.setEmptyView(errorView);
        if (pageIndex > 1) {
            pageIndex--;
            newsAdapter.loadMoreFail();
        }
        ToastUtils.showShort(msg);
    }

    /**
     * Only the message list is used here, so the article callbacks from NewsView are left empty.
     */
    @Override
    public void getArticleList(List<ArticleBean> data) {

    }

    @Override
    public void getArticleDetail(ArticleDetailsBean details) {

    }

    @Override
    public void getMsgList(List<OtherNewsBean> data) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // Set before the rows, so an empty first page shows the tappable no-data view rather than
        // the loading view.
        newsAdapter.setEmptyView(noDataView);
        if (pageIndex == 1) {
            newsAdapter.replaceData(data);
        } else {
            newsAdapter.addData(data);
        }
        // Fewer than 10 messages, the num sent per page, ends paging; a full page of 10 keeps
        // load-more open.
        if (data.isEmpty() || data.size() < 10) {
            newsAdapter.loadMoreEnd(false);
        } else {
            newsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData(pageIndex);
    }
}
