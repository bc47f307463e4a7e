/*
 * Base class for receiving face scan results. Each result hook stores the face image, and the
 * liveness bytes where given, under FaceScanner.FACE_PATH. It then reports the saved paths to
 * empty hooks meant to be overridden. setActivity must be called first; with no Activity, the
 * result hooks do nothing.
 */
package com.rd.facecardimp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rd.facecardimp.util.FileUtil;

import java.io.File;

public abstract class FaceCallback {
    private Activity activity;

    public void onFaceVideoResult(String videoPath, byte[] livenessResult) {
        Activity mcontext = this.activity;
        if (mcontext != null) {
            File file = new File(FaceScanner.FACE_PATH, (System.currentTimeMillis() / 1000) + "face.jpg");
            // A frame from the video is written to the path chosen above, and that same path is
            // then given to both hooks.
            FileUtil.saveVideoFrame(videoPath, file.getPath());
            String imagePath = file.getPath();
            String byteFilePath = FileUtil.saveBytes(mcontext, FaceScanner.FACE_PATH, (System.currentTimeMillis() / 1000) + "byte.jpg", livenessResult);
            // onFaceFilesSaved runs before onFaceBitmapSaved; the bitmap is decoded from the saved
            // file, so it is null if that file cannot be decoded.
            onFaceFilesSaved(imagePath, byteFilePath);
            onFaceBitmapSaved(BitmapFactory.decodeFile(imagePath), byteFilePath);
        }
    }

    public void onFaceImagesResult(byte[] lastDetectImages, byte[] livenessResult) {
        Activity mcontext = this.activity;
        if (mcontext != null) {
            // The bytes are written unchanged under a .jpg name, so the decode below succeeds only
            // if they already hold an encoded image.
            String imagePath = FileUtil.saveBytes(mcontext, FaceScanner.FACE_PATH, (System.currentTimeMillis() / 1000) + "face.jpg", lastDetectImages);
            String byteFilePath = FileUtil.saveBytes(mcontext, FaceScanner.FACE_PATH, (System.currentTimeMillis() / 1000) + "byte.jpg", livenessResult);
            onFaceFilesSaved(imagePath, byteFilePath);
            onFaceBitmapSaved(BitmapFactory.decodeFile(imagePath), byteFilePath);
        }
    }

    public void onFaceFilesSaved(String imagePath, String bestFilePath) {
    }

    public void onFaceBitmapSaved(Bitmap bestBitmap, String bestFilePath) {
    }

    public void onFaceBitmap(Bitmap bitmap) {
        Activity mcontext = this.activity;
        if (mcontext != null) {
            onFaceImageSaved(FileUtil.saveBitmap(mcontext, FaceScanner.FACE_PATH, (System.currentTimeMillis() / 1000) + "face.jpg", bitmap));
        }
    }

    public void onFaceImageSaved(String imagePath) {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
