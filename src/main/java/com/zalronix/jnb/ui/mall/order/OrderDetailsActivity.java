/*
 * Shows one order, fetched by its id, and offers the actions that the order's status allows.
 * initView reads orderId from the intent and passes this activity to OrderPresenter as its
 * OrderView.View. onStart requests the order info, and confirm requests it again; getOrderInfo
 * then fills every view and chooses the button labels and visibility from order_status. onClick
 * switches on the same order_status kept in infoBean, so each button does what its label says.
 * Payment goes from the PayPop choice to presenter.payment, then payment hands the pay string and
 * mHandler to AilPay, and mHandler acts on messages whose what is 1.
 */
package com.zalronix.jnb.ui.mall.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.OrderDetailsListAdapter;
import com.zalronix.jnb.alipay.AilPay;
import com.zalronix.jnb.alipay.PayResult;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.ExpressBean;
import com.zalronix.jnb.entity.OrderInfoBean;
import com.zalronix.jnb.entity.OrderListBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.mall.presenter.OrderPresenter;
import com.zalronix.jnb.ui.mall.view.OrderView;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.TimeUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;
import com.zalronix.jnb.view.PayPop;
import com.zalronix.jnb.widget.ListViewHeight;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity implements OrderView.View {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.list_view)
    ListViewHeight listView;
    @BindView(R.id.screen_view)
    ScrollView screenView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.ll_diamond)
    LinearLayout llDiamond;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_c)
    LinearLayout llC;


    /**
     * Last order delivered to getOrderInfo. It is null until then, and onClick reads its status to
     * choose each button's action.
     */
    private OrderInfoBean infoBean;
    /**
     * Order id from the "orderId" intent extra. It is sent as order_id in every request and
     * forwarded to the logistics and refund screens.
     */
    private String orderId;
    private OrderDetailsListAdapter adapter;
    private OrderPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("订单详情页面");
        txtDefaultTitle.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        presenter = new OrderPresenter(this);
        // The adapter starts with an empty list and gets the order's goods through refreshDatas
        // once getOrderInfo runs.
        List<OrderInfoBean.GoodsBean> list = new ArrayList<>();
        adapter = new OrderDetailsListAdapter(mContext, list, R.layout.item_order_list_item);
        listView.setAdapter(adapter);
    }

    /**
     * The request sits in onStart rather than initView, so the order is reloaded each time the
     * screen becomes visible again, for example after returning from the refund or logistics
     * screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        presenter.getOrderInfo(params);
    }

    @Override
    public void getOrderList(List<OrderListBean> orderListBeans) {

    }

    @Override
    public void onErrorData(String error) {
        // If the activity is already finishing, the late error is dropped without touching the
        // dialog or showing a toast.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(error);
    }

    @Override
    public void getOrderInfo(OrderInfoBean infoBean) {
        // Results that arrive after the activity started finishing are ignored, so no views are
        // updated.
        if (isFinishing()) {
            return;
        }
        this.infoBean = infoBean;
        adapter.refreshDatas(infoBean.getGoods());
        // The total is written to goodsPrice first, and that same text is parsed as a BigDecimal.
        // A non-numeric total would throw at that point.
        goodsPrice.setText(infoBean.getTotal_amount());
        BigDecimal freeShippingThreshold = new BigDecimal("68");
        // compareTo below 0 shows llC. For example, "50.00" gives -1, so llC is shown, while
        // "68.00" gives 0 and "80" gives 1, and both leave llC as it was.
        if (new BigDecimal(goodsPrice.getText().toString()).compareTo(freeShippingThreshold) < 0) {
            llC.setVisibility(View.VISIBLE);
        }
        // The diamond string is parsed as a double. For example, "0.00" gives 0 and hides the row,
        // while "12" shows the row with the raw string.
        if (Double.valueOf(infoBean.getDiamond()) > 0) {
            llDiamond.setVisibility(View.VISIBLE);
            tvDiamond.setText(infoBean.getDiamond());
        } else {
            llDiamond.setVisibility(View.GONE);
        }
        tvAddressName.setText(infoBean.getConsignee() + " " + infoBean.getMobile());
        tvAddress.setText(infoBean.getAddress());
        // Maps order_status codes 1 to 9 to a status label. Any other code shows the invalid-order
        // label.
        tvStatus.setText(infoBean.getOrder_status() == 1 ? "等待付款" :
                infoBean.getOrder_status() == 2 ? "等待发货" :
                        infoBean.getOrder_status() == 3 ? "等待收货" :
                                infoBean.getOrder_status() == 4 ? "已收货" :
                                        infoBean.getOrder_status() == 5 ? "已取消" :
                                                infoBean.getOrder_status() == 6 ? "已作废" :
                                                        infoBean.getOrder_status() == 7 ? "退款中" :
                                                                infoBean.getOrder_status() == 8 ? "已退款" :
                                                                        infoBean.getOrder_status() == 9 ? "已完成" : "无效订单");
        tvIntegral.setText("活跃值 获得" + infoBean.getGive_integral() + "点活跃值");
        tvOrderNum.setText("订单编号 " + infoBean.getOrder_sn());
        tvTime.setText("下单时间 " + TimeUtils.timeStamp2Date(infoBean.getAdd_time(), "yyyy.MM.dd HH:mm:ss"));
        // The confirmation time line appears only for status 9 with a non-zero confirm_time. It is
        // never hidden here, it is only made visible.
        if (infoBean.getOrder_status() == 9 && infoBean.getConfirm_time() != 0) {
            tvFinishTime.setVisibility(View.VISIBLE);
            tvFinishTime.setText("确认收货时间 " + TimeUtils.timeStamp2Date(String.valueOf(infoBean.getConfirm_time()), "yyyy.MM.dd HH:mm:ss"));
        }
        // Adds up goods_num across all goods lines rather than counting the lines. For example,
        // lines of 2 and 3 show 5 items, and an empty goods list shows 0.
        int goodsCount = 0;
        for (OrderInfoBean.GoodsBean bean : infoBean.getGoods()) {
            goodsCount += bean.getGoods_num();
        }
        tvGoodsNum.setText("共" + goodsCount + "件商品");
        // Sets button visibility and labels for each status code. onClick's inner switches use the
        // same codes to pick the action.
        switch (infoBean.getOrder_status()) {
            case 1:
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                tvCancel.setText("取消订单");
                tvPay.setText("去付款");
                break;
            // tvCancel is hidden for status 2, so its text is left unchanged.
            case 2:
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.VISIBLE);
                tvPay.setText("提醒发货");
                break;
            case 3:
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.VISIBLE);
                tvCancel.setText("查看物流");
                tvPay.setText("确认收货");
                break;
            case 9:
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                // For a completed order, the refund button shows only when is_allow_refund is
                // exactly 1.
                if (infoBean.getIs_allow_refund() == 1) {
                    tvRefund.setVisibility(View.VISIBLE);
                } else {
                    tvRefund.setVisibility(View.GONE);
                }
                tvCancel.setText("联系客服");
                tvPay.setText("去逛逛");
                break;
            // For statuses 4 to 8 and any unknown code, the whole button row is hidden, so no
            // action is offered.
            default:
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                llBtn.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void cancel() {
        // After a successful cancellation, the screen closes instead of reloading.
        finish();
    }

    @Override
    public void payment(PayBean payBean) {
        // The handler passed here is mHandler below, which reads the payment result.
        AilPay.aliPay(payBean.getPay_str(), this, mHandler);
    }

    @Override
    public void getExpress(ExpressBean expressBean) {

    }

    @Override
    public void remind() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // The dialog was opened in onClick before the remind request.
        dissmissProgressDialog();
        ToastUtils.showShort("已提醒发货");
    }

    @Override
    public void remove() {

    }

    @Override
    public void confirm() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        // Reloads the order after a successful receipt confirmation, so the status, labels and
        // buttons change to the new status.
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        presenter.getOrderInfo(params);
    }

    /**
     * 支付
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what 1 are handled. obj is cast to Map<String, String> and
            // wrapped in PayResult. The handler is created as a field of the activity, so it runs
            // on the main thread's Looper.
            switch (msg.what) {
                case 1:
                    dissmissProgressDialog();
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // After a successful payment, the order list opens with 2 passed as its
                        // argument.
                        IntentUtils.startOrderListActivity(mContext, 2);
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        dissmissProgressDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared click handler for the return, cancel, pay and refund views. The cancel and pay
     * branches read infoBean, so they depend on getOrderInfo having run first.
     */
    @OnClick({R.id.img_default_return, R.id.tv_cancel, R.id.tv_pay, R.id.tv_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_cancel: // 取消订单    查看物流    联系客服
                // The tv_cancel action depends on the status: 1 cancels the order, 3 opens
                // logistics for this order, 9 starts a phone call, and any other status does
                // nothing.
                switch (infoBean.getOrder_status()) {
                    case 1:
                        // The progress dialog is closed in onErrorData when the request fails. On
                        // success, cancel finishes the activity.
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("order_id", orderId);
                        presenter.cancel(params);
                        break;
                    case 3:
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        startActivity(LogisticsInformationActivity.class, bundle);
                        break;
                    case 9:
                        StringUtils.onCallPhone("400-555-0100", this);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_pay: //去支付    提醒发货   确认收货    去逛逛
                // The tv_pay action depends on the status: 1 opens the payment popup, 2 sends a
                // remind request, 3 asks for confirmation before confirming receipt, and 9 goes to
                // the home screen.
                switch (infoBean.getOrder_status()) {
                    case 1:
                        PayPop pop = new PayPop(this, orderId, infoBean.getTotal_amount());
                        pop.showAtLocation(tvPay, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        // The listener sends the order_id returned by the popup (goodId) together
                        // with the chosen pay_code, then closes the popup. The popup itself was
                        // built with this order's id and total.
                        pop.setiListener((payType, goodId) -> {
                            HttpParams params1 = new HttpParams();
                            params1.put("order_id", goodId);
                            params1.put("pay_code", payType);
                            presenter.payment(params1);
                            pop.dismiss();
                        });
                        break;
                    case 2:
                        showProgressDialog();
                        HttpParams params1 = new HttpParams();
                        params1.put("order_id", orderId);
                        presenter.remind(params1);
                        break;
                    case 3:
                        // Confirm receipt only after the user accepts the dialog. onFail just
                        // closes the dialog without sending a request.
                        BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "确定收货?");
                        dialog.show();
                        dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                            @Override
                            public void onSuccess() {
                                showProgressDialog();
                                try {
                                    HttpParams params1 = new HttpParams();
                                    params1.put("order_id", orderId);
                                    presenter.confirm(params1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onFail() {
                                dialog.dismiss();
                            }
                        });
                        break;
                    case 9:
                        // 通知首页切换到商城
                        RxBus.getDefault().post(new MessageEvent<>(1004));
                        // The event is posted before HomeActivity is started.
                        startActivity(HomeActivity.class, null);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_refund: //退款
                // The refund screen opens without checking the status here. Whether refunds are
                // offered depends only on tvRefund's visibility set in getOrderInfo.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startActivity(AddRefundActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
