/*
 * Base activity for taking or picking photos through the TakePhoto library, meant to be extended.
 * getTakePhoto creates the TakePhoto instance once, bound through TakePhotoInvocationHandler with
 * this activity as its InvokeListener, and reapplies image correction and compression each time it
 * is fetched. When invoke gets a WAIT result for a call, that call is kept in mInvokeParam until
 * onRequestPermissionsResult hands it back to PermissionManager. Capture results arrive in
 * onActivityResult and are passed on to TakePhoto. The takeSuccess, takeFail and takeCancel
 * listeners here only log.
 */
package com.welvarex.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.welvarex.utils.LFLog;

import java.io.File;

public class LFBaseTakePhotoActivity extends Activity implements TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = "LFBaseTakePhotoActivity";

    private TakePhoto mTakePhoto;
    /**
     * Holds the call whose permission check returned WAIT so it can be resumed after the user
     * answers the permission dialog; it stays null until such a call occurs.
     */
    private InvokeParam mInvokeParam;  //invoke权限

    /**
     * Returns a file URI for tmp.jpg at the external storage root, first deleting any earlier file
     * there so each capture starts with nothing at that path.
     */
    protected Uri createTmpUri() {
        String imagePath = Environment.getExternalStorageDirectory() + "/tmp.jpg";
        File imageFile = new File(imagePath);
        if (imageFile.exists()) {
            imageFile.delete();
        }
        return Uri.fromFile(imageFile);
    }

    /**
     * aspectX and aspectY set the crop ratio, width and height the output size, and
     * setWithOwnCrop(true) selects the library's own cropper; for example 800, 800, 1, 1 gives a
     * square 800 by 800 crop.
     */
    protected CropOptions getCropOptions(int width, int height, int aspectX, int aspectY) {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(aspectX).setAspectY(aspectY).setWithOwnCrop(true); //设置裁剪的参数可以自选
        builder.setOutputX(width).setOutputY(height);
        return builder.create();
    }

    /**
     * Creates the TakePhoto object only on the first call, but resets its options and turns
     * compression on with a null config on every call, including the one made from
     * onActivityResult.
     */
    protected TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(
                    new TakePhotoImpl(this, this));
        }
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        mTakePhoto.setTakePhotoOptions(builder.create());
        mTakePhoto.onEnableCompress(null, true);  //设置压缩参数
        return mTakePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        LFLog.i(TAG, "takeSuccess");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LFLog.i(TAG, "takeFail");
    }

    @Override
    public void takeCancel() {
        LFLog.i(TAG, "takeCancel");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is remembered; for any other result the previously stored call is
        // left in place.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.mInvokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant results into a permission type, then lets PermissionManager act
        // on the stored call with this activity as listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, mInvokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the result to finish the capture or crop; going through getTakePhoto
        // also creates the object if this activity instance has not made one yet.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
