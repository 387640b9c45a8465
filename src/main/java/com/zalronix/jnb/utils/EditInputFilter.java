/*
 * Restricts an Android text field to a non-negative decimal no greater than MAX_VALUE, with at
 * most POINTER_LENGTH digits after the point. Returning sourceText accepts an edit and returning
 * an empty string rejects an insertion. Returning the replaced slice of dest leaves the text
 * unchanged, with a toast when the value is too large.
 */
package com.zalronix.jnb.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {
    //最大值
    public double MAX_VALUE = 500;
    //小数点后的位数
    public int POINTER_LENGTH = 2;

    public String DES = "输入数字过大";
    Pattern p;
    //0到9，"."
    private static final String POINTER = ".";

    public EditInputFilter() {
        // Accepts any run of digits and dots, including none; the limit of one point is enforced
        // in filter.
        p = Pattern.compile("([0-9]|\\" + POINTER + ")*");
    }

    public EditInputFilter(double MAX_VALUE, int POINTER_LENGTH, String ext) {
        this.MAX_VALUE = MAX_VALUE;
        this.POINTER_LENGTH = POINTER_LENGTH;
        if (!TextUtils.isEmpty(ext)) {
            this.DES = ext;
        }
        p = Pattern.compile("([0-9]|\\" + POINTER + ")*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();


        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the first character of "5.25" would leave ".25", so "0" replaces it
            // instead, giving "0.25".
            if (dstart == 0 && dend == 1 && destText.indexOf(".") == 1) {
                return "0";
            }
            return "";
        }

        Matcher matcher = p.matcher(source);
        // 已经存在小数点的情况下，只能输入数字
        if (destText.contains(".")) {
            if (matcher.matches()) {
                // 已有小数点时不允许再输入点
                if (".".equals(sourceText)) {
                    return "";
                }
                // 限制小数点后的位数
                int index = destText.indexOf(".");
                // len counts the point plus the digits after it. For "12.3" it is 2, so one more
                // digit is allowed; for "12.34" it is 3, and any insertion after the point is
                // refused.
                int len = destText.trim().length() - index;
                if (len > POINTER_LENGTH && dstart > index) {
                    return "";
                }
            } else {
                return "";
            }
        } else {
            // 没有输入小数点情况下
            if (matcher.matches()) {
                if (".".equals(sourceText) && dstart == 0) {
                    return "0.";
                }
                if ("0".equals(source) && dstart == 0) {
                    return "";
                }
            } else {
                return "";
            }
        }
        //验证输入金额
        StringBuilder stringBuilder = new StringBuilder(destText).replace(dstart, dend, sourceText);
        double tempVal;
        try {
            tempVal = Double.parseDouble(stringBuilder.toString());
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        // The whole prospective text is checked, not just the typed part: with MAX_VALUE 500,
        // typing "1" after "50" gives 501 and is refused.
        if (tempVal > MAX_VALUE) {
            ToastUtils.showShort(DES);
            return dest.subSequence(dstart, dend);
        }
        //验证规则
        return sourceText;
    }
}
