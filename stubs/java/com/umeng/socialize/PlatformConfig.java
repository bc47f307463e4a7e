// Stand-in for Umeng share (com.umeng.socialize, not served by any registry): keeps the app ids of the share
// platforms.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String> appIds = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        appIds.put("WEIXIN", appId);
    }

    public static void setQQZone(String appId, String appKey) {
        appIds.put("QQ", appId);
    }

    public static String getAppId(String platform) {
        return appIds.get(platform);
    }
}
