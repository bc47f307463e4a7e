/*
 * Reads and writes the app's default SharedPreferences through static helpers that each fetch the
 * preferences via BaseApplication, so none may run before the application's onCreate. Writes go
 * through commit, which writes to disk synchronously before returning.
 */
package com.vincent.baseapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.vincent.baseapp.BaseApplication;

import java.util.HashMap;

/**
 * SharedPreferences 数据类
 */
public class PrefsUtil {

    // Prefs param name.
    public static final String KEY_START_PAGE_URL = "startPageUrl";

    public static final String KEY_START_PAGE_LINK_URL = "startPageLinkUrl";

    public static final String KEY_START_PAGE_SYS_NOTICE_ID = "startPageSysNoticeId";

    // 存储
    public static void put(String key, Object object) {
        Context ctx = BaseApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit();
        // Integer, Boolean, Float and Long keep their types; any other object, Double and String
        // included, is stored as its toString text, so such values must be read back with
        // getString2. A null object throws NullPointerException at toString.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        // commit blocks until the write finishes and returns a success flag, which is not checked
        // here.
        editor.commit();

    }

    // 获取保存的数据
    public static int getInt2(String key) {
        Context ctx = BaseApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        // A missing key returns 0, which cannot be told apart from a stored 0; call contains to
        // distinguish them.
        return sp.getInt(key, 0);
    }

    // 获取保存的数据
    public static boolean getBoolean2(String key) {
        return getBooleanWithDefault(key, false);
    }

    public static boolean getBooleanWithDefault(String key, boolean defValue) {
        Context ctx = BaseApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getBoolean(key, defValue);
    }

    // 获取保存的数据
    public static float getFloat2(String key) {
        Context ctx = BaseApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getFloat(key, 0.0f);
    }

    // 获取保存的数据
    public static long getLong2(String key) {
        Context ctx = BaseApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getLong(key, 0);
    }

    // 获取保存的数据
    public static String getString2(String key) {
        Context ctx = BaseApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        // A missing key yields an empty string rather than null.
        return sp.getString(key, "");
    }

    // 查询某个key是否存在
    public static boolean contains(String key) {
        Context ctx = BaseApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.contains(key);
    }

    // 删除
    public static void remove(String key) {
        Context ctx = BaseApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit();
        if (sp.contains(key)) {
            editor.remove(key);
        }
        // The editor is committed even when the key was absent; with no pending change the stored
        // data stays as it was.
        editor.commit();
    }

    // 清除
    public static void clear() {
        Context ctx = BaseApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Editor editor = sp.edit();
        // clear removes every key in the default preferences file, including keys written by code
        // outside this class that uses the same file.
        editor.clear();
        editor.commit();
    }

    // 获取全部保存的数据
    public static HashMap<String, ?> getAll() {
        Context ctx = BaseApplication.getInstance();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);

        // The map holds each stored key with the value as saved, so callers cast each value
        // according to the type it was written with in put.
        return (HashMap<String, ?>) sp.getAll();
    }
}
