/*
 * Shows the update dialog and acts on the user's choice. with creates a checker for an activity,
 * the setters chain to set the APK address and the force flag, and show wires a ConfirmCallback
 * into a non-cancelable UpdateDialog. Depending on updateType, confirming either downloads in the
 * app via ApkDownloader, asking first when not on WiFi, or hands the address to a browser.
 */
package com.vincent.loan.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

/**
 * description: checker upgrade version
 */
public class UpdateChecker {
    public static final int TYPE_DOWNLOAD = 1003;        // App在后台下载安装包
    public static final int TYPE_BROWSER = 1004;        // App打开浏览器下载安装包


    private Activity activity;
    /**
     * Defaults to in-app download; TYPE_BROWSER instead opens apkPath with ApkDownloader.openUrl.
     */
    private int updateType = TYPE_DOWNLOAD;
    /**
     * Empty by default, and ApkDownloader.download returns early if it is still empty.
     */
    private String apkPath = "";
    private String title = "";
    private boolean forceUpdate = false;

    private UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public static UpdateChecker with(Activity activity) {
        return new UpdateChecker(activity);
    }


    public UpdateChecker setApkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateChecker setForceUpdate(boolean isForce) {
        this.forceUpdate = isForce;
        return this;
    }

    public void show(List<String> updateSummary) {
        UpdateDialog confirmDialog = new UpdateDialog(activity, forceUpdate,
                updateSummary, new ConfirmCallback() {

            @Override
            public void onChoice(Dialog dialog, int position) {
                switch (position) {

                    // Cancelling a forced update ends the process with System.exit(0), so the app
                    // cannot be used without updating.
                    case 0: {
                        if (forceUpdate) {
                            System.exit(0);
                        }

                        break;
                    }

                    case 1: {

                        if (updateType == TYPE_DOWNLOAD) {
                            // On WiFi the download starts at once; otherwise a second dialog asks
                            // before using mobile data, and declining just closes that dialog.
                            if (isWifiConnected(activity)) {
                                // App自动在后台下载安装包
                                new ApkDownloader().download(activity, apkPath, "掌贷宝.apk", title);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("目前手机不是WiFi状态\n确认是否继续下载更新？");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        new ApkDownloader().download(activity, apkPath, "掌贷宝.apk", title);
                                    }
                                });

                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }

                            // A forced update dialog stays open after confirming, so the user
                            // cannot return to the app while the download runs.
                            if (!forceUpdate) {
                                dialog.dismiss();
                            }

                        } else if (updateType == TYPE_BROWSER) {
                            // App自己打开浏览器去下载安装包
                            ApkDownloader.openUrl(activity, apkPath);
                        }

                        break;
                    }
                }

            }
        });

        // Back presses and outside touches cannot close the dialog, so only its buttons decide.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }


    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Returns true only when the active network is WiFi; no ConnectivityManager or no
            // active network counts as not WiFi.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

}
