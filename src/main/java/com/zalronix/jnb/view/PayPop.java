/*
 * Full-screen bottom popup for choosing how to pay one order and then submitting it. The
 * constructor stores the order id and the displayed price, then sets up the window and the
 * tap-above-panel dismissal in the same way as PayPasswordPop. initView then binds the views. Two
 * checkboxes act as a radio pair that updates payType, and the pay button passes payType and
 * orderId to IListener. Showing the popup dims the host activity to half alpha, and dismiss
 * restores it.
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

public class PayPop extends PopupWindow {
    private final Activity mContext; //定義上下文的環境
    private final View popWindow;

    //成員變量
    private String payType = "alipay";
    private String orderId;
    /**
     * Display text only: it is shown verbatim in tv_price and never sent to the listener.
     */
    private String price = "0";

    /**
     * Must be set before the pay button is tapped, because the click calls it without a check.
     */
    private IListener iListener;

    public void setiListener(IListener iListener) {
        this.iListener = iListener;
    }

    /**
     * 初始化彈窗
     *
     * @param context
     */
    public PayPop(final Activity context, String orderId, String price) {
        super(context);
        mContext = context;
        this.orderId = orderId;
        this.price = price;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popWindow = inflater.inflate(R.layout.layout_pay_pop, null);
        setContentView(popWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.AnimBottom);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //使設置密碼框可見
        // Same rule as in PayPasswordPop: a release above ll_show's top closes the popup, and
        // every touch is consumed.
        popWindow.setOnTouchListener((v, event) -> {
            int top = popWindow.findViewById(R.id.ll_show).getTop();
            int y = (int) event.getY();

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss();
                }
            }
            return true;
        });
        initView();
    }

    /**
     * 初始化島內部控件
     */
    private void initView() {
        ImageView imageViewCancel = popWindow.findViewById(R.id.image_cancel);
        TextView tvPrice = popWindow.findViewById(R.id.tv_price);
        TextView tvPay = popWindow.findViewById(R.id.tv_pay);
        CheckBox cbWx = popWindow.findViewById(R.id.cb_wx);
        CheckBox cbAli = popWindow.findViewById(R.id.cb_ali);

        tvPrice.setText(price);

        imageViewCancel.setOnClickListener((v) -> dismiss()); //退出

        //微信支付
        cbWx.setOnClickListener(v -> {
            payType = "weixin";
            String type = payType;

            if (type.equals("weixin")) {
                cbWx.setChecked(true);
                cbAli.setChecked(false);
            } else {
                cbWx.setChecked(false);
                cbAli.setChecked(true);
            }
        });

        //支付宝支付
        cbAli.setOnClickListener(v -> {
            payType = "alipay";
            String type = payType;

            if (type.equals("weixin")) {
                cbWx.setChecked(true);
                cbAli.setChecked(false);
            } else {
                cbWx.setChecked(false);
                cbAli.setChecked(true);
            }
        });

        // Submits without dismissing, so the listener decides when the popup closes.
        tvPay.setOnClickListener(v -> iListener.onSubmit(payType, orderId));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        darkenBackground(1f);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground(0.5f);
    }

    /**
     * 設置背景顏色變暗
     *
     * @param bgcolor
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }


    public interface IListener {
        void onSubmit(String type, String orderId);
    }

}
