// Stand-in for the welvarex (LinkFace) ID-card OCR SDK's IDCard, one scanned side; getCardResult() is
// the SDK's result blob that the app uploads for OCR. The stand-in holds the scanned picture there.
package com.welvarex.ocr.idcard;

public class IDCard {
    private final byte[] cardResult;

    public IDCard(byte[] cardResult) {
        this.cardResult = cardResult;
    }

    public byte[] getCardResult() {
        return cardResult;
    }
}
