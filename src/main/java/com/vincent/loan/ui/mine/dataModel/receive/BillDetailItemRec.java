/*
 * Holds one installment of a bill: an int id, the installment amount and repayment date as
 * Strings, and an int status.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 账单分期
 */
public class BillDetailItemRec {

    private int id;
    private String periodLoanAmount;
    private String repaymentDate;
    /**
     * Like id, status reads 0 when never set, so an unset item cannot be told apart from one whose
     * value is 0.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPeriodLoanAmount() {
        return periodLoanAmount;
    }

    public void setPeriodLoanAmount(String periodLoanAmount) {
        this.periodLoanAmount = periodLoanAmount;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
