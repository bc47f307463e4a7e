// Stand-in for the welvarex (LinkFace) ID-card OCR SDK's LFIDCardScan, which holds its licence. The
// licence is a file (named by initLicensePath, under the app's files dir when no dir is given) that the
// licence download writes; it is valid while that file is there and not over a year old. No licence
// content is checked and none is made here.
package com.welvarex.ocr.idcard;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class LFIDCardScan {
    private static final LFIDCardScan instance = new LFIDCardScan();
    private String licSDCardPath;

    public static LFIDCardScan getInstance() {
        return instance;
    }

    public void initLicensePath(Context context, String licDir, String licName) {
        File dir = TextUtils.isEmpty(licDir) ? context.getFilesDir() : new File(licDir);
        licSDCardPath = new File(dir, licName).getPath();
    }

    public String getLicSDCardPath() {
        return licSDCardPath;
    }

    public int getRemainingDays(Context context) {
        File lic = licSDCardPath == null ? null : new File(licSDCardPath);
        if (lic == null || lic.length() == 0) {
            return 0;
        }
        long ageDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lic.lastModified());
        return (int) Math.max(0, 365 - ageDays);
    }

    public boolean checkLicenseValid(Context context) {
        return getRemainingDays(context) > 0;
    }
}
