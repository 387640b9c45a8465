/*
 * Shows the shipping trace for one order. initView builds a header view, an adapter over an empty
 * list, and error and no-data views that both retry. getData then shows a loading view and asks
 * OrderPresenter for the express info. The presenter answers through getExpress, which fills the
 * header and list, or through onErrorData; the other OrderView.View callbacks do nothing here.
 */
package com.zalronix.jnb.ui.mall.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.LogisticsAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.ExpressBean;
import com.zalronix.jnb.entity.OrderInfoBean;
import com.zalronix.jnb.entity.OrderListBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.ui.mall.presenter.OrderPresenter;
import com.zalronix.jnb.ui.mall.view.OrderView;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInformationActivity extends BaseActivity implements OrderView.View {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String orderId;
    private OrderPresenter presenter;
    // 物流
    //设置头部布局
    private View inflate;
    private TextView tvName;
    private TextView tvNum;
    private LogisticsAdapter adapter;
    ///判空页面
    private LinearLayout errorView;
    private LinearLayout noDataView;
    private ExpressBean express = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_information;
    }

    @Override
    protected void initView() {
        presenter = new OrderPresenter(this);
        orderId = getIntent().getStringExtra("orderId");
        txtDefaultTitle.setText("查看物流");
        //头布局
        inflate = getLayoutInflater().inflate(R.layout.layout_logistics_top, (ViewGroup) recyclerView.getParent(), false);
        tvName = inflate.findViewById(R.id.tv_name);
        tvNum = inflate.findViewById(R.id.tv_num);

        // The adapter needs a list to start with; replaceData fills it later.
        ArrayList<ExpressBean.TracesBean> tracesBeans = new ArrayList<>();//适配器需要集合，传一个空的集合
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LogisticsAdapter(R.layout.item_logistics_information_list, tracesBeans);


        errorView = getErrorView(recyclerView);
        // Tapping either the error view or the no-data view repeats the request.
        errorView.setOnClickListener(v -> getData());
        noDataView = getEmptyView(recyclerView);
        noDataView.setOnClickListener(v -> getData());//给无数据视图绑定点击事件，给错误视图绑定点击事件
        recyclerView.setAdapter(adapter);
        getData();//请求数据
    }

    public void getData() {
        // The loading view shows while the list is empty and is replaced by a result or by a
        // no-data or error view.
        adapter.setEmptyView(getLoadView(recyclerView));//给适配器填充数据时的动态加载页面
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", orderId);
        presenter.getExpress(httpParams);//开始请求数据
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onErrorData(String errorData) {
        // mContext is cast to Activity; no view is touched once it is finishing.
        if (((Activity) mContext).isFinishing()) {
            return;
        }

        adapter.setEmptyView(noDataView);//错误数据。给适配器填充无数据视图
        ToastUtils.showShort(errorData);

    }

    @Override
    public void getExpress(ExpressBean expressBean) {//获取用户物流信息
        try {
            adapter.addHeaderView(inflate);///添加头部
            tvName.setText("运输公司：" + expressBean.getShipping_name());
            tvNum.setText("运单编号：" + expressBean.getLogisticCode());
            List<ExpressBean.TracesBean> traces = expressBean.getTraces();
            // Reverses the list in place, so [a, b, c] from the server is shown as [c, b, a].
            Collections.reverse(traces);//翻转
            adapter.replaceData(traces);//添加数据
            // With no trace entries, the no-data view shows under the header.
            if (traces.isEmpty()) {
                adapter.setEmptyView(noDataView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            adapter.setEmptyView(errorView);
        }

    }

    /**
     * Not requested by this screen, so this and the order callbacks below are left empty.
     */
    @Override
    public void getOrderInfo(OrderInfoBean orderInfoBean) {//获取订单信息
        //不需要
    }

    @Override
    public void getOrderList(List<OrderListBean> orderListBeans) {//获取订单列表
        //不需要
    }

    @Override
    public void remove() {//删除订单

    }

    @Override
    public void remind() {//提醒发货

    }

    @Override
    public void confirm() {//确定收货

    }

    @Override
    public void cancel() {

    }

    @Override
    public void payment(PayBean payBean) {

    }
}
