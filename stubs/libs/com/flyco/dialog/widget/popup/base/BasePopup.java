// Replacement for FlycoDialog (com.flyco.dialog): only what this app calls; a dialog window used as a popup.
package com.flyco.dialog.widget.popup.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Popup whose view comes from onCreatePopupView() and is prepared in setUiBeforShow() when first
 * shown. It sits at the chosen gravity of the screen (full width), moved by the offset, optionally
 * dimming what is behind, and plays the show and dismiss animations.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup<T>> extends Dialog {
    protected Context mContext;
    private boolean alignCenter;
    private int gravity = Gravity.BOTTOM;
    private int xOffset;
    private int yOffset;
    private boolean dimEnabled = true;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private View popupView;
    private boolean dismissing;

    public BasePopup(Context context) {
        super(context);
        mContext = context;
    }

    public abstract View onCreatePopupView();

    public abstract void setUiBeforShow();

    public T alignCenter(boolean alignCenter) {
        this.alignCenter = alignCenter;
        return (T) this;
    }

    public T gravity(int gravity) {
        this.gravity = gravity;
        return (T) this;
    }

    public T offset(int xOffset, int yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return (T) this;
    }

    public T dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return (T) this;
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupView = onCreatePopupView();
        setContentView(popupView);
        setUiBeforShow();
        Window window = getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity | (alignCenter ? Gravity.CENTER_HORIZONTAL : 0);
        lp.x = xOffset;
        lp.y = yOffset;
        window.setAttributes(lp);
        if (dimEnabled) window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null && popupView != null) showAnim.playOn(popupView, null);
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || popupView == null || !isShowing()) {
            super.dismiss();
        } else if (!dismissing) {
            dismissing = true;
            dismissAnim.playOn(popupView, () -> {
                dismissing = false;
                superDismiss();
            });
        }
    }

    private void superDismiss() {
        super.dismiss();
    }
}
