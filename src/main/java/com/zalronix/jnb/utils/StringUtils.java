package com.zalronix.jnb.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.zalronix.jnb.R;
import com.zalronix.jnb.ui.set.SetPasswordActivity;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * Error text for the user: the server's message when it is Chinese, otherwise (a network or
     * parse exception, or none) a generic Chinese message.
     */
    public static String isContainChinese(String msg) {
        if (msg != null && CHINESE.matcher(msg).find()) {
            return msg;
        }
        return "网络异常，请稍后重试";
    }

    /**
     * v1 / v2 rounded half up to scale decimals, e.g. ("12345", "10000", 1) gives "1.2".
     */
    public static String divide(String v1, String v2, int scale) {
        return toDecimal(v1).divide(toDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * v1 - v2, e.g. ("100", "30.5") gives 69.5. Empty text counts as 0.
     */
    public static double sub(String v1, String v2) {
        return toDecimal(v1).subtract(toDecimal(v2)).doubleValue();
    }

    /**
     * At most two decimals, no trailing zeros: 12.0 → "12", 12.345 → "12.35". Callers parse the
     * result again, so it never has grouping separators.
     */
    public static String formatFloatNumber(double value) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Two fixed decimals, e.g. 3.1 → "3.10".
     */
    public static String formatNumber(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Two fixed decimals, e.g. "3.456" → "3.46"; empty text gives "0.00".
     */
    public static String getTwoDecimal(String value) {
        return toDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * At most eight decimals, no trailing zeros, e.g. "0.123456789" → "0.12345679".
     */
    public static String getEightDecimal(String value) {
        BigDecimal decimal = toDecimal(value).setScale(8, RoundingMode.HALF_UP);
        return decimal.signum() == 0 ? "0" : decimal.stripTrailingZeros().toPlainString();
    }

    private static BigDecimal toDecimal(String value) {
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /**
     * 隐藏姓名：keeps the first character, e.g. "张三丰" → "张**".
     */
    public static String formatName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * Colours characters start..end (end exclusive) in the app colour, e.g. the "*" of a
     * required-field title.
     */
    public static CharSequence getRichTextMainColor(Context context, String text, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 用逗号连接，e.g. [a, b] → "a,b".
     */
    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * Whether a trade password is set. If not, opens the screen to set one and returns false.
     */
    public static boolean isPassword(Activity activity) {
        if ("0".equals(SharePreUtil.getStringData(activity, "is_paypwd", "0"))) {
            activity.startActivity(new Intent(activity, SetPasswordActivity.class));
            ToastUtils.showShort("请先设置交易密码");
            return false;
        }
        return true;
    }

    public static void CopyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort("复制成功");
    }

    /**
     * 拨号界面，the user still has to press call (needs no permission).
     */
    public static void onCallPhone(String phone, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 保存图片到相册
     */
    public static void saveImage(Bitmap bitmap, Activity activity) {
        File file = FileUtils.saveBitmap(bitmap, FileUtils.createStableImageFile(activity));
        if (FileUtils.saveImageToGallery(activity, file.getAbsolutePath()) != null) {
            ToastUtils.showShort("已保存至相册!");
        } else {
            ToastUtils.showShort("保存失败!");
        }
    }
}
