/*
 * Full-screen bottom popup that hosts a numeric keypad in password mode and hands the entered code
 * to an IListener. The constructor inflates the layout and configures the window. It then adds a
 * touch handler that dismisses on a release above the ll_show panel. Finally, initView registers
 * this class as both the input callback and the hide callback of the keypad. Showing the popup
 * dims the host activity to half alpha, and dismiss restores full alpha, including when the keypad
 * hides itself.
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
import android.widget.PopupWindow;

import com.lkp.numbercodeview.BaseNumberCodeView;
import com.lkp.numbercodeview.bottomsheet.BottomSheetNumberCodeView;
import com.zalronix.jnb.R;

public class PayPasswordPop extends PopupWindow implements BaseNumberCodeView.OnInputNumberCodeCallback, BottomSheetNumberCodeView.OnHideBottomLayoutListener {
    /**
     * Typed as Activity because darkenBackground changes that activity's own window.
     */
    private final Activity mContext; //定義上下文的環境
    private final View popWindow;
    private BottomSheetNumberCodeView mNumberCodeView;

    /**
     * Set through setiListener before a code is entered, because onResult calls it without a null
     * check.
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
    public PayPasswordPop(final Activity context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popWindow = inflater.inflate(R.layout.layout_pay_password_pop, null);
        setContentView(popWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.AnimBottom);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //使設置密碼框可見
        // Example: with ll_show's top at 1200 px, a release at y 800 dismisses the popup and a
        // release at y 1500 does not. Returning true consumes every touch on the root view.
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
        mNumberCodeView = popWindow.findViewById(R.id.bottom_sheet_number_code_view);
        mNumberCodeView.setNumberCodeCallback(this);

        mNumberCodeView.setOnHideBottomLayoutListener(this);
        //设置密文（默认显示明文）
        mNumberCodeView.setIsPassword(true);
        mNumberCodeView.showNumberCodeLayout();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        darkenBackground(1f);
    }

    /**
     * Dimming is applied only after the popup is actually shown, and only through this overload.
     */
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

    @Override
    public void onResult(String inputCode) {
        iListener.onSubmit(inputCode);
    }


    @Override
    public void onHide() {
        dismiss();
    }

    public interface IListener {
        void onSubmit(String pwd);
    }

}
