// Replacement for UIWidget's UIAlertDialog (com.aries.ui): only what this app calls, an
// android.app.AlertDialog built by DividerIOSBuilder.
package com.aries.ui.widget.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class UIAlertDialog extends AlertDialog {

    protected UIAlertDialog(Context context) {
        super(context);
    }

    public static class DividerIOSBuilder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private Integer mMessageTextColor;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;
        private CharSequence mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;

        public DividerIOSBuilder(Context context) {
            mContext = context;
        }

        public DividerIOSBuilder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public DividerIOSBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public DividerIOSBuilder setMessageTextColor(int color) {
            mMessageTextColor = color;
            return this;
        }

        public DividerIOSBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public DividerIOSBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public UIAlertDialog create() {
            UIAlertDialog dialog = new UIAlertDialog(mContext);
            dialog.setTitle(mTitle);
            CharSequence message = mMessage;
            if (message != null && mMessageTextColor != null) {
                SpannableString colored = new SpannableString(message);
                colored.setSpan(new ForegroundColorSpan(mMessageTextColor), 0, colored.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                message = colored;
            }
            dialog.setMessage(message);
            if (mNegativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            }
            if (mPositiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            }
            return dialog;
        }
    }
}
