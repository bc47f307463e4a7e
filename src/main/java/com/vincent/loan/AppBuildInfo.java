/*
 * Fixed values for the release build: debug off, the application id, version code 103 and the
 * version name, all compile-time constants.
 */
package com.vincent.loan;

public final class AppBuildInfo {
  public static final boolean debug = false;
  public static final String applicationId = "com.rd.zhangdb";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 103;
  public static final String versionName = "V3.2";
}
