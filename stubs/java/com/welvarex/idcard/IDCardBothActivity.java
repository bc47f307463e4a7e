// Stand-in for the welvarex (LinkFace) ID-card OCR SDK's IDCardBothActivity, its two-side scan screen.
// No camera and no recognition: without a valid licence it answers result 3; with one it takes the
// front and back pictures from the intent's ClipData (items 0 and 1) and hands them back through
// LFIntentTransportData with result 1; with no pictures it answers 0 (cancelled).
package com.welvarex.idcard;

import com.welvarex.ocr.idcard.IDCard;
import com.welvarex.ocr.idcard.LFIDCardScan;
import com.welvarex.utils.LFIntentTransportData;

public class IDCardBothActivity extends IDCardActivity {

    /** Answers the scan of both sides. */
    @Override
    protected void scan() {
        if (!LFIDCardScan.getInstance().checkLicenseValid(this)) {
            setResult(3);
            finish();
            return;
        }
        byte[][] images = readImages(2);
        if (images == null) {
            setResult(0);
            finish();
            return;
        }
        LFIntentTransportData.getInstance().putData("key_front_card_data", new IDCard(images[0]));
        LFIntentTransportData.getInstance().putData("key_back_card_data", new IDCard(images[1]));
        LFIntentTransportData.getInstance().putData("key_front_camera_aperture_bitmap", images[0]);
        LFIntentTransportData.getInstance().putData("key_back_camera_aperture_bitmap", images[1]);
        setResult(1);
        finish();
    }
}
