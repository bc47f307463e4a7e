/*
 * Passes debug messages straight to Android's Log.d with the caller's tag.
 */
package com.vincent.loan.util.log;

import android.util.Log;

/**
 * Description : 日志工具类
 */

public class LogUtil2 {

    private LogUtil2() { }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
