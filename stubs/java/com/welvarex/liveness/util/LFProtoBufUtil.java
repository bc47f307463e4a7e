// Stand-in for the welvarex (LinkFace) liveness SDK's LFProtoBufUtil, which keeps the last detection's
// result blob (sent to the server for validation). The stand-in liveness screen sets it.
package com.welvarex.liveness.util;

public class LFProtoBufUtil {
    private static byte[] protoBuf;

    public static byte[] getProtoBuf() {
        return protoBuf;
    }

    public static void setProtoBuf(byte[] result) {
        protoBuf = result;
    }
}
