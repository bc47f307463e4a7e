package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 上传头像
 */
public class UploadAvatarRec {

    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
