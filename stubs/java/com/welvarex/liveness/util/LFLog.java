// Stand-in for the welvarex (LinkFace) SDK's LFLog, its logging helper; writes to android.util.Log.
package com.welvarex.liveness.util;

import android.util.Log;

public class LFLog {
    private static final String TAG = "LFLog";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
