/*
 * Binds one refund-list row: store name, a status label derived from the numeric order status,
 * total amount, an optional diamond row, and a nested list of that order's goods. Clicks on the
 * row container and the shop header go through BaseQuickAdapter's child-click mechanism. The
 * nested list gets a fresh inner ListAdapter on each bind, and that adapter fills one goods row
 * per entry.
 */
package com.zalronix.jnb.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class RefundListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public RefundListAdapter() {
        super(R.layout.item_refund_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // These ids are reported through the adapter's child-click listener, so callers handle
        // taps on the whole row and on the store header separately.
        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.ll_shop);

        ListViewHeight mLvOrder = helper.getView(R.id.list_view);
        // The nested list is made non-interactive so it does not react to touches itself.
        mLvOrder.setEnabled(false);
        mLvOrder.setPressed(false);
        mLvOrder.setClickable(false);

        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        TextView tv_diamond = helper.getView(R.id.tv_diamond);
        helper.setText(R.id.tv_name, item.getStore_name());
        // Maps status codes 1 to 9 onto their labels, e.g. 7 gives "退款中" (refunding); any other
        // code falls through to "无效订单" (invalid order).
        helper.setText(R.id.tv_status, item.getOrder_status() == 1 ? "待付款" : item.getOrder_status() == 2 ? "待发货" : item.getOrder_status() == 3 ? "待收货" : item.getOrder_status() == 4 ? "已收货" : item.getOrder_status() == 5 ? "已取消" : item.getOrder_status() == 6 ? "已作废" : item.getOrder_status() == 7 ? "退款中" : item.getOrder_status() == 8 ? "已退款" : item.getOrder_status() == 9 ? "已完成" : "无效订单");
        helper.setText(R.id.tv_price, "" + item.getTotal_amount());

        LinearLayout ll_diamond = helper.getView(R.id.ll_diamond);
        // The diamond string must parse as a number; only values above zero show the row, and the
        // else branch hides it again on recycled rows.
        if (Double.valueOf(item.getDiamond()) > 0) {
            ll_diamond.setVisibility(View.VISIBLE);
            tv_diamond.setText(item.getDiamond());
        } else {
            ll_diamond.setVisibility(View.GONE);
        }
        // A new adapter is built on every bind, so the nested list always shows the goods of the
        // current order.
        mLvOrder.setAdapter(new ListAdapter(mContext, item.getGoods(), R.layout.item_order_list_item));

    }

    /**
     * Callback taking a row index and a state value.
     */
    public interface IListener {
        void onChange(int index, int state);
    }

    /**
     * Fills one goods line inside an order: image, name, spec with quantity, unit price and an
     * optional diamond value.
     */
    class ListAdapter extends CommonAdapter<OrderListBean.GoodsBean> {
        ListAdapter(Context context, List<OrderListBean.GoodsBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(final ViewHolder holder, final OrderListBean.GoodsBean item) {
            ImageView goods_image = holder.getView(R.id.goods_image);
            ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), goods_image);
            holder.setText(R.id.goods_name, item.getGoods_name());
            // The spec text is joined without an emptiness check, e.g. spec "红色" with 2 items
            // gives "红色 数量：2".
            holder.setText(R.id.goods_key, item.getSpec_key_name() + " 数量：" + item.getGoods_num());
            holder.setText(R.id.goods_price, item.getGoods_price());//商品单价

            LinearLayout ll_diamond = holder.getView(R.id.ll_diamond);
            if (Double.valueOf(item.getDiamond()) > 0) {
                ll_diamond.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_diamond, "" + item.getDiamond());
            } else {
                ll_diamond.setVisibility(View.GONE);
            }
        }
    }
}
