/*
 * Fills a full-screen popup with one free-purchase item's picture, name, price and stock, and
 * keeps a chosen quantity between 1 and the cap from getMaxCount. The minus and plus buttons
 * change countNum and its label together. The submit button checks stock, closes the popup and
 * starts the exchange screen with the item and that count. While the popup is shown, the host
 * activity's window alpha is 0.5; dismiss sets it back to 1. The dimming happens only through
 * showAtLocation, because that is the only show method overridden.
 */
package com.zalronix.jnb.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.FreePurchaseGoodsDetail;
import com.zalronix.jnb.ui.freepurchase.FreePurchaseExchangeActivity;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.ToastUtils;

/**
 * 选择兑换数量: picks how many of a free-purchase item to exchange and opens the exchange order
 * with that count.
 */
public class FreePurchaseQuantityPop extends PopupWindow {
    private final Activity mContext;
    private final View popWindow;
    private final FreePurchaseGoodsDetail detail;
    /**
     * Kept as a field so the click handlers set up in initView can rewrite the count label.
     */
    private TextView tvCount;

    /**
     * The chosen quantity, starting at 1.
     */
    private int countNum = 1;

    public FreePurchaseQuantityPop(Activity context, FreePurchaseGoodsDetail detail) {
        super(context);
        this.mContext = context;
        this.detail = detail;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popWindow = inflater.inflate(R.layout.pop_free_purchase_quantity, null);
        setContentView(popWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.AnimBottom);
        popWindow.setOnTouchListener((v, event) -> {
            // A release above the panel closes the popup. Every touch on the root is consumed.
            int top = popWindow.findViewById(R.id.ll_show).getTop();
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < top) {
                dismiss();
            }
            return true;
        });
        // This must run after popWindow is inflated and set as content, because it looks up every
        // view in it.
        initView();
    }

    private void initView() {
        ImageView goodsImage = popWindow.findViewById(R.id.goods_image);
        TextView tvName = popWindow.findViewById(R.id.tv_name);
        TextView tvPrice = popWindow.findViewById(R.id.tv_price);
        TextView tvStore = popWindow.findViewById(R.id.tv_store);
        tvCount = popWindow.findViewById(R.id.tv_count);

        // Only the first photo is shown; a null or empty list leaves the image as the layout
        // defines it.
        if (detail.photo != null && detail.photo.size() > 0) {
            ImageUtil.loadErrorImageView(mContext, detail.photo.get(0).image_url, goodsImage);
        }
        tvName.setText(detail.goods_name);
        // The price unit follows the item type, as on the details screen: 1 experience, 2
        // points, 3 love score.
        if (detail.type == 1) {
            tvPrice.setText(detail.exp + "经验值");
        } else if (detail.type == 2) {
            tvPrice.setText(detail.diamond + "积分");
        } else {
            tvPrice.setText(detail.score + "爱心值");
        }
        // A buy_limit of 0 or below means no limit, both in this text and in getMaxCount.
        if (detail.buy_limit > 0) {
            tvStore.setText("库存：" + detail.store_count + "件  限购" + detail.buy_limit + "件");
        } else {
            tvStore.setText("库存：" + detail.store_count + "件");
        }
        // The int is turned into text because setText(int) would treat it as a string resource id.
        tvCount.setText("" + countNum);

        popWindow.findViewById(R.id.image_cancel).setOnClickListener(v -> dismiss());
        popWindow.findViewById(R.id.tv_del).setOnClickListener(v -> {
            // The count never drops below 1.
            if (countNum > 1) {
                countNum = countNum - 1;
                tvCount.setText("" + countNum);
            }
        });
        popWindow.findViewById(R.id.tv_add).setOnClickListener(v -> {
            // With store_count 5 and buy_limit 2 the cap is 2, so a tap at count 2 only shows the
            // toast. If store_count is 0 or less, every tap shows the toast and the count stays at
            // 1.
            if (countNum < getMaxCount()) {
                countNum = countNum + 1;
                tvCount.setText("" + countNum);
            } else {
                ToastUtils.showShort("已达到最大可兑换数量");
            }
        });
        popWindow.findViewById(R.id.tv_sub).setOnClickListener(v -> {
            // Only the stock is checked here; the count is already capped by the plus button. With
            // no stock the popup stays open.
            if (detail.store_count <= 0) {
                ToastUtils.showShort("库存不足");
                return;
            }
            // Closing first brings the host window back to full alpha before the next screen
            // opens.
            dismiss();
            mContext.startActivity(FreePurchaseExchangeActivity.actionToActivity(mContext, detail, countNum));
        });
    }

    /**
     * The stock caps the quantity, and so does the purchase limit when it is above 0.
     */
    private int getMaxCount() {
        // With store 10 and limit 3 this returns 3; with limit 0 it returns 10.
        if (detail.buy_limit > 0) {
            return Math.min(detail.store_count, detail.buy_limit);
        }
        return detail.store_count;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs on every way of closing: the cancel icon, a release above the panel, and
        // submit.
        darkenBackground(1f);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host activity to half opacity while the popup is shown.
        darkenBackground(0.5f);
    }

    /**
     * This sets the alpha of the whole host activity window, where 1 is fully opaque and 0.5 is
     * half.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }
}
