// Replacement for Android-PickerView's options picker (com.bigkoo.pickerview): only what this app
// calls, a bottom dialog with three NumberPickers whose lower columns follow the upper choice.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker mPicker1;
    private final NumberPicker mPicker2;
    private final NumberPicker mPicker3;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        // The picker sits in its own Dialog here, whereas the library by default adds its view
        // over the activity's decor view and uses a dialog only when configured to.
        mDialog = new Dialog(builder.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(builder.cancelText, builder.cancelColor, builder.subCalSize);
        TextView title = barText(builder.titleText, builder.titleColor, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barText(builder.submitText, builder.submitColor, builder.subCalSize);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar);

        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout columns = new LinearLayout(builder.context);
        // The columns are platform NumberPickers rather than the library's WheelView, so they
        // scroll and look like the system picker and not like the library's wheels.
        mPicker1 = column(columns);
        mPicker2 = column(columns);
        mPicker3 = column(columns);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(mPicker2, level2(newVal), 0);
            fill(mPicker3, level3(newVal, 0), 0);
        });
        mPicker2.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(mPicker3, level3(mPicker1.getValue(), newVal), 0));

        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mBuilder.listener != null) {
                mBuilder.listener.onOptionsSelect(mPicker1.getValue(), mPicker2.getValue(), mPicker3.getValue(), submit);
            }
        });

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * options2.get(i) holds the second column under first item i, options3.get(i).get(j) the third
     * column under second item j. options2 and options3 may be null.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1 == null ? Collections.<T>emptyList() : options1;
        mOptions2 = options2;
        mOptions3 = options3;
        int first = fill(mPicker1, mOptions1, mBuilder.option1);
        int second = fill(mPicker2, level2(first), mBuilder.option2);
        fill(mPicker3, level3(first, second), mBuilder.option3);
        mPicker2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        mPicker3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private List<T> level2(int first) {
        if (mOptions2 == null || first >= mOptions2.size() || mOptions2.get(first) == null) {
            return Collections.emptyList();
        }
        return mOptions2.get(first);
    }

    private List<T> level3(int first, int second) {
        if (mOptions3 == null || first >= mOptions3.size() || mOptions3.get(first) == null
                || second >= mOptions3.get(first).size() || mOptions3.get(first).get(second) == null) {
            return Collections.emptyList();
        }
        return mOptions3.get(first).get(second);
    }

    /** Shows items in picker with selected (clamped) chosen; returns the chosen position. */
    private int fill(NumberPicker picker, List<?> items, int selected) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The old labels go first, or a shorter maximum would not fit them.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        int value = Math.max(0, Math.min(selected, texts.length - 1));
        picker.setValue(value);
        return value;
    }

    private NumberPicker column(LinearLayout columns) {
        NumberPicker picker = new NumberPicker(mBuilder.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Below Android 10, NumberPicker has no text colour or size setters, so the columns keep
        // the system look there, whereas the library's wheels take textColorCenter and
        // contentTextSize on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(mBuilder.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize,
                    mBuilder.context.getResources().getDisplayMetrics()));
        }
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(mBuilder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(float value) {
        return (int) (value * mBuilder.context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
