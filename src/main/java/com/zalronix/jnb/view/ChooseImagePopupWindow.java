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

import com.zalronix.jnb.R;

/**
 * Full-screen popup offering 拍照 and 从相册选择. Both options go to the caller's click listener
 * as R.id.tv_photo and R.id.tv_photo_album; the caller dismisses the popup.
 */
public class ChooseImagePopupWindow extends PopupWindow {
    private final Activity mContext;
    private final View popWindow;

    public ChooseImagePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popWindow = inflater.inflate(R.layout.pop_choose_image, null);
        setContentView(popWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.AnimBottom);
        popWindow.findViewById(R.id.tv_photo).setOnClickListener(itemsOnClick);
        popWindow.findViewById(R.id.tv_photo_album).setOnClickListener(itemsOnClick);
        popWindow.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        popWindow.setOnTouchListener((v, event) -> {
            // A release above the options panel closes the popup. Every touch on the root is
            // consumed, so nothing behind it reacts.
            int top = popWindow.findViewById(R.id.ll_show).getTop();
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < top) {
                dismiss();
            }
            return true;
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
        // Dims the host activity to half opacity while the popup is shown.
        darkenBackground(0.5f);
    }

    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }
}
