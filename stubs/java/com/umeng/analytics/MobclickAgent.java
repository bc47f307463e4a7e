// Stand-in for Umeng analytics (com.umeng.analytics, not served by any registry): records the page sessions
// the app reports so the app runs and a test can read them; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private static boolean catchUncaughtExceptions = true;
    private static Context resumed;
    private static boolean processKilled;

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void onKillProcess(Context context) {
        processKilled = true;
    }

    /** The page now between onResume and onPause, or null. */
    public static Context getResumed() {
        return resumed;
    }

    public static boolean isCatchUncaughtExceptions() {
        return catchUncaughtExceptions;
    }

    public static boolean isProcessKilled() {
        return processKilled;
    }
}
