/*
 * Static shortcuts that return the screen width and height from the ScreenUtil instance obtained
 * for the given context; nothing is cached here.
 */
package com.vincent.loan.util;

import android.content.Context;

import com.vincent.baseapp.util.ScreenUtil;

/**
 * Description : 屏幕尺寸，取自ScreenUtil
 */

public class ScreenUtils {

    private ScreenUtils() { }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getInstance(context).getScreenWidth();
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getInstance(context).getScreenHeight();
    }
}
