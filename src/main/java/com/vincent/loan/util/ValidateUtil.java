/*
 * Checks strings against fixed regular expressions. Every check returns false for null or empty
 * input before matching, and matches() requires the whole string to fit the pattern.
 */
package com.vincent.loan.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Description : 输入校验
 */

public class ValidateUtil {

    // 手机号：1开头，第二位3-9，共11位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // 密码：6-16位，字母和数字组合
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    // 昵称：1-12位中文、字母、数字或下划线
    private static final Pattern NICKNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,12}$");
    // 金额输入：整数部分不以0开头（0本身除外），小数最多两位，允许以小数点结尾（输入中）
    private static final Pattern AMOUNT = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");
    // 数字：整数或小数
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?$");
    // 纯数字
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");

    private ValidateUtil() { }

    public static boolean isMobile(String phone) {
        return matches(MOBILE, phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobile(phone);
    }

    /**
     * Lookaheads reject strings made only of digits or only of letters, so "abc123" passes while
     * "123456" and "abcdef" fail.
     */
    public static boolean isValidPassword(String password) {
        return matches(PASSWORD, password);
    }

    public static boolean isValidNickname(String nickname) {
        return matches(NICKNAME, nickname);
    }

    /**
     * "0", "12." and "12.34" pass, while "012" and "1.234" fail; unlike the money input filter,
     * empty text fails here.
     */
    public static boolean isValidAmount(String amount) {
        return matches(AMOUNT, amount);
    }

    /**
     * Requires digits on both sides of a dot, so "12." fails here although isValidAmount accepts
     * it; no sign is allowed.
     */
    public static boolean isNumber(String text) {
        return matches(NUMBER, text);
    }

    /**
     * Any length passes, including leading zeros such as "007".
     */
    public static boolean isNumeric(String text) {
        return matches(NUMERIC, text);
    }

    private static boolean matches(Pattern pattern, String text) {
        // TextUtils.isEmpty covers null, so the matcher never receives null.
        return !TextUtils.isEmpty(text) && pattern.matcher(text).matches();
    }
}
