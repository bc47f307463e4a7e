/*
 * Hides the soft keyboard for the window that holds the given view and does nothing if the input
 * method service can't be obtained; hide() is another name for the same call.
 */
package com.vincent.loan.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Description : 软键盘工具类
 */

public class KeyboardUtil {

    private KeyboardUtil() { }

    /**
     * 收起view所在窗口的软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }
}
