/*
 * Version code and name come from the app's own PackageInfo, with "" when they are missing, and
 * the device id is Android's ANDROID_ID. Login and logout map the user id to a JPush alias.
 * isVersionOpen compares a server flag and version against the installed version name, read
 * through BaseApplication. Several public methods are other names that delegate to these.
 */
package com.vincent.loan.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.vincent.baseapp.BaseApplication;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Description : 应用版本、设备及推送用户绑定
 */

public class VersionUtil {

    private VersionUtil() { }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null lets the version getters fall back to "" instead of throwing.
            return null;
        }
    }

    /**
     * 版本号（versionCode），取不到返回""
     */
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is an int, so 12 becomes "12".
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /**
     * 版本名（versionName），取不到返回""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 接口参数versionNumber，即版本名
     */
    public static String getVersionNumber(Context context) {
        return getVersionName(context);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 服务端打开了版本开关（"1"）且开关针对的就是当前版本时，显示商城
     */
    public static boolean isVersionOpen(String versonOpen, String versonNumber) {
        // True only for flag "1" together with a version equal to the installed versionName; any
        // other flag, or a different or null version, gives false.
        return TextUtils.equals("1", versonOpen)
                && TextUtils.equals(versonNumber, getVersionNumber(BaseApplication.getInstance()));
    }

    public static boolean shouldShowMall(String versonOpen, String versonNumber) {
        return isVersionOpen(versonOpen, versonNumber);
    }

    /**
     * 登录后以用户id作推送别名，推送消息按用户下发
     */
    public static void bindUser(Context context, int userId, String loginName) {
        // The user id is passed both as the request sequence that JPush echoes to its result
        // callback and as the alias text.
        JPushInterface.setAlias(context, userId, String.valueOf(userId));
    }

    public static void onUserLogin(Context context, int userId, String loginName) {
        bindUser(context, userId, loginName);
    }

    /**
     * 退出登录后删除推送别名
     */
    public static void unbindUser(Context context, int userId) {
        // The user id is again used as the request sequence for the delete.
        JPushInterface.deleteAlias(context, userId);
    }

    public static void onLogout(Context context, int userId) {
        unbindUser(context, userId);
    }

    /**
     * 应用是否有Activity在任务栈中
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 tasks and compares each task's base activity package with
        // packageName.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters; NameNotFoundException means the package is
            // not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
