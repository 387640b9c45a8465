package com.zalronix.jnb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表: one group per store with its goods as children. It keeps the selection in the
 * beans' select flags and drives the cart screen's bottom bar itself: the select-all icon, the
 * totals of the selected goods, and the settle and delete buttons.
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final ImageView ivSelectAll;
    private final TextView tvTotalPrice;
    private final TextView tvDiamond;
    private final Button btnOrder;
    private List<CalculateBean.CartListBean> data = new ArrayList<>();

    private OnDeleteListener mDeleteListener;
    private OnChangeCountListener mChangeCountListener;
    private OnCalculateListener mCalculateListener;

    /**
     * rlTotalPrice is shown and hidden by the cart screen, so it is not kept here.
     */
    public ShoppingCarAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll,
                              Button btnOrder, Button btnDelete, RelativeLayout rlTotalPrice,
                              TextView tvTotalPrice, TextView tvDiamond) {
        this.mContext = context;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.tvTotalPrice = tvTotalPrice;
        this.tvDiamond = tvDiamond;

        //全选：all goods become selected, or all unselected when everything already was
        llSelectAll.setOnClickListener(v -> {
            boolean select = !isSelectAll();
            for (CalculateBean.CartListBean shop : data) {
                shop.setSelect_shop(select);
                for (CalculateBean.CartListBean.GoodsBean goods : shop.getGoods()) {
                    goods.setSelect(select);
                }
            }
            notifyDataSetChanged();
        });
        //结算
        btnOrder.setOnClickListener(v -> {
            String cartIds = getSelectedCartIds();
            if (TextUtils.isEmpty(cartIds)) {
                ToastUtils.showShort("请选择要结算的商品");
                return;
            }
            mCalculateListener.onCalculate(cartIds);
        });
        //删除：an empty id string is passed on too, the screen tells the user to pick something
        btnDelete.setOnClickListener(v -> mDeleteListener.onDelete(getSelectedCartIds()));
    }

    /**
     * Shows the given stores; the list is used as given and the selection is read from its beans'
     * flags, all false for a list fresh from the server.
     */
    public void setData(List<CalculateBean.CartListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnChangeCountListener(OnChangeCountListener listener) {
        this.mChangeCountListener = listener;
    }

    public void setOnCalculateListener(OnCalculateListener listener) {
        this.mCalculateListener = listener;
    }

    /**
     * Every change of the data or of a flag passes through here, so the bottom bar always
     * matches the list.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        refreshBottomBar();
    }

    private boolean isSelectAll() {
        if (data.isEmpty()) {
            return false;
        }
        for (CalculateBean.CartListBean shop : data) {
            for (CalculateBean.CartListBean.GoodsBean goods : shop.getGoods()) {
                if (!goods.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The cart ids of the selected goods joined with commas, e.g. "12,15"; "" when none.
     */
    private String getSelectedCartIds() {
        StringBuilder sb = new StringBuilder();
        for (CalculateBean.CartListBean shop : data) {
            for (CalculateBean.CartListBean.GoodsBean goods : shop.getGoods()) {
                if (goods.isSelect()) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(goods.getCart_id());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Totals are price x quantity and points x quantity over the selected goods. An empty price
     * or points value counts as 0.
     */
    private void refreshBottomBar() {
        BigDecimal totalPrice = BigDecimal.ZERO;
        BigDecimal totalDiamond = BigDecimal.ZERO;
        int totalNum = 0;
        for (CalculateBean.CartListBean shop : data) {
            for (CalculateBean.CartListBean.GoodsBean goods : shop.getGoods()) {
                if (goods.isSelect()) {
                    BigDecimal num = new BigDecimal(goods.getGoods_num());
                    totalPrice = totalPrice.add(toDecimal(goods.getGoods_price()).multiply(num));
                    totalDiamond = totalDiamond.add(toDecimal(goods.getDiamond()).multiply(num));
                    totalNum += goods.getGoods_num();
                }
            }
        }
        ivSelectAll.setImageResource(isSelectAll() ? R.mipmap.cart_yes : R.mipmap.cart_no);
        tvTotalPrice.setText("合计：￥" + totalPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
        if (totalDiamond.signum() > 0) {
            tvDiamond.setVisibility(View.VISIBLE);
            tvDiamond.setText("+" + totalDiamond.setScale(2, RoundingMode.HALF_UP).toPlainString() + "积分");
        } else {
            tvDiamond.setVisibility(View.GONE);
        }
        btnOrder.setText("结算(" + totalNum + ")");
    }

    private BigDecimal toDecimal(String value) {
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).getGoods().size();
    }

    @Override
    public CalculateBean.CartListBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public CalculateBean.CartListBean.GoodsBean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_car_group, parent, false);
        }
        final CalculateBean.CartListBean shop = data.get(groupPosition);
        ImageView ivSelect = convertView.findViewById(R.id.iv_select);
        TextView tvStoreName = convertView.findViewById(R.id.tv_store_name);
        ivSelect.setImageResource(shop.isSelect_shop() ? R.mipmap.cart_yes : R.mipmap.cart_no);
        tvStoreName.setText(shop.getStore_name());
        // Selecting a store selects all its goods; unselecting it unselects them all.
        ivSelect.setOnClickListener(v -> {
            boolean select = !shop.isSelect_shop();
            shop.setSelect_shop(select);
            for (CalculateBean.CartListBean.GoodsBean goods : shop.getGoods()) {
                goods.setSelect(select);
            }
            notifyDataSetChanged();
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_car_child, parent, false);
        }
        final CalculateBean.CartListBean shop = data.get(groupPosition);
        final CalculateBean.CartListBean.GoodsBean goods = shop.getGoods().get(childPosition);
        ImageView ivSelect = convertView.findViewById(R.id.iv_select);
        ImageView goodsImage = convertView.findViewById(R.id.goods_image);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvSpec = convertView.findViewById(R.id.tv_spec);
        TextView tvPrice = convertView.findViewById(R.id.tv_price);
        TextView tvGoodsDiamond = convertView.findViewById(R.id.tv_diamond);
        TextView tvCount = convertView.findViewById(R.id.tv_count);

        ivSelect.setImageResource(goods.isSelect() ? R.mipmap.cart_yes : R.mipmap.cart_no);
        ImageUtil.loadErrorImageView(mContext, goods.getOriginal_img(), goodsImage);
        tvName.setText(goods.getGoods_name());
        tvSpec.setText(goods.getSpec_key_name());
        tvPrice.setText("￥" + goods.getGoods_price());
        // The points line shows only for a positive amount, as in the other goods lists.
        if (toDecimal(goods.getDiamond()).signum() > 0) {
            tvGoodsDiamond.setVisibility(View.VISIBLE);
            tvGoodsDiamond.setText("+" + goods.getDiamond() + "积分");
        } else {
            tvGoodsDiamond.setVisibility(View.GONE);
        }
        tvCount.setText("" + goods.getGoods_num());

        // A store counts as selected exactly when all its goods are.
        ivSelect.setOnClickListener(v -> {
            goods.setSelect(!goods.isSelect());
            boolean allSelected = true;
            for (CalculateBean.CartListBean.GoodsBean g : shop.getGoods()) {
                if (!g.isSelect()) {
                    allSelected = false;
                    break;
                }
            }
            shop.setSelect_shop(allSelected);
            notifyDataSetChanged();
        });
        // The quantity changes here at once and goes to the server as a change of one; it never
        // drops below 1.
        convertView.findViewById(R.id.tv_del).setOnClickListener(v -> {
            if (goods.getGoods_num() <= 1) {
                return;
            }
            goods.setGoods_num(goods.getGoods_num() - 1);
            notifyDataSetChanged();
            mChangeCountListener.onChangeCount(goods.getGoods_id(), goods.getItem_id(), -1);
        });
        convertView.findViewById(R.id.tv_add).setOnClickListener(v -> {
            goods.setGoods_num(goods.getGoods_num() + 1);
            notifyDataSetChanged();
            mChangeCountListener.onChangeCount(goods.getGoods_id(), goods.getItem_id(), 1);
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public interface OnDeleteListener {
        /**
         * cart_ids are the selected goods' cart ids joined with commas, "" when none is selected.
         */
        void onDelete(String cart_ids);
    }

    public interface OnChangeCountListener {
        /**
         * goods_num is the change to add to the cart line: 1 or -1.
         */
        void onChangeCount(String goods_id, String item_id, int goods_num);
    }

    public interface OnCalculateListener {
        /**
         * cart_ids are the selected goods' cart ids joined with commas; never empty.
         */
        void onCalculate(String cart_ids);
    }
}
