/*
 * Shows one tab of the diamond log as a paged list of ten rows per request. The tab's status
 * string becomes the request's type and source filters. The `MyAssetsPresenter` replies through
 * `getDiamondLog` or `onErrorData`. Those callbacks use the `pageIndex` field to choose between
 * replacing and appending, and roll it back when a load-more fails. A refresh event reloads page 1
 * only in the tab whose `type` matches the posted index.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.IncomeDiamondsAdapter;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.EventFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.DiamondLogBean;
import com.zalronix.jnb.entity.MoneyLogBean;
import com.zalronix.jnb.entity.PowerLogBean;
import com.zalronix.jnb.entity.PropertyBean;
import com.zalronix.jnb.ui.we.presenter.MyAssetsPresenter;
import com.zalronix.jnb.ui.we.view.MyAssetsView;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeDiamondsItemFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, MyAssetsView.View {

    /**
     * Only the values "0", "1" and "2" set filters in `getData`.
     */
    private String status = "1";
    private int pageIndex = 1;
    /**
     * Tab position, matched against the index carried by refresh events.
     */
    private int type = 0;
    private IncomeDiamondsAdapter incomeDiamondsAdapter;
    private LinearLayout errorView;
    private LinearLayout loadView;
    private LinearLayout emptyView;
    private MyAssetsPresenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * The parent creates one instance per tab, passing both the filter status and the tab
     * position.
     */
    public static IncomeDiamondsItemFragment getInstance(String status, int type) {
        IncomeDiamondsItemFragment fragment = new IncomeDiamondsItemFragment();
        fragment.status = status;
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_diamonds_item;
    }

    @Override
    protected void initView() {
        // Created first because `initData` finishes by calling `getData`, which needs the
        // presenter.
        presenter = new MyAssetsPresenter(this);
        initData();
    }

    private void initData() {
        // Inflated with `ll` for layout params but not attached; the adapter shows one of these
        // three as its empty view at any moment.
        loadView =  (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall, ll,false);
        emptyView =  (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall, ll,false);
        errorView =  (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall, ll,false);
        List<DiamondLogBean> data = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        incomeDiamondsAdapter = new IncomeDiamondsAdapter(R.layout.item_income_diamonds, data, displayWidth);
        // Reaching the end of the list calls `onLoadMoreRequested`.
        incomeDiamondsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        incomeDiamondsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        incomeDiamondsAdapter.setOnItemClickListener(this);
        // A tap on the error or empty view retries page 1.
        errorView.setOnClickListener(v -> getData(1));
        emptyView.setOnClickListener(v -> getData(1));
        mRecyclerView.setAdapter(incomeDiamondsAdapter);
        getData(1);
    }

    /**
     * The parameter shadows the field and does not change it. The loading view stays up until a
     * reply swaps in the empty or error view.
     */
    public void getData(int pageIndex) {
        incomeDiamondsAdapter.setEmptyView(loadView);
        HttpParams params = new HttpParams();
        // maps the tab status to the request's type/source filters
        switch (status) {
            case "0":
                params.put("type", "1");
                break;
            case "1":
                params.put("type", "1");
                params.put("source", "2");
                break;
            case "2":
                params.put("type", "2");
                break;
        }
        // Paging is sent for every status. A status outside "0"–"2" matches no case, so the
        // request carries only `page` and `num`.
        params.put("page", pageIndex);
        params.put("num", 10);
        presenter.getDiamondLog(params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advances first: after page 2, the next scroll requests page 3.
        pageIndex++;
        getData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // 1008: refresh request for the diamond tab with the given index
        if (messageEvent.getEventCode() == ConfigCode.INCOMEDIAMONDSFRAGMENT_REFRESH) {
            int data = (int) messageEvent.getData();
            // Resetting the field makes `getDiamondLog` replace the list rather than append to it.
            if (type == data) {
                pageIndex = 1;
                getData(1);
            }
        }
    }

    @Override
    public void onErrorData(String error) {
        // Requires `mContext` to be an Activity; callbacks that arrive while it is finishing do
        // nothing.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        incomeDiamondsAdapter.setEmptyView(errorView);
        // Undoes the failed load-more's increment. A failure on page 4 sets `pageIndex` to 3, so
        // the next scroll retries page 4.
        if (pageIndex > 1) {
            pageIndex--;
            incomeDiamondsAdapter.loadMoreFail();
        }
        ToastUtils.showShort(error);
    }

    @Override
    public void property(PropertyBean property) {

    }

    @Override
    public void getDiamondLog(List<DiamondLogBean> data) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // Swaps out the loading view; the empty view appears only if the adapter ends up with no
        // rows.
        incomeDiamondsAdapter.setEmptyView(emptyView);
        if (pageIndex == 1) {
            incomeDiamondsAdapter.replaceData(data);
        } else {
            incomeDiamondsAdapter.addData(data);
        }
        // Ten is the page size. A reply of 4 rows ends load-more; a full 10 leaves it open for
        // another page.
        if (data.isEmpty() || data.size() < 10) {
            incomeDiamondsAdapter.loadMoreEnd(false);
        } else {
            incomeDiamondsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getMoneyLog(List<MoneyLogBean> data) {

    }

    @Override
    public void getPowerLog(List<PowerLogBean> data) {

    }



}
