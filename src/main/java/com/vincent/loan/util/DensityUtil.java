/*
 * Converts pixels to sp by dividing by the display's scaledDensity and adding 0.5 before
 * truncating, so 31px at scale 2 gives 16.
 */
package com.vincent.loan.util;

import android.content.Context;

/**
 * Description : 单位转换
 */

public class DensityUtil {

    private DensityUtil() { }

    /**
     * px转sp，四舍五入
     */
    public static int pxToSp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }
}
