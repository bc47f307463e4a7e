/*
 * Builds the push message permission name by appending a fixed suffix to the application id from
 * AppBuildInfo.
 */
package com.vincent.loan;

/**
 * @Description:权限常量定义
 */
public final class PermissionConstants {

  /**
   * 推送权限常量
   * */
  public static final class PushPermissions{
    public static final String jpushMessageAction =
            AppBuildInfo.applicationId + ".permission" + ".JPUSH_MESSAGE";
  }
  
}
