/*
 * Carries a real-name submission: a user id and the front and back images. These are plain fields
 * whose setters store the given references without checking them.
 */
package com.vincent.loan.ui.mine.dataModel.submit;

import java.io.File;

/**
 * 实名认证
 */
public class OcrSub {

    private String userId;
    /**
     * The image fields hold File references rather than byte contents, and nothing here opens or
     * checks the files.
     */
    private File byteFront;
    private File byteBack;

    public File getByteBack() {
        return byteBack;
    }

    public void setByteBack(File byteBack) {
        this.byteBack = byteBack;
    }

    public File getByteFront() {
        return byteFront;
    }

    public void setByteFront(File byteFront) {
        this.byteFront = byteFront;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
