/*
 * Contract for a card scanner implementation that ScanManager loads by reflection. CARD_PATH is
 * not a compile-time constant. It is computed from FileUtil.rootPath once, when the interface is
 * first initialized, and later root path changes do not affect it.
 */
package com.rd.facecardimp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rd.facecardimp.bean.ScanType;
import com.rd.facecardimp.util.FileUtil;

public interface CardScanner {
   int CARD_REQUEST_CODE = 1002;
   String CARD_PATH = FileUtil.rootPath.get() + "/cardPath/";

   void clearFile();

   void init(Context context, boolean log);

   void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, CardCallback callBack);

   void scanCard(Activity activity);

   void scanCard(Activity activity, ScanType cardType);
}
