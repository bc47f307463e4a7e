/*
 * Reports screen width and height in pixels or dp and converts dp and sp to pixels, reading the
 * display metrics and window service afresh from BaseApplication on every call. getInstance lazily
 * creates one shared instance and returns it on every later call.
 */
package com.vincent.baseapp.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.vincent.baseapp.BaseApplication;

/**
 * 通过Display 获取手机信息
 */

public class ScreenUtil {

    private DisplayMetrics displayMetrics;
    private Display display;
    private Context context;

    private static ScreenUtil instance;

    /**
     * 单例
     */
    public static ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    private ScreenUtil() {

    }

    /**
     * 获取屏幕宽度
     *
     * 窗口管理者获取屏幕大小
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        return width;
    }

    /**
     * 获取屏幕宽度（dp）
     */
    public int getScreenWidthDp() {
        // The dp width comes from truncating pixel division: 1080px at density 2.625 gives 411.43,
        // returned as 411.
        return pxToDp(getScreenWidth());
    }

    /**
     * 获取屏幕高度
     *
     * 窗口管理者获取屏幕大小
     */
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int height = outMetrics.heightPixels;// 获取高度的像素 屏幕尺寸
        return height;
    }

    /**
     * 获取屏幕高度（dp）
     */
    public int getScreenHeightDp() {
        return pxToDp(getScreenHeight());
    }

    /**
     * 像素转换为dp
     */
    public int pxToDp(int px) {
        // Unlike DimenUtil.pxToDp this truncates instead of rounding: 101px at density 2 gives 50
        // here but 51 there.
        return (int) (px / BaseApplication.getInstance().getResources().getDisplayMetrics().density);

    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dip dp值
     */
    public int dpToPx(int dip) {
        // Same conversion as DimenUtil.dpToPx, truncated by the cast: 10dp at density 1.5 gives
        // 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                BaseApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * sp装换px
     */
    public int spToPx(int spValue) {
        // sp scaling uses scaledDensity, so the pixel size follows the user's font scale setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                BaseApplication.getInstance().getResources().getDisplayMetrics());
    }
}
