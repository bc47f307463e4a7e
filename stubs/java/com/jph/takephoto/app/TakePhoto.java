// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry): the photo-taking API the app calls.
package com.jph.takephoto.app;

import android.content.Intent;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    void setTakePhotoOptions(TakePhotoOptions options);

    /** Compress taken photos with config (null: the default one); showCompressDialog shows progress. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
