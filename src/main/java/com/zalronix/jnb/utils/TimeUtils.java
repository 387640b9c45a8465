package com.zalronix.jnb.utils;

import android.text.TextUtils;

import com.zalronix.jnb.widget.SnapUpCountDownTimerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps from the server are seconds since the epoch, sent as text.
 */
public class TimeUtils {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间戳（秒）转本地时区日期，e.g. ("1700000000", "yyyy-MM-dd") gives "2023-11-15" in China.
     * The stamp may be text or a number; an empty format uses yyyy-MM-dd HH:mm:ss; a stamp that is
     * not a number gives "".
     */
    public static String timeStamp2Date(Object seconds, String format) {
        String text = seconds == null ? "" : String.valueOf(seconds);
        if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text)) {
            return "";
        }
        if (TextUtils.isEmpty(format)) {
            format = DEFAULT_FORMAT;
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(text) * 1000));
    }

    /**
     * 距今天 distanceDay 天的日期，e.g. (0, "MM月dd日") is today and (-1, …) yesterday.
     */
    public static String getOldDate(int distanceDay, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, distanceDay);
        return new SimpleDateFormat(format, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 两个时间戳（秒）是否为同一天
     */
    public static boolean isSameData(String seconds1, String seconds2) {
        return timeStamp2Date(seconds1, "yyyy-MM-dd").equals(timeStamp2Date(seconds2, "yyyy-MM-dd"));
    }

    /**
     * 倒计时到今天结束（24:00）
     */
    public static void countDownToMidnight(SnapUpCountDownTimerView view) {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        int seconds = (int) ((end.getTimeInMillis() - System.currentTimeMillis()) / 1000);
        startCountdown(view, seconds);
    }

    /**
     * 倒计时 seconds 秒，e.g. 3725 shows 01:02:05 (also for BoxTimeSnapUpCountDownTimerView).
     */
    public static void startCountdown(SnapUpCountDownTimerView view, int seconds) {
        view.setTime(seconds / 3600, seconds % 3600 / 60, seconds % 60);
        view.start();
    }
}
