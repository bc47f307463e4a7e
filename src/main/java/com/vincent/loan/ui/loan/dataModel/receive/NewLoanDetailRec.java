/*
 * Bundles a LoanCalculateRec (borrow) and a LoanDetailRec with an order number and a review status
 * and message, so one reply can carry both the calculation and the product detail.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

public class NewLoanDetailRec {
    /**
     * LoanCalculateRec carries its own orderNo as well, so the two order numbers are separate
     * fields that can differ.
     */
    private LoanCalculateRec borrow;
    private LoanDetailRec loanDetailEntity;
    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 提交结果 200 审核通过
     */
    private String acceptStatus;

    /**
     * 审核结果提示消息
     */
    private String acceptMsg;

    public LoanCalculateRec getBorrow() {
        return borrow;
    }

    public void setBorrow(LoanCalculateRec borrow) {
        this.borrow = borrow;
    }

    public LoanDetailRec getLoanDetailEntity() {
        return loanDetailEntity;
    }

    public void setLoanDetailEntity(LoanDetailRec loanDetailEntity) {
        this.loanDetailEntity = loanDetailEntity;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAcceptStatus() {
        return acceptStatus;
    }

    public void setAcceptStatus(String acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public String getAcceptMsg() {
        return acceptMsg;
    }

    public void setAcceptMsg(String acceptMsg) {
        this.acceptMsg = acceptMsg;
    }
}
