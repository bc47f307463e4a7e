/*
 * Checks and requests Android runtime permissions and handles the storage-permission result.
 * requestPermissions asks only for permissions not yet granted, and the host activity must forward
 * its onRequestPermissionsResult here. For the storage request codes, a granted first result
 * creates the directory held in the static rootPath. A still-denied write-storage permission whose
 * rationale the system no longer shows opens a dialog leading to the app's settings page. setPaths
 * must run before any storage result arrives, because rootPath and the dialog message are static
 * fields read at that point.
 */
package com.vincent.loan.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description : 权限工具类
 */

public class PermissionUtil {

    /**
     * Distinct request codes that the caller passes to requestPermissions so that
     * onRequestPermissionsResult can recognise its own storage requests.
     */
    public static final int REQUEST_CODE_STORAGE = 0xAAA1, REQUEST_CODE_STORAGE_RETRY = 0xAAA2, REQUEST_CODE_STORAGE_SETTINGS = 0xAAAA;

    private PermissionUtil() { }

    public static PermissionUtil getInstance() {
        return PermissionUtilHolder.instance;
    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this nested class, and
     * the instance itself keeps no state.
     */
    private static class PermissionUtilHolder {
        static PermissionUtil instance = new PermissionUtil();
    }

    private static String rootPath;
    private static String toastMessage;

    /**
     * root_path is the directory created once storage is granted and toast is the settings-dialog
     * message; both are static and shared by every caller.
     */
    public static void setPaths(String root_path, String toast) {
        rootPath = root_path;
        toastMessage = toast;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(Activity activity, List<String> permissionsDataList, int requestCode) {
        // Below API 23 permissions are granted at install time, so nothing is requested. On API 23
        // and above a null list throws in the for-each loop.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> needRequestPermissions = new ArrayList<>();
            for (String permissionItems : permissionsDataList) {
                if (ContextCompat.checkSelfPermission(activity, permissionItems) != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissions.add(permissionItems);
                }
            }
            // If every permission is already granted no request is made, so the system never calls
            // back onRequestPermissionsResult for this request code.
            if (needRequestPermissions.size() > 0) {
                activity.requestPermissions(needRequestPermissions.toArray(new String[needRequestPermissions.size()]), requestCode);
            }
        }
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // A null or empty array is ignored before any list is built.
        if (null != permissions && permissions.length > 0) {
            List<String> permissionList = new ArrayList<>();
            Collections.addAll(permissionList, permissions);
            requestPermissions(activity, permissionList, requestCode);
        }
    }

    public boolean hasPermission(Context context, String permission) {
        boolean int_r = true;

        // Before API 23 this returns true without checking.
        if (Build.VERSION.SDK_INT >= 23) {
            int temInt = ContextCompat.checkSelfPermission(context, permission);
            int_r = temInt == PackageManager.PERMISSION_GRANTED;
        }

        return int_r;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only grantResults[0] is read. For permissions {WRITE_EXTERNAL_STORAGE, CAMERA} with
        // results {GRANTED, DENIED} the directory is still created, and an empty result array
        // skips creation.
        if ((requestCode == REQUEST_CODE_STORAGE || requestCode == REQUEST_CODE_STORAGE_RETRY || requestCode == REQUEST_CODE_STORAGE_SETTINGS) && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createStorageDirectory(requestCode);
            }
        }

        // The retry code is left out here, so a denied retry never opens the settings dialog.
        if (requestCode == REQUEST_CODE_STORAGE || requestCode == REQUEST_CODE_STORAGE_SETTINGS) {
            showSettingsIfStorageDenied(activity, permissions);
        }
    }

    private void createStorageDirectory(int requestCode) {
        // REQUEST_CODE_STORAGE_RETRY passes the caller's check but creates no directory here. new
        // File(rootPath) throws if setPaths was never called, since rootPath is then null.
        if (requestCode == REQUEST_CODE_STORAGE || requestCode == REQUEST_CODE_STORAGE_SETTINGS) {
            File filePath = new File(rootPath);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
        }
    }

    private boolean showSettingsIfStorageDenied(Activity activity, String[] permissions) {
        boolean int_r = false;

        for (String v : permissions) {
            switch (v) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    // The dialog opens only when write storage is still denied and the system
                    // would no longer show a rationale, such as after the user asked not to be
                    // asked again. It returns at the first match, so at most one dialog is shown.
                    if (ContextCompat.checkSelfPermission(activity, v) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(activity, v)) {
                        showPermissionSettingsDialog(activity);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }

        return int_r;
    }

    private void showPermissionSettingsDialog(Activity activity) {
        // The negative button only dismisses; the positive button opens this app's details page in
        // system settings, addressed by a package: URI.
        new AlertDialog.Builder(activity).setMessage(toastMessage).setNegativeButton("\u53d6\u6d88", null).setPositiveButton("\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.parse("package:" + packageInfo.packageName));
                    activity.startActivity(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).create().show();
    }

}
