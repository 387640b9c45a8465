package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.jnb.R;

/**
 * Centred dialog around a layout chosen by the caller, which then fills its texts and sets its
 * click listeners through setText and getView.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId) {
        super(context, R.style.SubmitDialog);
        // Content is set in the constructor, so the views can be looked up right after creation.
        setContentView(layoutId);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the dialog around layoutId and shows it at once.
     */
    public static BaseDialog showDialog(Context context, int layoutId) {
        BaseDialog dialog = new BaseDialog(context, layoutId);
        dialog.show();
        return dialog;
    }

    public <T extends View> T getView(int viewId) {
        return findViewById(viewId);
    }

    /**
     * The view must be a TextView in the dialog's layout.
     */
    public void setText(int viewId, String text) {
        TextView tv = findViewById(viewId);
        tv.setText(text);
    }
}
