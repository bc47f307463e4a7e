/*
 * Shows short toasts through the BaseApplication context, so callers need no Activity; the int
 * overloads look up a string resource first. showToast, showText and showRes are other names for
 * the two show methods.
 */
package com.vincent.loan.util;

import android.widget.Toast;

import com.vincent.baseapp.BaseApplication;

/**
 * Description : 吐司工具类
 */

public class ToastUtil {

    private ToastUtil() { }

    /**
     * 显示文字吐司
     */
    public static void show(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示字符串资源吐司
     */
    public static void show(int resId) {
        // The int is a string resource id, not a number to display; an id that doesn't exist makes
        // getString throw.
        show(BaseApplication.getInstance().getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }
}
