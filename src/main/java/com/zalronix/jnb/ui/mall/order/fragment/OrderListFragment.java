/*
 * Shows one tab of the user's orders as a paged list and handles each order's action buttons.
 * getData asks OrderPresenter for a page of 10 orders, and the presenter answers through the
 * OrderView.View callbacks (getOrderList, onErrorData, cancel, confirm, remind, remove, payment).
 * The field pageIndex is shared state: load-more raises it, a failed load-more lowers it again,
 * and getOrderList reads it to choose between replacing and appending rows. To pay, doPay first
 * records the chosen pay_code in payType, and payment() then reads payType to pick Alipay, whose
 * result reaches mHandler, or WeChat Pay. initEvent reacts to bus event 1013 by opening the order
 * list or showing a toast.
 */
package com.zalronix.jnb.ui.mall.order.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.OrderListAdapter;
import com.zalronix.jnb.alipay.AilPay;
import com.zalronix.jnb.alipay.PayResult;
import com.zalronix.jnb.app.EventFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.ExpressBean;
import com.zalronix.jnb.entity.OrderInfoBean;
import com.zalronix.jnb.entity.OrderListBean;
import com.zalronix.jnb.entity.OrderRelationBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.mall.StoreDetailsActivity;
import com.zalronix.jnb.ui.mall.order.LogisticsInformationActivity;
import com.zalronix.jnb.ui.mall.order.OrderDetailsActivity;
import com.zalronix.jnb.ui.mall.presenter.OrderPresenter;
import com.zalronix.jnb.ui.mall.view.OrderView;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;
import com.zalronix.jnb.view.BottomRelationDialog;
import com.zalronix.jnb.view.PayPop;
import com.zalronix.jnb.wxapi.WXpayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
        OrderView.View, SwipeRefreshLayout.OnRefreshListener, OrderListAdapter.IListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Read from the arguments that getInstance sets, so an instance made any other way lists status "1".
     */
    private String status = "1";
    private OrderListAdapter orderListAdapter;
    private int pageIndex = 1;
    private OrderPresenter presenter;
    private LinearLayout errorView;
    private LinearLayout noDataView;
    private String payType;

    /**
     * Stores the status both in the field and in the arguments Bundle, and initView reads it back
     * from the Bundle, so a fragment the system recreates keeps its tab.
     */
    public static OrderListFragment getInstance(String status) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // The presenter has to exist before initData runs, because initData ends with getData,
        // which calls it.
        presenter = new OrderPresenter(this);
        if (getArguments() != null) {
            status = getArguments().getString("status", status);
        }
        initData();
    }

    /**
     * Sets up pull-to-refresh, the adapter with load-more and child-click listeners, and the error
     * and empty views, then requests the first page. Tapping the error view or the empty view
     * requests page 1 again.
     */
    private void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        List<OrderListBean> list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new OrderListAdapter(R.layout.item_order_list2, list);
        orderListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        orderListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        orderListAdapter.setOnItemChildClickListener(this);
        orderListAdapter.setiListener(this);

        errorView = getErrorView(mRecyclerView);
        errorView.setOnClickListener(view -> getData(1));
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(view -> getData(1));
        mRecyclerView.setAdapter(orderListAdapter);

        getData(1);
    }

    @Override
    public void getOrderList(List<OrderListBean> orderListBeans) {
        // Returns early when the host activity is finishing, so a late response changes no views;
        // every presenter callback below starts with the same check.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // On tab "0", rows with order_status 7, 8 or 9 are dropped. For example, 10 returned rows
        // with two of status 8 show 8 rows.
        List<OrderListBean> dataList = new ArrayList<>();
        for (int i = 0; i < orderListBeans.size(); i++) {
            if (status.equals("0")) {
                if (orderListBeans.get(i).getOrder_status() == 7 || orderListBeans.get(i).getOrder_status() == 8 || orderListBeans.get(i).getOrder_status() == 9) {
                } else{
                    dataList.add(orderListBeans.get(i));
                }
            } else {
                dataList.add(orderListBeans.get(i));
            }
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // Restores the empty view after getData put the loading view in its place, so an empty
        // page 1 shows noDataView.
        orderListAdapter.setEmptyView(noDataView);
        // Reads the field pageIndex, not the page that was requested, so callers set the field
        // before calling getData.
        if (pageIndex == 1) {
            orderListAdapter.replaceData(dataList);
        } else {
            orderListAdapter.addData(dataList);
        }
        // Counts rows the server returned before filtering, with page size 10, so hidden rows in
        // tab "0" do not end paging.
        if (orderListBeans.size() >= 10) {
            orderListAdapter.loadMoreComplete();
        } else {
            orderListAdapter.loadMoreEnd(false);
        }
    }

    /**
     * The parameter shadows the field, so this method only sends the page number and leaves
     * pageIndex unchanged. num 10 matches the page-size check in getOrderList.
     */
    public void getData(int pageIndex) {
        // While the request runs, an empty list shows the loading view.
        orderListAdapter.setEmptyView(getLoadView(mRecyclerView));
        HttpParams params = new HttpParams();
        params.put("status", status);
        params.put("page", pageIndex);
        params.put("num", 10);
        presenter.getOrderList(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments so the field already holds the page being requested; onErrorData
        // decrements it if this load fails.
        getData(++pageIndex);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        if (messageEvent.getEventCode() == 1013) {
            dismissProgressDialog();
            // The event data is cast to int: 0 opens the order list activity with 2, and any other
            // value shows a toast.
            if ((int) messageEvent.getData() == 0) {
                IntentUtils.startOrderListActivity(mContext , 2);
            }else{
                Toast.makeText(mContext,"支付失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onErrorData(String msg) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // isLoading is true only during a load-more, so a failed refresh leaves pageIndex alone. A
        // failed load-more rolls the page back, so the next attempt asks for the same page.
        if (orderListAdapter.isLoading()) {
            pageIndex--;
            orderListAdapter.loadMoreFail();
        }
        orderListAdapter.setEmptyView(errorView);
        ToastUtils.showShort(msg);
    }

    @Override
    public void getOrderInfo(OrderInfoBean infoBean) {

    }

    @Override
    public void getExpress(ExpressBean expressBean) {

    }

    @Override
    public void cancel() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        // Reloads from page 1 so the list shows the cancelled order's new state.
        pageIndex = 1;
        showProgressSuccess("取消成功");
        getData(pageIndex);
    }

    @Override
    public void payment(PayBean payBean) {
        // payType is set in doPay's popup listener before presenter.payment is called; any value
        // other than the two cases does nothing.
        switch (payType){
            case "alipay":
                // The Alipay result is delivered to mHandler, which handles message 1.
                AilPay.aliPay(payBean.getPay_str(), getActivity(), mHandler);
                break;
            case "weixin":
                PayReq req = new PayReq();
                req.appId           =  payBean.getAppid();
                req.partnerId       =  payBean.getPartnerid();
                req.prepayId        =  payBean.getPrepayid();
                req.packageValue    =  payBean.getPackageX();
                req.nonceStr        =  payBean.getNoncestr();
                req.timeStamp       =  payBean.getTimestamp();
                req.sign            =  payBean.getPaySign();
                WXpayUtils.Pay(req);
                break;
            default:
                break;
        }
    }

    @Override
    public void remind() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        ToastUtils.showShort("已提醒发货");
    }

    @Override
    public void confirm() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // Confirming receipt and deleting both refresh the list from page 1.
        pageIndex = 1;
        getData(1);
        dismissProgressDialog();
    }

    @Override
    public void remove() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        pageIndex = 1;
        getData(1);
        dismissProgressDialog();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData(1);
    }

    @Override
    public void onChange(int tag, int position) {
        // Tags come from the adapter's buttons, and position indexes the adapter's current data.
        switch (tag) {
            case 0: //取消订单
                showProgressDialog();
                HttpParams params = new HttpParams();
                params.put("order_id", orderListAdapter.getData().get(position).getOrder_id());
                presenter.cancel(params);
                break;
            case 1://继续付款
               // Orders with is_relation 1 first fetch their related orders so the user can pay
               // for one or all of them; other orders go straight to single-order payment
               // (operation 1).
               if( orderListAdapter.getData().get(position).getIs_relation() == 1){
                   doRelationList(
                           orderListAdapter.getData().get(position).getParent_sn(),""+ orderListAdapter.getData().get(position).getOrder_id(),
                           orderListAdapter.getData().get(position).getTotal_amount());
               }else{
                   doPay(1,""+ orderListAdapter.getData().get(position).getOrder_id(),
                           orderListAdapter.getData().get(position).getTotal_amount());
               }

                break;
            case 2:
                Bundle logisticsArgs = new Bundle();
                logisticsArgs.putString("orderId", "" + orderListAdapter.getData().get(position).getOrder_id());
                startActivity(LogisticsInformationActivity.class, logisticsArgs);
                break;
            case 3: //确认收货
                BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "确定收货?");
                dialog.show();
                // The request is built only when the user confirms, and the position is looked up
                // at that moment.
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        showProgressDialog();
                        try {
                            HttpParams params = new HttpParams();
                            params.put("order_id", orderListAdapter.getData().get(position).getOrder_id());
                            presenter.confirm(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                        dialog.dismiss();

                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                    }
                });
                break;
            case 4:
                StringUtils.onCallPhone("400-000-0000", getActivity());
                break;
            case 5: //提醒发货
                showProgressDialog();
                HttpParams remindParams = new HttpParams();
                remindParams.put("order_id", orderListAdapter.getData().get(position).getOrder_id());
                presenter.remind(remindParams);
                break;
            case 6:     //首页

                // Posts bus event 1004 before opening HomeActivity.
                RxBus.getDefault().post(new MessageEvent(1004));
                startActivity(HomeActivity.class,null);
                break;
            case 7:     //删除
                showProgressDialog();
                HttpParams removeParams = new HttpParams();
                removeParams.put("order_id", orderListAdapter.getData().get(position).getOrder_id());
                presenter.remove(removeParams);
                break;
            default:
                break;

        }
    }

    /**
     * Loads the orders that share parent_sn and shows a BottomRelationDialog: onSingle pays this
     * order with operation 1, and onAll pays the ids and amount the dialog supplies with operation
     * 2.
     */
    private void doRelationList(String parent_sn, String order_id, String total_amount) {
        HttpParams params = new HttpParams();
        params.put("parent_sn",parent_sn);
        // With REQUEST_FAILED_READ_CACHE and a cache that never expires, a failed request can be
        // answered from the last stored response.
        OkGo.<LjbResponse<OrderRelationBean>>get("https://api.shop.example/api/Order/getRelationList")
                .tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE) // 请求失败时读取缓存
                .execute(new JsonCallback<LjbResponse<OrderRelationBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<OrderRelationBean>> response) {
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        BottomRelationDialog dialog = new BottomRelationDialog(mContext, R.style.result_dialog, new BottomRelationDialog.Callback() {
                            @Override
                            public void onSingle() {
                                doPay(1,order_id, total_amount);
                            }

                            @Override
                            public void onAll(String order_id, String total_amount) {
                                doPay(2,order_id, total_amount);
                            }
                        }, response.body().getData());
                        dialog.show();

                    }

                    @Override
                    public void onError(Response<LjbResponse<OrderRelationBean>> response) {
                        super.onError(response);
                        // If the related list cannot be loaded, payment still goes ahead for this
                        // order alone.
                        doPay(1,order_id, total_amount);
                        MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<OrderRelationBean>> response) {
                        super.onCacheSuccess(response);
                        // Sends cached data through the same path as a fresh response, so both
                        // show the dialog.
                        onSuccess(response);
                    }
                });
    }


    /**
     * 选择支付方式
     */
    private void doPay(int operation,String orderId,String totalAmount) {

        // The popup is anchored to the bottom of the list. Its listener supplies the order_id that
        // is sent, and operation is captured from the caller (1 for a single order, 2 for all
        // related orders).
        PayPop pop = new PayPop(getActivity(),orderId,totalAmount);
        pop.showAtLocation(mRecyclerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        pop.setiListener((pay_code, order_id) -> {
            // Must be set before presenter.payment, because payment() switches on it.
            payType = pay_code;
            //弹窗选择支付方式
            HttpParams payParams = new HttpParams();
            payParams.put("order_id",order_id);
            payParams.put("pay_code",pay_code);
            payParams.put("operation",operation);
            presenter.payment(payParams);
            pop.dismiss();
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the shop row opens that store's details by store_id; a tap on the order body
        // (R.id.ll) opens the order's details.
        if (view.getId() == R.id.ll_shop) {
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", "" + orderListAdapter.getData().get(position).getStore_id());
            startActivity(StoreDetailsActivity.class, bundle);
        } else if (view.getId() == R.id.ll) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", "" + orderListAdapter.getData().get(position).getOrder_id());
            startActivity(OrderDetailsActivity.class, bundle);
        }
    }

    /**
     * Handles the payment result posted after AilPay.aliPay. Only message 1 is handled, and its
     * obj must be the result Map that PayResult reads.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    dismissProgressDialog();
                    // 获取支付回来的数据
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success opens the order list activity with 2, the same screen
                        // initEvent opens.
                        IntentUtils.startOrderListActivity(mContext , 2);
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();

                    }
                    break;
                }
                default:

                    break;
            }
        }
    };
}
