// Replacement for NumberCodeView's base view (com.lkp.numbercodeview): only what this app calls,
// the typed digits of a 6-digit code and the callback once all are in.
package com.lkp.numbercodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseNumberCodeView extends LinearLayout {
    protected static final int CODE_LENGTH = 6;

    protected final StringBuilder mCode = new StringBuilder();
    protected boolean mIsPassword;
    private OnInputNumberCodeCallback mCallback;

    public BaseNumberCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberCodeCallback(OnInputNumberCodeCallback callback) {
        mCallback = callback;
    }

    /** true shows each typed digit as a dot. */
    public void setIsPassword(boolean isPassword) {
        mIsPassword = isPassword;
        onCodeChanged();
    }

    protected void inputDigit(int digit) {
        if (mCode.length() >= CODE_LENGTH) {
            return;
        }
        mCode.append(digit);
        onCodeChanged();
        if (mCode.length() == CODE_LENGTH && mCallback != null) {
            mCallback.onResult(mCode.toString());
        }
    }

    protected void deleteDigit() {
        if (mCode.length() > 0) {
            mCode.deleteCharAt(mCode.length() - 1);
            onCodeChanged();
        }
    }

    /** Shows mCode again. */
    protected abstract void onCodeChanged();

    public interface OnInputNumberCodeCallback {
        void onResult(String code);
    }
}
