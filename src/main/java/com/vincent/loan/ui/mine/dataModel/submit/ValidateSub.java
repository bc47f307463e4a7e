package com.vincent.loan.ui.mine.dataModel.submit;

import java.io.File;

/**
 * 人脸验证提交
 */
public class ValidateSub {

    private String userId;
    private String realName;
    private String idNo;
    private File byteLiving;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public File getByteLiving() {
        return byteLiving;
    }

    public void setByteLiving(File byteLiving) {
        this.byteLiving = byteLiving;
    }
}
