/*
 * Formats epoch milliseconds and parses text with SimpleDateFormat under Locale.CHINA, creating a
 * new formatter on every call. Empty text and parse failures come back as null. toMillis tries a
 * date-time pattern before a date-only one and returns 0 when both fail.
 */
package com.vincent.loan.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description : 日期格式化与解析
 */

public class DateUtil {

    private DateUtil() { }

    /**
     * 显示格式
     */
    public enum Format {
        DATE("yyyy-MM-dd"),
        MONTH("yyyy-MM"),
        MONTH_CHINA("yyyy\u5e74MM\u6708");

        private final String pattern;

        Format(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    /**
     * 毫秒时间按格式显示
     */
    public static String format(Format format, long millis) {
        // The result uses the device's default time zone, so the same millis can show a different
        // day on devices set to different zones.
        return new SimpleDateFormat(format.getPattern(), Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(Format format, long millis) {
        return format(format, millis);
    }

    /**
     * 按pattern解析；空串或格式不符返回null
     */
    public static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"或"yyyy-MM-dd"时间转毫秒；无法解析返回0
     */
    public static long toMillis(String time) {
        // The full pattern must come first: parse(String) needs only a leading match, so the
        // date-only pattern would also accept a date-time string and drop its time.
        Date date = parse(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            date = parse(time, "yyyy-MM-dd");
        }
        // 0 is the failure value, so it can't be told apart from the epoch instant itself.
        return date == null ? 0 : date.getTime();
    }
}
