/*
 * Contract for a face scanner implementation that ScanManager loads by reflection. FACE_PATH is
 * computed from FileUtil.rootPath once, when the interface is first initialized.
 */
package com.rd.facecardimp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rd.facecardimp.util.FileUtil;

public interface FaceScanner {
   int FACE_REQUEST_CODE = 1001;
   String FACE_PATH = FileUtil.rootPath.get() + "/facePath/";

   void clearFile();

   void init(Context context, boolean log);

   void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, FaceCallback callBack);

   void scanFace(Activity activity);
}
