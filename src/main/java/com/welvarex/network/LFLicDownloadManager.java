/*
 * Downloads a licence in two chained asynchronous GETs and writes it to a path the caller
 * supplies. downLoadLic stores that path in licSDCardPath, fetches JSON metadata, and Gson parses
 * it into an LFLicenceModel. The model's lic_url and md5 are passed to downLoadLicContent.
 * saveLicFile writes the second response only when its MD5 digest matches, reading the stored path
 * when the callback runs. Outcomes are only logged and are not returned.
 */
package com.welvarex.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvarex.utils.LFLog;
import com.welvarex.utils.LFSDCardUtils;
import com.welvarex.utils.MD5Util;

import java.io.File;

public class LFLicDownloadManager{
    private static LFLicDownloadManager instance;
    private static String TAG = LFLicDownloadManager.class.getSimpleName();
    /**
     * Each downLoadLic call sets this field, and it is read later on the callback thread. A save
     * therefore uses whichever path was stored most recently.
     */
    private String licSDCardPath;
    private LFLicenceModel licResult;
    private LFLicDownloadManager() {

    }

    /**
     * Lazily creates one shared instance, checking again under the class lock before constructing
     * it.
     */
    public static LFLicDownloadManager getInstance() {
        if (instance == null) {
            synchronized (LFLicDownloadManager.class) {
                if (instance == null) {
                    instance = new LFLicDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 下载信息
     *
     * @param license_info_url
     */
    public void downLoadLic(String license_info_url, String currSDCardPath) {
        this.licSDCardPath = currSDCardPath;
        LFGetRequestUtils.getRequest(license_info_url, new LFNetRequestCallback() {
            @Override
            public void completed(String response) {
                LFLog.i(TAG + "response:" + response);
                // An empty body or a null parse stops the flow. Each successful parse replaces the
                // shared licResult field.
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    licResult = gson.fromJson(response, LFLicenceModel.class);
                    if(licResult != null) {
                        downLoadLicContent(licResult.lic_url, licResult.md5);
                    }
                }
            }

            @Override
            public void failed(int httpStatusCode, String error) {
                super.failed(httpStatusCode, error);
                LFLog.i(TAG + "code:" + httpStatusCode+";error:"+error);
            }
        });
    }

    /**
     * 下载licence内容
     * @param url
     * @param md5
     */
    private void downLoadLicContent(String url, final String md5) {
        LFGetRequestUtils.getRequest(url, new LFNetRequestCallback() {
            @Override
            public void completed(String response) {
                LFLog.i(TAG + "response:" + response);
                String md5Resp = MD5Util.MD5(response);
                // Content is saved only when its digest equals the md5 delivered with the
                // metadata. A mismatch is just logged.
                if (TextUtils.equals(md5, md5Resp)) {
                    saveLicFile(response);
                } else {
                    LFLog.i(TAG + "md5校验失败");
                }
            }

            @Override
            public void failed(int httpStatusCode, String error) {
                super.failed(httpStatusCode, error);
                LFLog.i(TAG + "md5校验失败");
            }
        });
    }
    private void saveLicFile(String response) {
        // A null or empty stored path drops the verified content without writing.
        if (TextUtils.isEmpty(licSDCardPath)) return;
        // For /sdcard/lic/a.lic the name is a.lic, and the backup path becomes
        // /sdcard/lic/temp/a.lic.
        String[] licPathSplit = licSDCardPath.split(File.separator);
        String licName = licPathSplit[licPathSplit.length - 1];
        File licFile = new File(licSDCardPath);
        // An existing file is first copied to temp, then deleted and rewritten. The backup is
        // copied back if the write fails, and the temp folder is removed. If the copy or the
        // delete fails, the old file is left as it was.
        if (licFile.exists()) {
            String copyLicDirectory = licFile.getParent() + File.separator + "temp";
            String copyLicPath = copyLicDirectory + File.separator + licName;
            boolean copySuccess = LFSDCardUtils.copyFile(licSDCardPath, copyLicPath);
            if (copySuccess) {
                boolean deleteSuccess = licFile.delete();
                if (deleteSuccess) {
                    boolean saveSuccess = LFSDCardUtils.saveFile(licFile, response);
                    if (!saveSuccess) {
                        LFSDCardUtils.copyFile(copyLicPath, licSDCardPath);
                    }
                    LFSDCardUtils.deleteFile(new File(copyLicDirectory));
                }
            }
        } else {
            // When no file exists at the path, the content is written directly without a backup.
            LFSDCardUtils.saveFile(licFile, response);
        }
    }
}
