// Stand-in for the welvarex (LinkFace) ID-card OCR SDK's IDCardRecognizer; only its Mode (the card
// side to scan) is used by the app. The SDK is not in the tree and no registry serves it.
package com.welvarex.idcard;

public class IDCardRecognizer {

    public enum Mode {
        FRONT,
        BACK
    }
}
