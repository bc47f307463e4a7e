/*
 * Plain holder for the current user's profile data given to the view layer. The points balance is
 * an int; the account, nickname, avatar address, real-name state and the order counts are strings.
 * Each of the ten fields is read and written through its own getter/setter pair, with no checking
 * or conversion.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 个人信息的数据实体，返回给V层的model数据
 */

public class UserInfoRec {
    /**
     * This is the only primitive field, so it reads 0 until set; every other field reads null
     * until set.
     */
    private int integralOverage;//当前用户的积分
    private String mobile;//用户登录账号（手机号）
    private String nike;//用户昵称
    private String urlPicture;//用户头像图片地址
    private String nameState;//姓名还是否实名认证通过
    /**
     * The counts are kept as strings, so a caller that compares or adds them must parse them and
     * must handle null for a field that was never set.
     */
    private String unConfirmedCount;//个数=待确认总数
    /**
     * This is stored and returned as given, like the other count strings.
     */
    private String unBindCardCount;
    private String unReviewedCount;//审核中的订单总数
    private String noRepayCount;//代还款的订单总数目
    private String noLoanCount;//可借款的订单总数目


    public int getIntegralOverage() {
        return integralOverage;
    }

    public void setIntegralOverage(int integralOverage) {
        this.integralOverage = integralOverage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNike() {
        return nike;
    }

    public void setNike(String nike) {
        this.nike = nike;
    }

    public String getUrlPicture() {
        return urlPicture;
    }

    public void setUrlPicture(String urlPicture) {
        this.urlPicture = urlPicture;
    }

    public String getNameState() {
        return nameState;
    }

    public void setNameState(String nameState) {
        this.nameState = nameState;
    }

    public String getUnConfirmedCount() {
        return unConfirmedCount;
    }

    public void setUnConfirmedCount(String unConfirmedCount) {
        this.unConfirmedCount = unConfirmedCount;
    }

    public String getUnBindCardCount() {
        return unBindCardCount;
    }

    public void setUnBindCardCount(String unBindCardCount) {
        this.unBindCardCount = unBindCardCount;
    }

    public String getUnReviewedCount() {
        return unReviewedCount;
    }

    public void setUnReviewedCount(String unReviewedCount) {
        this.unReviewedCount = unReviewedCount;
    }

    public String getNoRepayCount() {
        return noRepayCount;
    }

    public void setNoRepayCount(String noRepayCount) {
        this.noRepayCount = noRepayCount;
    }

    public String getNoLoanCount() {
        return noLoanCount;
    }

    public void setNoLoanCount(String noLoanCount) {
        this.noLoanCount = noLoanCount;
    }
}
