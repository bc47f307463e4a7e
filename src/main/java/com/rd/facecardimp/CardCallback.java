/*
 * Base class for receiving card scan results. Each result hook writes the received images or bytes
 * under CardScanner.CARD_PATH, then passes the saved paths to an empty hook meant to be
 * overridden. setActivity must be called first with a non-null Activity; otherwise every result
 * hook returns without saving or calling anything.
 */
package com.rd.facecardimp;

import android.app.Activity;
import android.graphics.Bitmap;

import com.rd.facecardimp.bean.ScanType;
import com.rd.facecardimp.util.FileUtil;

public abstract class CardCallback {
    private Activity activity;

    public void onCardBitmap(ScanType cardType, Bitmap bitmap) {
        Activity mcontext = this.activity;
        if (mcontext != null) {
            String fileName = "back.jpg";
            if (cardType == ScanType.FRONT) {
                fileName = "fornt.jpg";
            }
            // File names are the current time in whole seconds followed by the side suffix, e.g.
            // 12345678 ms gives "12345back.jpg"; the path returned by saveBitmap goes to the hook.
            onCardImageSaved(cardType, FileUtil.saveBitmap(mcontext, CardScanner.CARD_PATH, (System.currentTimeMillis() / 1000) + fileName, bitmap));
        }
    }

    public void onCardImageSaved(ScanType cardType, String imagePath) {
    }

    public void onCardBitmapAndBytes(ScanType cardType, Bitmap bitmap, byte[] bytes) {
        Activity mcontext = this.activity;
        if (mcontext != null) {
            String fileName = "back.jpg";
            String byteName = "back";
            if (cardType == ScanType.FRONT) {
                fileName = "fornt.jpg";
                byteName = "front";
            }
            String imagePath = FileUtil.saveBitmap(mcontext, CardScanner.CARD_PATH, (System.currentTimeMillis() / 1000) + fileName, bitmap);
            // Each name reads the clock again, so the image and byte file of one result can get
            // different second prefixes if a second boundary passes between the two saves.
            onCardFilesSaved(cardType, imagePath, FileUtil.saveBytes(mcontext, CardScanner.CARD_PATH, (System.currentTimeMillis() / 1000) + byteName, bytes));
        }
    }

    public void onCardFilesSaved(ScanType cardType, String imagePath, String bytesPath) {
    }

    public void onCardSidesSaved(Bitmap frint, Bitmap back, byte[] frintByte, byte[] backByte) {
        Activity mcontext = this.activity;
        if (mcontext != null) {
            String frontPath = FileUtil.saveBitmap(mcontext, CardScanner.CARD_PATH, (System.currentTimeMillis() / 1000) + "front.jpg", frint);
            String frontBytePath = FileUtil.saveBytes(mcontext, CardScanner.CARD_PATH, (System.currentTimeMillis() / 1000) + "front", frintByte);
            String backPath = FileUtil.saveBitmap(mcontext, CardScanner.CARD_PATH, (System.currentTimeMillis() / 1000) + "back.jpg", back);
            String backBytePath = FileUtil.saveBytes(mcontext, CardScanner.CARD_PATH, (System.currentTimeMillis() / 1000) + "back", backByte);
            // The paths are handed on in a different order than they were saved: front image, back
            // image, front bytes, back bytes.
            onCardFourPathsSaved(frontPath, backPath, frontBytePath, backBytePath);
        }
    }

    public void onCardFourPathsSaved(String frintImagePath, String backImagePath, String frintBytesPath, String backBytesPath) {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
