/*
 * Shows one paged list of power-log entries in a RecyclerView, fetched through MyAssetsPresenter.
 * initView creates the presenter and builds the adapter, whose load-more callback requests page
 * ++pageIndex. Each request first swaps in a loading placeholder, and the presenter replies
 * through getPowerLog or onErrorData. pageIndex is the shared state between them: page 1 replaces
 * the list, later pages append, and a failed later page rolls it back. A bus event with code
 * INCOMEPOWERFRAGMENT_REFRESH reloads from page 1 only when its int payload equals this instance's
 * type.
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
import com.zalronix.jnb.adapter.IncomePowerAdapter;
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

public class IncomePowerItemFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener
        , MyAssetsView.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * The three placeholders are inflated once in initData and swapped in as the adapter's empty
     * view as the request state changes.
     */
    private LinearLayout loadView;
    private LinearLayout emptyView;
    private LinearLayout errorView;
    private IncomePowerAdapter incomePowerAdapter;
    private MyAssetsPresenter presenter;
    private String status = "1";
    /**
     * Last page requested. getData does not change it; onLoadMoreRequested, initEvent and
     * onErrorData do.
     */
    private int pageIndex = 1;
    private int type = 0;

    /**
     * status becomes the request type. type decides which instance reacts to event 1009.
     */
    public static IncomePowerItemFragment getInstance(String status, int type) {
        IncomePowerItemFragment fragment = new IncomePowerItemFragment();
        fragment.status = status;
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void initView() {
        presenter = new MyAssetsPresenter(this);
        initData();
    }

    private void initData() {
        // ll is passed only for layout params; false keeps each view detached so the adapter can
        // host it.
        loadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall, ll, false);
        emptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall, ll, false);
        errorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall, ll, false);
        List<PowerLogBean> list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        incomePowerAdapter = new IncomePowerAdapter(R.layout.item_income_diamonds, list, displayWidth);
        incomePowerAdapter.setOnLoadMoreListener(this, mRecyclerView);
        incomePowerAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        incomePowerAdapter.setOnItemClickListener(this);
        // Tapping either placeholder retries page 1.
        errorView.setOnClickListener(v -> getData(1));
        emptyView.setOnClickListener(v -> {
            getData(1);
        });
        mRecyclerView.setAdapter(incomePowerAdapter);
        getData(1);
    }

    /**
     * Shows the loading placeholder, then asks for page p with 10 entries per page, sending status
     * as the type. For example, status "1" and p 2 send type=1, page=2, num=10.
     */
    public void getData(int p) {
        incomePowerAdapter.setEmptyView(loadView);
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", status);
        httpParams.put("page", p);
        httpParams.put("num", 10);
        presenter.getPowerLog(httpParams);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_diamonds_item;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment so pageIndex already holds the requested page when the reply comes. From
        // 1, this requests page 2 and leaves pageIndex at 2.
        getData(++pageIndex);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        if (messageEvent.getEventCode() == ConfigCode.INCOMEPOWERFRAGMENT_REFRESH) {
            // The unboxing cast throws ClassCastException for a non-Integer payload and
            // NullPointerException for null.
            int type = (int) messageEvent.getData();
            if (type == this.type) {
                // pageIndex is reset before the request, so getPowerLog replaces the list instead
                // of appending to it.
                pageIndex = 1;
                getData(1);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onErrorData(String msg) {
        // mContext is cast to Activity, so it must be one. Replies that arrive while the activity
        // is finishing are dropped.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        // Only a failed later page rolls back. For example, page 3 fails, pageIndex drops to 2,
        // and the next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            incomePowerAdapter.loadMoreFail();
        }
        // The adapter shows its empty view only while the list has no items, so after a failed
        // later page the rows already loaded stay visible.
        incomePowerAdapter.setEmptyView(errorView);
        ToastUtils.showShort(msg);
    }

    @Override
    public void getPowerLog(List<PowerLogBean> logs) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // Set before the data so that an empty first page shows the empty placeholder, which
        // retries on tap.
        incomePowerAdapter.setEmptyView(emptyView);
        // Page 1 replaces the list and later pages append. logs must not be null.
        if (pageIndex == 1) {
            incomePowerAdapter.replaceData(logs);
        } else {
            incomePowerAdapter.addData(logs);
        }
        // A page with fewer than 10 entries ends paging. For example, 7 entries call loadMoreEnd,
        // while exactly 10 keeps load-more open, and the next request may come back empty.
        if (logs.isEmpty() || logs.size() < 10) {
            incomePowerAdapter.loadMoreEnd(false);
        } else {
            incomePowerAdapter.loadMoreComplete();
        }
    }

    /**
     * MyAssetsView.View requires these callbacks. This fragment only calls getPowerLog, so they
     * are left empty.
     */
    @Override
    public void getMoneyLog(List<MoneyLogBean> logs) {

    }

    @Override
    public void getDiamondLog(List<DiamondLogBean> logs) {

    }

    @Override
    public void property(PropertyBean property) {

    }
}
