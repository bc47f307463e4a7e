// Stand-in for the welvarex (LinkFace) ID-card SDK's LFSpUtils, its scan settings kept in
// SharedPreferences; each getter returns the saved value or the default.
package com.welvarex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LFSpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("welvarex_card", Context.MODE_PRIVATE);
    }

    public static boolean getIsShowScanCursor(Context context) {
        return sp(context).getBoolean("scan_cursor", true);
    }

    public static int getScanOrientation(Context context, int defaultValue) {
        return sp(context).getInt("scan_orientation", defaultValue);
    }

    public static boolean getScanAutoFocus(Context context) {
        return sp(context).getBoolean("scan_auto_focus", true);
    }

    public static int getScanTimeOut(Context context, int defaultValue) {
        return sp(context).getInt("scan_time_out", defaultValue);
    }

    public static boolean getScanIsInFrame(Context context, boolean defaultValue) {
        return sp(context).getBoolean("scan_is_in_frame", defaultValue);
    }
}
