// Stand-in for the welvarex (LinkFace) liveness SDK's LFCommonUtils: joins motion names into the
// space-separated motion sequence its liveness screen reads.
package com.welvarex.liveness.util;

import android.text.TextUtils;

import java.util.List;

public class LFCommonUtils {

    public static String getActionSequence(List<String> actions) {
        return TextUtils.join(" ", actions);
    }
}
