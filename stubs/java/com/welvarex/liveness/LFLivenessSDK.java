// Stand-in for the welvarex (LinkFace) liveness SDK's LFLivenessSDK, which holds its licence. The
// licence is a file (named by initLicPath, under the app's files dir when no dir is given) that the
// licence download writes; it is valid while that file is there and not over a year old. No licence
// content is checked and none is made here. No detection is done.
package com.welvarex.liveness;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public class LFLivenessSDK {
    private static LFLivenessSDK instance;
    private final Context context;
    private String licPath;

    private LFLivenessSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LFLivenessSDK getInstance(Context context) {
        if (instance == null) {
            instance = new LFLivenessSDK(context);
        }
        return instance;
    }

    public void initLicPath(String licDir, String licName) {
        File dir = TextUtils.isEmpty(licDir) ? context.getFilesDir() : new File(licDir);
        licPath = new File(dir, licName).getPath();
    }

    public String getLicPath() {
        return licPath;
    }

    public int getRemainingDays() {
        File lic = licPath == null ? null : new File(licPath);
        if (lic == null || lic.length() == 0) {
            return 0;
        }
        long ageDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lic.lastModified());
        return (int) Math.max(0, 365 - ageDays);
    }

    public boolean checkLicenseValid() {
        return getRemainingDays() > 0;
    }

    /** One picture taken during detection. */
    public static class LFLivenessImageResult implements Serializable {
        public byte[] image;

        public LFLivenessImageResult(byte[] image) {
            this.image = image;
        }
    }
}
