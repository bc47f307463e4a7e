/*
 * Downloads an APK through the system DownloadManager and installs it. download enqueues the
 * request, shows a DownloadDialog and starts a poller that reads byte counts every 200 ms and
 * posts a percent for the handler to pass to the dialog. A receiver for download-complete looks up
 * downloadId and, on success, failure or a missing row, stops polling and unregisters itself. On
 * success, installApk starts the installer only if the file's package name and signatures match
 * the running app. download must run first because it sets the shared downloadId, apkPath and
 * activity.
 */
package com.vincent.loan.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.Toast;

import com.vincent.loan.dialog.DownloadDialog;

import java.io.File;
import java.util.Arrays;

class ApkDownloader {
    public long downloadId = -1;
    public String apkPath;
    private DownloadManager downloadManager;
    private DownloadDialog progressDialog;
    private ProgressPoller progressPoller = new ProgressPoller();

    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Only message 1001 is handled, and its arg1 holds the percent computed in
            // updateProgress.
            switch (msg.what) {

                // 下载进度消息
                case 1001: {
                    int percent = msg.arg1;
                    if (progressDialog != null) {
                        progressDialog.updateProgress(percent);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    private class ProgressPoller implements Runnable {

        @Override
        public void run() {
            updateProgress();
            // Reposts itself on each run, so polling continues every 200 ms until stopPolling
            // removes the callback.
            progressHandler.postDelayed(progressPoller, 200);
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager.Query query = new DownloadManager.Query();

            // ACTION_DOWNLOAD_COMPLETE is sent for any download, so the status is read for this
            // instance's downloadId.
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Only success and failure end tracking; any other status leaves the receiver and
                // poller running.
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        cursor.close();
                        context.unregisterReceiver(downloadReceiver);
                        stopPolling();
                        installApk();
                        break;
                    case DownloadManager.STATUS_FAILED:
                        Toast.makeText(context, "下载失败", 0).show();
                        cursor.close();
                        context.unregisterReceiver(downloadReceiver);
                        stopPolling();
                        break;
                }
            } else {
                // No row means the download no longer exists in DownloadManager, so tracking stops
                // without installing.
                cursor.close();
                context.unregisterReceiver(downloadReceiver);
                stopPolling();
            }
        }
    };

    private Activity activity;

    public static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public ApkDownloader() {
    }

    public void download(Activity activity, String apkUrl, String fileName, String title) {

        this.activity = activity;

        // An empty or null apkUrl returns before anything is enqueued, though activity is already
        // stored.
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder localBuilder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(localBuilder.build());
        }

        Uri uri = Uri.parse(apkUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        /*允许在下载管理界面中显示*/
        request.setVisibleInDownloadsUi(true);

        request.setTitle(title);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            request.setRequiresDeviceIdle(false);
            request.setRequiresCharging(false);
        }

        request.setMimeType("application/vnd.android.package-archive");
        // The system notification is hidden, so the in-app DownloadDialog is the only progress
        // display.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

        // The path is the external cache dir plus /zdb/ plus fileName; any old file there is
        // deleted first so it does not collide with the new download.
        apkPath = activity.getExternalCacheDir().getPath() + "/zdb/" + fileName;
        deleteFile(apkPath);
        Uri destUri = Uri.fromFile(new File(apkPath));
        request.setDestinationUri(destUri);

        if (Build.VERSION.SDK_INT >= 11) {
            request.allowScanningByMediaScanner();
        }

        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Polling and the receiver are set up after enqueue, so both use the real downloadId.
        downloadId = downloadManager.enqueue(request);

        startPolling();

        activity.registerReceiver(downloadReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    // 下载进度条
    private void startPolling() {
        if (downloadId != -1) {
            showProgressDialog();
            progressHandler.post(progressPoller);
        }
    }

    private void stopPolling() {
        dismissProgressDialog();
        progressHandler.removeCallbacks(progressPoller);
    }

    private void updateProgress() {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                Message msg = Message.obtain();
                // The percent is downloaded*100/total in long math to avoid int overflow. For
                // example, 2,500,000 of 10,000,000 bytes gives 250,000,000/10,000,000 = 25. A
                // total of zero or less sends nothing.
                if (total > 0) {
                    msg.what = 1001;
                    msg.arg1 = (int) (downloaded * 100L / total);
                    progressHandler.sendMessage(msg);
                }
            }
            if (!cursor.isClosed())
                cursor.close();
        }
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new DownloadDialog(activity);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private static boolean deleteFile(String fileStr) {
        File file = new File(fileStr);
        return file.delete();
    }

    private void installApk() {
        DownloadManager dManager = (DownloadManager) activity
                .getSystemService(Context.DOWNLOAD_SERVICE);
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri downloadFileUri = dManager.getUriForDownloadedFile(downloadId);
        // If the URI is null, nothing happens; if the signatures do not match, the file is deleted
        // and failure is shown instead of installing.
        if (downloadFileUri != null) {
            if (!isSignedLikeInstalledApp(apkPath)) {
                deleteFile(apkPath);
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                return;
            }
            install.setDataAndType(Uri.parse("file://" + apkPath),
                    "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(install);
        }

    }

    private boolean isSignedLikeInstalledApp(String path) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        // Rejects an unreadable archive, missing signatures or a different package name before
        // comparing with the installed app.
        if (archive == null || archive.signatures == null
                || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures pairwise in order, so both sets must match
            // element for element.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
