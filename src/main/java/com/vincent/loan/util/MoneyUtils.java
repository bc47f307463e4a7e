/*
 * Formats amounts and phone numbers for display. Every amount method that takes an Object goes
 * through toBigDecimal, which turns null, blank or unparsable input into zero, so bad text shows
 * as a zero amount instead of throwing. The phone helpers return any input that isn't exactly 11
 * characters unchanged.
 */
package com.vincent.loan.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Description : 金额、手机号显示格式
 */

public class MoneyUtils {

    private MoneyUtils() { }

    /**
     * 千分位、保留两位小数：12345.6 -> 12,345.60
     */
    public static String formatMoney(double money) {
        // DecimalFormat rounds half-even by default, unlike the HALF_UP used by format and
        // formatAmount.
        return new DecimalFormat("#,##0.00").format(money);
    }

    /**
     * 数字或数字字符串按formatMoney显示；空串、null或非数字按0
     */
    public static String formatMoney(Object money) {
        // The value goes through a double, so very large amounts or long fractions can lose
        // precision before formatting.
        return formatMoney(toBigDecimal(money).doubleValue());
    }

    /**
     * 两位小数，无千分位：12345.6 -> 12345.60
     */
    public static String format(Object money) {
        return toBigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 去掉末尾的0：5000.00 -> 5000，5000.50 -> 5000.5
     */
    public static String formatAmount(double amount) {
        return formatAmount((Object) amount);
    }

    public static String formatAmount(Object amount) {
        // Example: "5000.456" rounds to 5000.46; 5000.00 strips to 5E+3, which toPlainString
        // writes as 5000.
        BigDecimal value = toBigDecimal(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /**
     * 金额四舍五入到分
     */
    public static BigDecimal normalizeAmount(double amount) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 becomes exactly 0.10
        // instead of its binary expansion.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 手机号分段显示：13800138000 -> 138 0013 8000；非11位原样返回
     */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * 手机号中间四位隐藏：13800138000 -> 138****8000；非11位原样返回
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static BigDecimal toBigDecimal(Object money) {
        if (money instanceof BigDecimal) {
            // Returned as is, keeping its own scale.
            return (BigDecimal) money;
        }
        if (money == null || TextUtils.isEmpty(money.toString().trim())) {
            return BigDecimal.ZERO;
        }
        try {
            // Accepts forms such as "1e3" and "-2.5"; text with grouping commas, such as "1,000",
            // fails and gives zero.
            return new BigDecimal(money.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
