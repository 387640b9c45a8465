/*
 * A full-screen payment popup for one order: the constructor stores the order ID and price,
 * inflates and configures the window, then wires the cancel, payment-method and pay controls. The
 * pay button hands the chosen pay type and order ID to the listener but leaves the popup open, so
 * closing after payment falls to the caller or the cancel button. Dimming works as in the appeal
 * popup: showAtLocation halves the activity's alpha, and dismiss restores it.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.jnb.R;

public class AuthenticationPayPop extends PopupWindow {

    private final Activity mContext;
    private final View popWindow;
    private IListener iListener;
    private final String orderId;
    /**
     * The constructor always replaces this default with its price argument.
     */
    private String price = "0";

    /**
     * Starts as "alipay", and the only payment option wired here sets it back to that same value.
     */
    private String payType = "alipay";

    public void setiListener(IListener iListener) {
        this.iListener = iListener;
    }


    public AuthenticationPayPop(Activity context, String orderId, String price) {
        super(context);
        mContext = context;
        this.orderId = orderId;
        this.price = price;
        // 获取LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 由layout文件创建一个View对象
        popWindow = inflater.inflate(R.layout.layout_authentication_pay_pop, null);

        // 设置SelectPicPopupWindow的View
        this.setContentView(popWindow);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(false);

        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);

        //用来解决窗体被输入法(软键盘)遮挡的问题
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnTouchListener((v, event) -> {
            //手指抬起时位于内容区域上方则关闭
            final int height = popWindow.findViewById(R.id.ll_show).getTop();
            int y = (int) event.getY();
            // A release above the top of ll_show closes the popup, while touches on or below it do
            // not.
            if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
                dismiss();
            }
            return true;
        });
        initView();
    }

    private void initView() {
        ImageView imageCancel = popWindow.findViewById(R.id.image_cancel);
        TextView tvPrice = popWindow.findViewById(R.id.tv_price);
        TextView tvPay = popWindow.findViewById(R.id.tv_pay);
        CheckBox cbAli = popWindow.findViewById(R.id.cb_ali);
        tvPrice.setText(price);


        imageCancel.setOnClickListener(v -> dismiss());
        cbAli.setOnClickListener(v -> {
            payType = "alipay";
            // Forcing the box checked means a tap can never clear the only payment choice.
            cbAli.setChecked(true);
        });
        tvPay.setOnClickListener(v -> {
            // The listener must be set before this tap, and the popup is not dismissed here.
            iListener.onSubmit(payType, orderId);
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        darkenBackground(1f);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground(.5f);
    }

    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // The alpha is 0.5 while shown and 1 after dismiss, and FLAG_DIM_BEHIND is added on each
        // call.
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }


    public interface IListener {
        /**
         * 支付时触发的回调
         * @param payType 支付方式 "alipay"为支付宝支付
         * @param orderId 订单号
         */
        void onSubmit(String payType, String orderId);
    }
}
