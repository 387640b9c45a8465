/*
 * Shows one tab of the money log as a paged list that loads ten rows at a time and supports
 * load-more. `getData` shows the loading view and asks the `MyAssetsPresenter`. The presenter
 * answers through `getMoneyLog` or `onErrorData`. Both read the `pageIndex` field to decide
 * between replacing and appending rows. Refresh events from the bus reload page 1, but only in the
 * tab whose `type` matches the event's index.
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
import com.zalronix.jnb.adapter.IncomeCashAdapter;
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

public class IncomeCashItemFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, MyAssetsView.View {

    /**
     * Sent to the server as the request's "type" parameter; `getInstance` overrides this default.
     */
    private String status = "1";
    /**
     * Last page requested. Result callbacks read it to choose replace or append, and it is rolled
     * back when a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Tab index; compared with the index carried by refresh events.
     */
    private int type = 0;
    private IncomeCashAdapter incomeCashAdapter;
    private LinearLayout errorView;
    private LinearLayout loadView;
    private LinearLayout emptyView;
    private MyAssetsPresenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Sets the fields directly on the new instance, so the caller picks the log filter and the tab
     * identity together.
     */
    public static IncomeCashItemFragment getInstance(String status, int type) {
        IncomeCashItemFragment fragment = new IncomeCashItemFragment();
        fragment.status = status;
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_cash_item;
    }

    @Override
    protected void initView() {
        // The presenter must exist before `initData`, because `initData` ends by calling
        // `getData`, which uses it straight away.
        presenter = new MyAssetsPresenter(this);
        initData();
    }

    private void initData() {
        // Inflated against `ll` so its layout params apply but the view is not attached; the
        // adapter swaps these three views in as its empty view.
        loadView =  (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall, ll,false);
        emptyView =  (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall, ll,false);
        errorView =  (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall, ll,false);
        List<MoneyLogBean> data = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        incomeCashAdapter = new IncomeCashAdapter(R.layout.item_income_cash, data, displayWidth);
        // Ties load-more to this recycler view; reaching the end of the list calls
        // `onLoadMoreRequested`.
        incomeCashAdapter.setOnLoadMoreListener(this, mRecyclerView);
        incomeCashAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        incomeCashAdapter.setOnItemClickListener(this);
        // Tapping the error or empty view requests page 1 again.
        errorView.setOnClickListener(v -> getData(1));
        emptyView.setOnClickListener(v -> getData(1));
        mRecyclerView.setAdapter(incomeCashAdapter);
        getData(1);
    }

    /**
     * The parameter shadows the field, and this method leaves the field unchanged. Each call
     * requests ten rows of the given page.
     */
    public void getData(int pageIndex) {
        incomeCashAdapter.setEmptyView(loadView);
        HttpParams params = new HttpParams();
        params.put("type", status);
        params.put("page", pageIndex);
        params.put("num", 10);
        presenter.getMoneyLog(params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting: after page 1 has loaded, the next scroll to the end asks for
        // page 2.
        pageIndex++;
        getData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // 1007: refresh request for the cash tab with the given index
        if (messageEvent.getEventCode() == ConfigCode.INCOMECASHITEMFRAGMENT_REFRESH) {
            int data = (int) messageEvent.getData();
            // Every tab receives the event; only the one whose `type` equals the posted index
            // resets to page 1, so its reply replaces the list.
            if (type == data) {
                pageIndex = 1;
                getData(1);
            }
        }
    }

    @Override
    public void onErrorData(String error) {
        // Assumes `mContext` is an Activity; stops here so no views are touched once that Activity
        // is finishing.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        // A failed load-more undoes its increment. If page 3 fails, `pageIndex` drops to 2 and the
        // next scroll asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            incomeCashAdapter.loadMoreFail();
        }
        incomeCashAdapter.setEmptyView(errorView);
        ToastUtils.showShort(error);
    }

    @Override
    public void property(PropertyBean property) {

    }

    @Override
    public void getDiamondLog(List<DiamondLogBean> data) {

    }

    @Override
    public void getMoneyLog(List<MoneyLogBean> data) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // Replaces the loading view; the adapter shows this view only while it holds no rows.
        incomeCashAdapter.setEmptyView(emptyView);
        if (pageIndex == 1) {
            incomeCashAdapter.replaceData(data);
        } else {
            incomeCashAdapter.addData(data);
        }
        // A reply shorter than the page size of 10 is the last page. Seven rows end load-more;
        // exactly ten mark it complete, so scrolling can request the next page.
        if (data.isEmpty() || data.size() < 10) {
            incomeCashAdapter.loadMoreEnd(false);
        } else {
            incomeCashAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getPowerLog(List<PowerLogBean> data) {

    }

}
