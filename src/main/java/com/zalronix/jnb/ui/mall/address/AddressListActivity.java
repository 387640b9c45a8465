/*
 * Shows the user's delivery addresses in a pull-to-refresh list, loaded from AddressPresenter each
 * time the activity starts. The user can delete an entry, mark one as default, add a new one, or
 * tap one to hand it back to the caller. initView creates the presenter and adapter before onStart
 * requests data. Each presenter callback swaps the adapter's empty view between the loading,
 * no-data and error views. Tapping a row returns that address with RESULT_OK and closes the
 * screen.
 */
package com.zalronix.jnb.ui.mall.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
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
import com.zalronix.jnb.adapter.AddressAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AddressListBean;
import com.zalronix.jnb.ui.mall.address.presenter.AddressPresenter;
import com.zalronix.jnb.ui.mall.address.view.AddressView;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AddressView.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_default_return)
    ImageView imgDefaultReturn;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private AddressAdapter addressAdapter;
    private LinearLayout errorView;
    private LinearLayout noDataView;
    private AddressPresenter presenter;
    /**
     * Row index of the pending set-default request, read back in onSetDefault; a second request
     * before the reply replaces it.
     */
    private int positions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("收货地址页面");
        presenter = new AddressPresenter(this);
        txtDefaultTitle.setText("收货地址");
        initData();
    }

    /*
     * 刷新数据
     * */
    private void getDataList() {
        // Shows the loading view while the list is empty and the request is in flight;
        // addressAdapter must already exist, which initData ensures.
        addressAdapter.setEmptyView(getLoadView(mRecyclerView));
        presenter.getAddressList();
    }

    /**
     * Loading on every start makes the list reload after returning from the add or edit screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getDataList();
    }

    private void initData() {
        //配置下拉刷新
        swipeLayout.setColorSchemeColors(Color.rgb(0x1B, 0xB5, 0x5D));
        // 为SwipeRefreshLayout设置刷新时的监听
        swipeLayout.setOnRefreshListener(this);

        // 创建适配器
        List<AddressListBean> addressListBeen = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addressAdapter = new AddressAdapter(R.layout.item_address_list, addressListBeen);
        addressAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addressAdapter.setOnItemClickListener(this);
        //加载动作
        addressAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The error and no-data views both retry the load when tapped.
        errorView = getErrorView(mRecyclerView);
        errorView.setOnClickListener(v -> {
            getDataList();
        });
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> {
            getDataList();
        });
        mRecyclerView.setAdapter(addressAdapter);
        // Row actions from the adapter send that row's address_id to the presenter behind a
        // progress dialog; the result arrives in onDelAddress, onSetDefault or onErrorData.
        addressAdapter.setiListener(new AddressAdapter.IListener() {
            @Override
            public void delReceiptInfo(int position) {
                showProgressDialog();
                HttpParams params = new HttpParams();
                params.put("address_id", addressAdapter.getData().get(position).getAddress_id());
                presenter.delAddress(params);
            }

            @Override
            public void setDefault(int position) {
                showProgressDialog();
                positions = position;
                HttpParams params = new HttpParams();
                params.put("address_id", addressAdapter.getData().get(position).getAddress_id());
                presenter.setDefault(params);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The activity's own launching intent carries the chosen address back as the "address"
        // extra to a caller that started it for a result.
        Intent intent = getIntent();
        AddressListBean bean = addressAdapter.getData().get(position);
        intent.putExtra("address", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        getDataList();
    }

    /**
     * Left empty; paging is closed by loadMoreEnd after each full load.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @OnClick({R.id.img_default_return, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                // Passes null for the address; the list reloads in onStart when this screen is
                // shown again.
                IntentUtils.startAddAddressActivity(mContext, null);
                break;
        }
    }

    @Override
    public void onErrorData(String error) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        ToastUtils.showShort(error);
        dissmissProgressDialog();
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        // The error view replaces the empty view, so it is visible only while the list has no
        // rows.
        addressAdapter.setEmptyView(errorView);
    }

    @Override
    public void getAddressList(List<AddressListBean> addressListBeans) {
        if (isFinishing()) {
            return;
        }
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        // The no-data view is set before the rows arrive, so an empty result shows it instead of
        // the loading view.
        addressAdapter.setEmptyView(noDataView);
        addressAdapter.replaceData(addressListBeans);
        // All addresses come in one response, so load-more ends at once; false keeps the
        // end-of-list footer visible.
        addressAdapter.loadMoreEnd(false);
    }

    @Override
    public void onAddAddress() {

    }

    @Override
    public void onEditAddress() {

    }

    @Override
    public void onDelAddress() {
        showProgressSuccess("成功删除!");
        dissmissProgressDialog();
        // Reloads rather than removing the row locally, so the list matches the server after a
        // delete.
        getDataList();
    }

    @Override
    public void onSetDefault() {
        // The row at positions is marked default and redrawn locally, without reloading the list.
        addressAdapter.changeDefault();
        addressAdapter.getData().get(positions).setIs_default(1);
        addressAdapter.notifyDataSetChanged();
        showProgressSuccess("修改成功!");
        dissmissProgressDialog();
    }
}
