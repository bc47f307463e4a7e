/*
 * Builds one BasicParamsInterceptor with fixed params and attaches an IBasicDynamic hook that adds
 * per-request user data, a timestamp and a signature. Form bodies are parsed into a key-sorted
 * TreeMap, enriched, and joined back into a string. Param maps are copied into a TreeMap before
 * being enriched, and header maps get the same treatment as params. getInterceptor hands the built
 * instance out for client setup.
 */
package com.vincent.loan.network.interceptor;

import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.util.MDUtil;
import com.vincent.loan.util.VersionUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Interceptor;

public class BasicParamsInject {
    private BasicParamsInterceptor interceptor;

    public BasicParamsInject() {
        // channelCode falls back to "app_ceshi" when Walle reports no channel.
        interceptor = new BasicParamsInterceptor.Builder()
                .addParam("appkey", "YOUR_APP_KEY")
                .addParam("channel", "android")
                .addParam("versionNumber", VersionUtil.getVersionNumber(MyApplication.getContext()))
                .addParam("versionCode", VersionUtil.getVersionCode(MyApplication.getContext()))
                .addParam("channelCode", TextUtils.isEmpty(WalleChannelReader.getChannel(MyApplication.getContext())) ? "app_ceshi" : WalleChannelReader.getChannel(MyApplication.getContext()))
                .addParam("deviceId", VersionUtil.getDeviceId(MyApplication.getContext()))
                .build();

        interceptor.setIBasicDynamic(new IBasicDynamic() {
            @Override
            public String signParams(String postBodyString) {
                return dynamicParams(postBodyString);
            }

            @Override
            public Map signParams(Map map) {
                // The copy sorts keys and keeps the added fields out of the caller's map.
                TreeMap temp = new TreeMap(map);
                return dynamicParams(temp);
            }

            @Override
            public Map signHeadParams(Map headMap) {
                // Headers receive the same user fields, subtime and signMsg as params.
                return signParams(headMap);
            }
        });
    }

    /**
     * For example, "b=2&a=1" with nobody logged in becomes "a=1&b=2&signMsg=…&subtime=…"; values
     * are copied as raw text, with no decoding or re-encoding.
     */
    public String dynamicParams(String postBodyString) {
        TreeMap<String, String> treeMap = splitPostString(postBodyString);
        treeMap = dynamicParams(treeMap);
        return getPostParamsStr(treeMap);
    }

    // Adds the logged-in user's data plus a timestamp and its signature
    private TreeMap<String, String> dynamicParams(TreeMap<String, String> map) {
        String phone = PrefsUtil.getString2("phone");
        int userId = PrefsUtil.getInt2("user_id");
        String token = PrefsUtil.getString2("token");
        // A user_id of 0, which clearLoginInfo stores on logout, means no userId or dszd_userId is
        // added.
        if (userId != 0) {
            map.put("userId", String.valueOf(userId));
            map.put("dszd_userId", String.valueOf(userId));
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("mobile", phone);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }

        // The time is taken in seconds, and the signature is computed from exactly the subtime
        // value sent.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        map.put("subtime", String.valueOf(currentTimeMillis));
        map.put("signMsg", getSign(currentTimeMillis));
        return map;
    }

    private TreeMap<String, String> splitPostString(String postBodyString) {
        TreeMap<String, String> map = new TreeMap<>();
        String[] kvPairs = postBodyString.split("&");
        for (String kv : kvPairs) {
            // For example, "a" yields the value "", and "a=b=c" yields "b"; for duplicate keys,
            // the later pair wins.
            String[] split = kv.split("=");
            if (split == null)
                continue;
            map.put(split[0], split.length > 1 ? split[1] : "");
        }
        return map;
    }

    public String getPostParamsStr(final TreeMap map) {
        Iterator it = map.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        try {
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                sb.append(entry.getKey()).append("=").append(entry.getValue().toString()).append("&");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drop the trailing '&'
        String s = sb.toString().length() > 1 ?
                sb.toString().substring(0, sb.length() - 1) :
                sb.toString();
        return s;
    }

    // MD5(MD5(secret + time) + appkey)
    private String getSign(long currentTime) {
        return MDUtil.digest(MDUtil.TYPE.MD5,
                MDUtil.digest(MDUtil.TYPE.MD5, "YOUR_SIGN_SECRET" + currentTime) +
                        "YOUR_APP_KEY");
    }

    /**
     * Every call returns the same instance built in the constructor.
     */
    public Interceptor getInterceptor() {
        return interceptor;
    }

}
