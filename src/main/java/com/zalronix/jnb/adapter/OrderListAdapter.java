/*
 * Binds each order to a row showing its store, a status label, its total, an optional diamond
 * amount and a nested list of its goods. The order status then decides which action buttons
 * appear. A tap on one of those buttons becomes an action code plus the row's position, which is
 * passed to the IListener set through setiListener. The store and row containers are also
 * registered as child click targets for the base adapter's own handler. The inner ListAdapter
 * renders one goods line per GoodsBean and uses the same diamond rule.
 */
package com.zalronix.jnb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.base.CommonAdapter;
import com.zalronix.jnb.adapter.base.ViewHolder;
import com.zalronix.jnb.entity.OrderListBean;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.widget.ListViewHeight;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    /**
     * Must be called before any row's buttons can be tapped, because every click handler calls the
     * listener directly.
     */
    public void setiListener(IListener iListener) {
        this.iListener = iListener;
    }

    /**
     * 0 取消 1 去支付 2 查看/物流 3 确认收货 4客服 5 提醒发货 6 去逛逛 7 删除订单
     */
    private IListener iListener;

    public OrderListAdapter(int layoutResId, List<OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean item) {
        // Clicks on ll and ll_shop go to the base adapter's item-child click listener, not to
        // IListener.
        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.ll_shop);
        // The nested goods list is made non-interactive, so it does not take taps or show a
        // pressed state of its own.
        ListViewHeight listView = helper.getView(R.id.list_view);
        listView.setEnabled(false);
        listView.setPressed(false);
        listView.setClickable(false);

        TextView cancelView = helper.getView(R.id.tv_cancel);
        TextView seeView = helper.getView(R.id.tv_see);
        TextView payView = helper.getView(R.id.tv_pay);
        TextView diamondView = helper.getView(R.id.tv_diamond);
        TextView delView = helper.getView(R.id.tv_del);

        LinearLayout btnLayout = helper.getView(R.id.ll_btn);

        helper.setText(R.id.tv_name, item.getStore_name());
        // Statuses 1 to 9 each get a fixed label; any other value, including 0, falls through to
        // the invalid-order label.
        helper.setText(R.id.tv_status, item.getOrder_status() == 1 ? "待付款"
                : item.getOrder_status() == 2 ? "待发货"
                : item.getOrder_status() == 3 ? "待收货"
                : item.getOrder_status() == 4 ? "已收货"
                : item.getOrder_status() == 5 ? "已取消"
                : item.getOrder_status() == 6 ? "已作废"
                : item.getOrder_status() == 7 ? "退款中"
                : item.getOrder_status() == 8 ? "已退款"
                : item.getOrder_status() == 9 ? "已完成" : "无效订单");
        // An empty total leaves tv_price as it was.
        if (!TextUtils.isEmpty(item.getTotal_amount())) {
            helper.setText(R.id.tv_price, "" + item.getTotal_amount());
        }

        LinearLayout diamondLayout = helper.getView(R.id.ll_diamond);
        // diamond must parse as a number; a value above zero shows the diamond row with the raw
        // value, and zero or below hides it.
        if (Double.valueOf(item.getDiamond()) > 0) {
            diamondLayout.setVisibility(View.VISIBLE);
            diamondView.setText(item.getDiamond());
        } else {
            diamondLayout.setVisibility(View.GONE);
        }

        // A new goods adapter is built on every bind, since the row may be reused for a different
        // order.
        listView.setAdapter(new ListAdapter(mContext, item.getGoods(), R.layout.item_order_list_item));
        // Every branch sets all five button views and the button bar, so a reused row does not
        // keep buttons from the order it showed before. Statuses 4, 7 and 8 land in default and
        // show no buttons at all.
        switch (item.getOrder_status()) {
            case 1:
                cancelView.setVisibility(View.VISIBLE);
                payView.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.VISIBLE);
                delView.setVisibility(View.GONE);
                seeView.setVisibility(View.GONE);

                cancelView.setText("取消订单");
                payView.setText("去付款");
                break;
            case 2:
                cancelView.setVisibility(View.GONE);
                payView.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.VISIBLE);
                delView.setVisibility(View.GONE);
                seeView.setVisibility(View.GONE);
                payView.setText("提醒发货");
                break;
            case 3:
                cancelView.setVisibility(View.VISIBLE);
                payView.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.VISIBLE);
                delView.setVisibility(View.GONE);
                seeView.setVisibility(View.GONE);
                // In status 3 the cancel slot is reused for the logistics action, which is sent as
                // code 2.
                cancelView.setText("物流");
                payView.setText("确认收货");
                break;
            case 5:
            case 6:
                cancelView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                btnLayout.setVisibility(View.VISIBLE);
                delView.setVisibility(View.VISIBLE);
                seeView.setVisibility(View.GONE);
                delView.setText("删除订单");
                break;
            // Status 9 is the only state that shows all four buttons: the cancel slot as customer
            // service (code 4), the pay slot as browse (code 6), see (code 2) and delete (code 7).
            case 9:
                cancelView.setVisibility(View.VISIBLE);
                payView.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.VISIBLE);
                delView.setVisibility(View.VISIBLE);
                seeView.setVisibility(View.VISIBLE);
                cancelView.setText("客服");
                payView.setText("去逛逛");
                delView.setText("删除订单");
                break;
            default:
                cancelView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                btnLayout.setVisibility(View.GONE);
                delView.setVisibility(View.GONE);
                seeView.setVisibility(View.GONE);
                break;
        }


        // Listeners are replaced on each bind and read the status from the captured item. The
        // position is read at click time with getLayoutPosition, so it matches the row's current
        // place. Codes mirror the visibility switch above: status 1 sends 0, status 3 sends 2,
        // status 9 sends 4, and any other status does nothing.
        cancelView.setOnClickListener(v -> {
            switch (item.getOrder_status()) {
                case 1:
                    iListener.onChange(0, helper.getLayoutPosition());
                    break;
                case 3:
                    iListener.onChange(2, helper.getLayoutPosition());
                    break;
                case 9:
                    iListener.onChange(4, helper.getLayoutPosition());
                    break;
                default:
            }

        });

        // The see button sends code 2 whatever the status, the same code the logistics slot sends
        // in status 3.
        seeView.setOnClickListener(v -> iListener.onChange(2, helper.getLayoutPosition()));

        // Delete sends code 7 only for statuses 5, 6 and 9, the states in which the delete button
        // is shown.
        delView.setOnClickListener(v -> {
            switch (item.getOrder_status()) {
                case 5:
                case 6:
                case 9:
                    iListener.onChange(7, helper.getLayoutPosition());
                    break;
                default:
            }

        });

        // For the pay slot, status 1 sends 1, status 2 sends 5, status 3 sends 3 and status 9
        // sends 6.
        payView.setOnClickListener(v -> {
            switch (item.getOrder_status()) {
                case 1:
                    iListener.onChange(1, helper.getLayoutPosition());
                    break;
                case 2:
                    iListener.onChange(5, helper.getLayoutPosition());
                    break;
                case 3:
                    iListener.onChange(3, helper.getLayoutPosition());
                    break;
                case 9:
                    iListener.onChange(6, helper.getLayoutPosition());
                    break;
                default:
            }

        });

    }

    /**
     * Adapter for one order's goods inside the row; each bind of the outer row creates a fresh
     * instance over item.getGoods().
     */
    class ListAdapter extends CommonAdapter<OrderListBean.GoodsBean> {

        ListAdapter(Context context, List<OrderListBean.GoodsBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(ViewHolder helper, final OrderListBean.GoodsBean item) {
            ImageView imageView = helper.getView(R.id.goods_image);
            ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), imageView);
            helper.setText(R.id.goods_name, item.getGoods_name());
            // Spec text and quantity share one line; for example, a spec "red" with a count of 2
            // becomes "red 数量：2".
            helper.setText(R.id.goods_key, item.getSpec_key_name() + " 数量：" + item.getGoods_num());
            helper.setText(R.id.goods_price, item.getGoods_price());

            LinearLayout diamondLayout = helper.getView(R.id.ll_diamond);
            // Same diamond rule as the order row: the value must parse as a number, and only a
            // positive one is shown.
            if (Double.valueOf(item.getDiamond()) > 0) {
                diamondLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_diamond, "" + item.getDiamond());
            } else {
                diamondLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * type is one of the action codes listed on the iListener field; position is the row's layout
     * position at tap time.
     */
    public interface IListener {
        void onChange(int type, int position);
    }
}
