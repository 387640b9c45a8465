package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.Cart;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection is kept as cart ids in text form in selectCartIds, separate from the row data.
 */
public class CartAdapter extends BaseQuickAdapter<Cart, BaseViewHolder> {

    /**
     * Entries must match the text form "" + cart id used in convert. addCartId allows duplicates,
     * and removeCartId drops only the first match.
     */
    public List<String> selectCartIds = new ArrayList<>();


    public CartAdapter() {
        super(R.layout.item_cart, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Cart item) {
        ImageView goodsImage = helper.getView(R.id.goods_image);
        LinearLayout llDiamond = helper.getView(R.id.ll_diamond);
        ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), goodsImage);
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_spec, item.getSpec_key_name());
        helper.setText(R.id.tv_price, item.getGoods_price());
        // getDiamond must be a numeric string, or Double.valueOf throws. Zero or less hides the
        // diamond row.
        if (Double.valueOf(item.getDiamond()) > 0) {
            llDiamond.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_diamond, item.getDiamond());
        } else {
            llDiamond.setVisibility(View.GONE);
        }
        TextView tv_count = helper.getView(R.id.tv_count);
        tv_count.setText("" + item.getGoods_num());

        ImageView iv_cb = helper.getView(R.id.iv_cb);
        iv_cb.setSelected(selectCartIds.contains("" + item.getCart_id()));


        // Taps on these views go to the adapter's item-child click listener, not the item click.
        helper.addOnClickListener(R.id.iv_cb);
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_add);

    }


    /**
     * Copies the given ids, so later edits to the caller's list do not change the selection.
     */
    public void updateSelectCartId(List<String> selectCartIds) {
        this.selectCartIds.clear();
        this.selectCartIds.addAll(selectCartIds);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; changes made through it skip notifyDataSetChanged.
     */
    public List<String> getSelectCartIds() {
        return selectCartIds;
    }


    public void addCartId(String CartId) {
        this.selectCartIds.add(CartId);
        notifyDataSetChanged();
    }

    public void removeCartId(String CartId) {
        this.selectCartIds.remove(CartId);
        notifyDataSetChanged();
    }



    /**
     * Sums goods_num over every row, selected or not; an empty or null list gives 0.
     */
    public int getTotalNum(){
        List<Cart> list = getData();
        if(list == null){
            return 0;
        }
        int num = 0;
        for(int i=0;i<list.size();i++){
            num+= list.get(i).getGoods_num();
        }
        return  num;

    }
}
