// Stand-in for the welvarex (LinkFace) liveness SDK's LivenessActivity, its live-photo screen. No camera
// and no detection: without a valid licence it answers result 5 (SDK init failed); with one it takes the
// picture from the intent's ClipData (item 0, a file Uri a test can feed) and returns it as the detection
// result (RESULT_OK, "key_detect_result"), the picture also standing as the result blob; with no picture
// it answers RESULT_CANCELED.
package com.welvarex.liveness.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;

import com.welvarex.liveness.LFLivenessSDK;
import com.welvarex.liveness.util.LFProtoBufUtil;
import com.welvarex.liveness.util.LFReturnResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!LFLivenessSDK.getInstance(this).checkLicenseValid()) {
            setResult(5);
            finish();
            return;
        }
        ClipData clip = getIntent().getClipData();
        byte[] image = null;
        if (clip != null && clip.getItemCount() > 0) {
            try {
                image = Files.readAllBytes(new File(clip.getItemAt(0).getUri().getPath()).toPath());
            } catch (IOException e) {
                image = null;
            }
        }
        if (image == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LFReturnResult result = new LFReturnResult();
        result.setImageResults(new LFLivenessSDK.LFLivenessImageResult[]{new LFLivenessSDK.LFLivenessImageResult(image)});
        LFProtoBufUtil.setProtoBuf(image);
        setResult(RESULT_OK, new Intent().putExtra("key_detect_result", result));
        finish();
    }
}
