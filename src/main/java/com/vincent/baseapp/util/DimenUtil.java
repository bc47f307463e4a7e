/*
 * Static conversions between dp, sp and pixels using the application's display metrics, so every
 * call needs BaseApplication.onCreate to have run first.
 */
package com.vincent.baseapp.util;

import android.util.TypedValue;

import com.vincent.baseapp.BaseApplication;

/**
 * 单位转换工具类
 */
public class DimenUtil {
    private DimenUtil() {
    }

    /**
     * 把单位为dp的值转换为px
     * @param dpValue 单位为dp的值
     * @return px值
     */
    public static int dpToPx(int dpValue) {
        // applyDimension multiplies by density and the cast truncates: 10dp at density 2.75 gives
        // 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                BaseApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * 把单位为sp转换为px
     * @param spValue 单位为sp的值
     * @return px值
     */
    public static int spToPx(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                BaseApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * 把单位为px的值转换为dp
     * @param pxValue 单位为px的值
     * @return dp值
     */
    public static int pxToDp(int pxValue) {
        final float scale =
                BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for non-negative input: 101px at density 2
        // gives 50.5 + 0.5 = 51.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 把单位为px的值转换为sp
     * @param pxValue 单位为px的值
     * @return sp值
     */
    public static int pxToSp(int pxValue) {
        // scaledDensity includes the user's font scale, so the result changes with the system text
        // size setting.
        final float scale =
                BaseApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }
}
