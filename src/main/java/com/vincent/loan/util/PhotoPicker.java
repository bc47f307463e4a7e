/*
 * Lets the user pick a gallery image or take a camera photo, then crops it to a square JPEG and
 * hands the resulting file to a callback. showPhotoPicker must run first: it sets photoName and
 * cameraFile on the shared singleton and shows the popup whose buttons start the pick or camera
 * activity. The host activity forwards each result to onActivityResult, which sends pick and
 * camera results to startCrop. When the crop returns, it passes cropFile to the callback and
 * deletes the camera file. Files live in the static photoDirectory, which setPhotoDirectory can
 * change for every caller.
 */
package com.vincent.loan.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.loan.menu.PhotoPopup;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Description : 选择图片工具类
 */

public class PhotoPicker {

    private PhotoPicker() { }

    public static PhotoPicker getInstance() {
        return PhotoPickerHolder.instance;
    }

    private static class PhotoPickerHolder {
        static PhotoPicker instance = new PhotoPicker();
    }

    /**
     * Request codes that onActivityResult switches on; the host must pass its results through
     * unchanged.
     */
    public final static int REQUEST_PICK_PHOTO = 0x800, REQUEST_TAKE_PHOTO = 0x801, REQUEST_CROP_PHOTO = 0x802;

    private PhotoPopup photoPopup;
    /**
     * State of the current pick, set by showPhotoPicker and startCrop and read back when the later
     * activity results arrive; a new showPhotoPicker replaces it.
     */
    private String photoName;
    private File cameraFile, cropFile;
    /**
     * Computed once at class load. If external storage is unmounted, getSdCardPath gives an empty
     * string and the path becomes the absolute "/ZDB/photo".
     */
    private static String photoDirectory = getSdCardPath() + "/ZDB/photo";            // 相片存放目录

    public void showPhotoPicker(View view, String fileName) {
        // An empty file name shows no popup and leaves the previous state in place.
        if (!TextUtils.isEmpty(fileName)) {
            createPhotoDirectory();
            photoName = fileName;
            cameraFile = new File(photoDirectory, photoName);
            photoPopup = new PhotoPopup(view.getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photoPopup.dismiss();
                    if (R.id.pickPhotoBtn == view.getId()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        ActivityUtil.getActivity(view).startActivityForResult(intent, REQUEST_PICK_PHOTO);
                    } else if (R.id.takePhotoBtn == view.getId()) {
                        // When external storage is not mounted the popup is dismissed and no
                        // camera is started.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra("orientation", 0);
                            // The camera is asked to write the full image to cameraFile rather
                            // than return it in the result intent, so the REQUEST_TAKE_PHOTO
                            // branch crops that file.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            ActivityUtil.getActivity(view).startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                        }
                    }
                }
            });
            photoPopup.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, PhotoCallback callback) {
        // Cancelled or failed results are ignored, leaving any camera or crop file in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_PICK_PHOTO:
                    if (data != null) {
                        startCrop(activity, data.getData());
                    }
                    break;

                case REQUEST_TAKE_PHOTO:
                    startCrop(activity, Uri.fromFile(cameraFile));
                    break;

                case REQUEST_CROP_PHOTO:
                    // callback must be non-null here. cameraFile is deleted even after a gallery
                    // pick, where the camera never wrote it, and is cleared until showPhotoPicker
                    // sets it again.
                    if (!TextUtils.isEmpty(photoName)) {
                        callback.onPhotoReady(cropFile);
                        FileUtil.deleteFile(cameraFile);
                        cameraFile = null;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void startCrop(Activity activity, Uri uri) {
        // The crop output goes beside the camera file under a "temp_" prefix, e.g. "avatar.jpg"
        // crops to "temp_avatar.jpg", so deleting the camera file keeps the result.
        cropFile = new File(photoDirectory, "temp_" + photoName);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // Equal aspect values give a 1:1 crop frame, and outputX/outputY ask for a 512 by 512
        // pixel result.
        intent.putExtra("aspectX", 512);
        intent.putExtra("aspectY", 512);
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("scale", true);
        // return-data false asks the cropper to write to EXTRA_OUTPUT instead of returning a
        // bitmap in the intent; the REQUEST_CROP_PHOTO branch hands that cropFile on.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        activity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    private File saveCroppedBitmap(Activity activity, Uri uri) {
        Bitmap bitmap = decodeBitmap(activity, uri);
        // A null bitmap, from a missing or undecodable source, yields null without writing a file.
        if (bitmap == null) {
            return null;
        }
        return FileUtil.saveBitmap(activity, photoDirectory, photoName, bitmap, 3, 2.0D);
    }

    private Bitmap decodeBitmap(Activity activity, Uri uri) {
        Bitmap bitmap = null;
        try {
            // BitmapFactory.decodeStream returns null for data it cannot decode; a missing source
            // is caught and also gives null.
            bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void createPhotoDirectory() {
        File dir = new File(photoDirectory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public void setPhotoDirectory(String directoryName) {
        // For example "avatar" gives the external storage root plus "/avatar", and an empty name
        // uses the storage root itself. The field is static, so the change applies to every picker
        // started afterwards.
        if (!TextUtils.isEmpty(directoryName)) {
            photoDirectory = getSdCardPath() + File.separator + directoryName;
        } else {
            photoDirectory = getSdCardPath();
        }
    }

    public static String getSdCardPath() {
        // Returns the external storage root, or an empty string when it is not mounted, so a path
        // joined to it then starts at the filesystem root.
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (exist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir == null ? "" : sdDir.toString();
    }

    /**
     * Receives the cropped file once the crop activity returns successfully.
     */
    public interface PhotoCallback {
        void onPhotoReady(File photo);
    }

}
