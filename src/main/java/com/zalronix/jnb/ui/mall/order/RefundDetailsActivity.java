/*
 * Shows the details of one refunded order, whose id comes from the launching intent's "orderId"
 * extra. initView sets the title and binds an empty goods adapter. Each onStart asks
 * OrderPresenter for the order info and shows a progress dialog; the presenter answers through the
 * OrderView.View callbacks. getOrderInfo fills the goods list, totals, status, refund fields and
 * item count, while onErrorData hides the dialog and shows a toast. Most callbacks return early
 * once the context activity is finishing, so a closing screen is not updated.
 */
package com.zalronix.jnb.ui.mall.order;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.OrderDetailsListAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.ExpressBean;
import com.zalronix.jnb.entity.OrderInfoBean;
import com.zalronix.jnb.entity.OrderListBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.ui.mall.presenter.OrderPresenter;
import com.zalronix.jnb.ui.mall.view.OrderView;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.TimeUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.widget.ListViewHeight;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailsActivity extends BaseActivity implements OrderView.View {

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
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;

    private OrderPresenter presenter;

    private OrderDetailsListAdapter adapter;

    private OrderInfoBean infoBean;

    private String orderId;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("退货订单详情");
        txtDefaultTitle.setText("订单详情");
        // Read once here and reused for every request sent from onStart and confirm.
        orderId = getIntent().getStringExtra("orderId");
        presenter = new OrderPresenter(this);
        List<OrderInfoBean.GoodsBean> list = new ArrayList<>();
        // The adapter starts empty; getOrderInfo later replaces its contents through refreshDatas.
        adapter = new OrderDetailsListAdapter(mContext, list, R.layout.item_order_list_item);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting in onStart rather than initView reloads the details each time the screen
        // becomes visible again, for example after another screen on top of it closes.
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        presenter.getOrderInfo(params);
        // Both getOrderInfo and onErrorData dismiss this dialog, so every request ends with it
        // hidden unless the activity is already finishing.
        showProgressDialog();
    }

    @OnClick({R.id.img_default_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_details;
    }

    @Override
    public void getOrderList(List<OrderListBean> orderListBeans) {

    }

    @Override
    public void getExpress(ExpressBean expressBean) {

    }

    @Override
    public void onErrorData(String error) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(error);
    }

    @Override
    public void getOrderInfo(OrderInfoBean infoBean) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        this.infoBean = infoBean;
        dissmissProgressDialog();
        // getGoods must be non-null here and in the count loop below, or a NullPointerException is
        // thrown.
        adapter.refreshDatas(infoBean.getGoods());
        goodsPrice.setText(infoBean.getTotal_amount());
        // The diamond string is parsed as a number: "0" or "0.00" hides the row and "12.5" shows
        // it. A null or non-numeric value throws.
        if (Double.valueOf(infoBean.getDiamond()) > 0) {
            llDiamond.setVisibility(View.VISIBLE);
            tvDiamond.setText(infoBean.getDiamond());
        } else {
            llDiamond.setVisibility(View.GONE);
        }
        tvAddressName.setText(infoBean.getConsignee() + " " + infoBean.getMobile());
        tvAddress.setText(infoBean.getAddress());
        // Status codes 1 to 9 each map to a label. Any other code, such as 0 or 10, falls through
        // to the last label.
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
        // These three lines assume the order carries refund info; a null refund object throws a
        // NullPointerException.
        tvRefundPrice.setText("金额：￥" + infoBean.getRefund_info().getPrice());
        tvRefundReason.setText("退款原因：" + infoBean.getRefund_info().getRefund_reason());
        tvRefundTime.setText("退款时间：" + infoBean.getRefund_info().getRefund_time());
        // Sums the quantity of every goods line; lines with quantities 2 and 3 give "共5件商品".
        int goodsNum = 0;
        for (OrderInfoBean.GoodsBean goodsBean : infoBean.getGoods()) {
            goodsNum += goodsBean.getGoods_num();
        }
        tvGoodsNum.setText("共" + goodsNum + "件商品");
    }

    @Override
    public void payment(PayBean payBean) {

    }

    /**
     * Cancelling an order closes this screen instead of refreshing it.
     */
    @Override
    public void cancel() {
        finish();
    }

    @Override
    public void remove() {

    }

    @Override
    public void remind() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort("已提醒发货");
    }

    /**
     * Reloads the order after confirmation without showing the progress dialog; getOrderInfo still
     * calls dismiss when the reply arrives.
     */
    @Override
    public void confirm() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        presenter.getOrderInfo(params);
    }
}
