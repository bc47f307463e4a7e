/*
 * Wraps the order number returned after a loan application.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

/**
 * 申请后的借款单
 */
public class ApplyLoanBorrowRec {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
