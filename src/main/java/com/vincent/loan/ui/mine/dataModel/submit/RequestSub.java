package com.vincent.loan.ui.mine.dataModel.submit;

import java.io.File;

/**
 * 实名认证提交
 */
public class RequestSub {

    private String userId;
    private String realName;
    private String idNo;
    private String national;
    private String address;
    private String validateStatus;
    private String education;
    private String workType;
    private String liveAddr;
    private String detailAddr;
    private String liveCoordinate;
    private File frontImg;
    private File backImg;
    private File livingImg;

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

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getValidateStatus() {
        return validateStatus;
    }

    public void setValidateStatus(String validateStatus) {
        this.validateStatus = validateStatus;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getLiveAddr() {
        return liveAddr;
    }

    public void setLiveAddr(String liveAddr) {
        this.liveAddr = liveAddr;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getLiveCoordinate() {
        return liveCoordinate;
    }

    public void setLiveCoordinate(String liveCoordinate) {
        this.liveCoordinate = liveCoordinate;
    }

    public File getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(File frontImg) {
        this.frontImg = frontImg;
    }

    public File getBackImg() {
        return backImg;
    }

    public void setBackImg(File backImg) {
        this.backImg = backImg;
    }

    public File getLivingImg() {
        return livingImg;
    }

    public void setLivingImg(File livingImg) {
        this.livingImg = livingImg;
    }
}
