/*
 * Provides one instance, created on the first getInstance() call when the nested holder class is
 * loaded; its init() passes the configured root path and a fixed message string to
 * PermissionUtil.setPaths.
 */
package com.vincent.loan.util;

import com.vincent.loan.config.PathConfig;

/**
 * Description : 应用启动时的初始化
 */

public class AppInitializer {

    private AppInitializer() { }

    public static AppInitializer getInstance() {
        return AppInitializerHolder.instance;
    }

    /**
     * The holder class is loaded only when getInstance() first reads it, so the instance is built
     * lazily, and class initialization runs once even with concurrent callers.
     */
    private static class AppInitializerHolder {
        static AppInitializer instance = new AppInitializer();
    }

    /**
     * 设置存储权限授予后创建的根目录和被永久拒绝时的提示
     */
    public void init() {
        PermissionUtil.setPaths(PathConfig.rootPath, "\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u5230\u8bbe\u7f6e\u4e2d\u6253\u5f00");
    }
}
