/*
 * Turns strings into numbers and returns 0 for null, empty or unparsable input instead of
 * throwing.
 */
package com.vincent.loan.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Description : 数字转换工具类
 */

public class NumberUtil {

    private NumberUtil() { }

    /**
     * 字符串转int，小数部分舍去；空串或非数字返回0
     */
    public static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Going through BigDecimal turns "12.9" into 12 where Integer.parseInt would fail;
            // values beyond the int range keep only their low 32 bits.
            return new BigDecimal(value.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(String value) {
        return toInt(value);
    }

    /**
     * 字符串转float；空串或非数字返回0
     */
    public static float parseFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            // Unlike toInt, this path also accepts forms such as "NaN", "Infinity" or "1f".
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
