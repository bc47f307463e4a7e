// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry): keeps the options the app sets. The app
// starts no pick or capture through it, so no activity result belongs to it and none is handled.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;

public class TakePhotoImpl implements TakePhoto {

    private final Activity activity;
    private final TakeResultListener listener;
    private TakePhotoOptions options;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config == null ? new CompressConfig() : config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public TakePhotoOptions getTakePhotoOptions() {
        return options;
    }

    public CompressConfig getCompressConfig() {
        return compressConfig;
    }
}
