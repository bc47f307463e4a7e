// Stand-in for the welvarex (LinkFace) liveness SDK's LFSpUtils, its detection settings kept in
// SharedPreferences; each getter returns the saved value or the default.
package com.welvarex.liveness.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LFSpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("welvarex_liveness", Context.MODE_PRIVATE);
    }

    public static boolean getMusicTipSwitch(Context context) {
        return sp(context).getBoolean("music_tip", true);
    }

    public static String getOutputType(Context context, String defaultValue) {
        return sp(context).getString("output_type", defaultValue);
    }

    public static boolean getUseRandomSequence(Context context) {
        return sp(context).getBoolean("use_random_sequence", false);
    }

    public static String getActionSequence(Context context) {
        return sp(context).getString("action_sequence", null);
    }

    public static String getComplexity(Context context, String defaultValue) {
        return sp(context).getString("complexity", defaultValue);
    }
}
