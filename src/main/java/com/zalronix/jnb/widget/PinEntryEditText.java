package com.zalronix.jnb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code entry drawn as one box per character. The box count is android:maxLength (6 when unset);
 * the listener hears the whole entry once the last box is filled. Password input types show dots.
 */
public class PinEntryEditText extends AppCompatEditText {

    private static final String XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android";

    private int mNumChars = 6;
    /**
     * Gap between two boxes, in pixels.
     */
    private float mSpace;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPinEnteredListener mOnPinEnteredListener;

    public PinEntryEditText(Context context) {
        super(context);
        init(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            mNumChars = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", mNumChars);
        }
        // No more characters than boxes can be typed.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mNumChars)});
        float density = context.getResources().getDisplayMetrics().density;
        mSpace = 8 * density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(1 * density);
        mBoxPaint.setColor(Color.parseColor("#CCCCCC"));
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The boxes are the whole look, so the usual background and cursor are not drawn.
        setBackground(null);
        setCursorVisible(false);
    }

    public void setOnPinEnteredListener(OnPinEnteredListener l) {
        mOnPinEnteredListener = l;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires each time the entry reaches full length; clearing it with setText(null) does not.
        // TextView calls this from its own constructor too, before any listener can be set.
        if (mOnPinEnteredListener != null && text.length() == mNumChars) {
            mOnPinEnteredListener.onPinEntered(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float boxSize = (availableWidth - mSpace * (mNumChars - 1)) / mNumChars;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();

        Editable text = getText();
        CharSequence shown = text;
        // A password input type brings a transformation that turns the characters into dots.
        TransformationMethod method = getTransformationMethod();
        if (text != null && method != null) {
            shown = method.getTransformation(text, this);
        }
        int length = text == null ? 0 : text.length();

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mNumChars; i++) {
            float left = getPaddingLeft() + i * (boxSize + mSpace);
            canvas.drawRect(left, top, left + boxSize, bottom, mBoxPaint);
            if (i < length) {
                canvas.drawText(shown, i, i + 1, left + boxSize / 2, baseline, mTextPaint);
            }
        }
    }

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }
}
