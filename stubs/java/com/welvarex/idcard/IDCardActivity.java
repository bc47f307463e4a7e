// Stand-in for the welvarex (LinkFace) ID-card OCR SDK's IDCardActivity, its one-side scan screen.
// No camera and no recognition: without a valid licence it answers result 3 (SDK init failed); with one
// it takes the picture from the intent's ClipData (item 0, a file Uri a test can feed) and hands it
// back through LFIntentTransportData with result 1; with no picture it answers 0 (cancelled).
package com.welvarex.idcard;

import android.app.Activity;
import android.content.ClipData;
import android.os.Bundle;

import com.welvarex.ocr.idcard.IDCard;
import com.welvarex.ocr.idcard.LFIDCardScan;
import com.welvarex.utils.LFIntentTransportData;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class IDCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scan();
    }

    /** Answers the scan of one side. */
    protected void scan() {
        if (!LFIDCardScan.getInstance().checkLicenseValid(this)) {
            setResult(3);
            finish();
            return;
        }
        byte[][] images = readImages(1);
        if (images == null) {
            setResult(0);
            finish();
            return;
        }
        LFIntentTransportData.getInstance().putData("com.welvarex.card.scanResult", new IDCard(images[0]));
        LFIntentTransportData.getInstance().putData("com.welvarex.card.rectifiedImage", images[0]);
        setResult(1);
        finish();
    }

    /** The pictures given in the intent's ClipData, or null when fewer than count are there or unreadable. */
    protected byte[][] readImages(int count) {
        ClipData clip = getIntent().getClipData();
        if (clip == null || clip.getItemCount() < count) {
            return null;
        }
        byte[][] images = new byte[count][];
        try {
            for (int i = 0; i < count; i++) {
                images[i] = Files.readAllBytes(new File(clip.getItemAt(i).getUri().getPath()).toPath());
            }
        } catch (IOException e) {
            return null;
        }
        return images;
    }
}
