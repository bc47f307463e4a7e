/*
 * Reply telling whether the user may apply for a loan: real-name, verification and application
 * states, each with remarks where given, plus an order number. Every state is kept as a string.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

/**
 * 能否申请贷款
 */
public class ValidateCanLoanRec {

    //实名状态 30 已实名
    private String nameState;
    //认证状态 30 已认证
    private String verifyState;
    private String verifyRemark;
    //申请状态
    private String appState;
    private String appRemark;
    private String orderNo;

    /**
     * Held as text, so a check for the real-name value compares with "30", not 30.
     */
    public String getNameState() {
        return nameState;
    }

    public void setNameState(String nameState) {
        this.nameState = nameState;
    }

    /**
     * Also text; compare with "30" the same way as nameState.
     */
    public String getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }

    public String getVerifyRemark() {
        return verifyRemark;
    }

    public void setVerifyRemark(String verifyRemark) {
        this.verifyRemark = verifyRemark;
    }

    /**
     * No values for this state are listed here, unlike the two above.
     */
    public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public String getAppRemark() {
        return appRemark;
    }

    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
