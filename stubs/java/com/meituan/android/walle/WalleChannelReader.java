// Stand-in for Meituan Walle's WalleChannelReader (com.meituan.android:walle), which reads the channel
// written into the APK signing block. A JVM run has no signed APK, so there is no channel: it returns null
// and the callers fall back to their default channel.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
