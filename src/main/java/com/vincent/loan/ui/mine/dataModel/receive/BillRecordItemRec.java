/*
 * Holds one bill record: ids, loan name, type and picture, total and waiting amounts, period
 * counts, repayment day, loan date, update time and two int flags. Each field has a getter and
 * setter that only store and return it, with no checks, so an unset record reads zeros and nulls.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class BillRecordItemRec {
    private int id;
    private int loanId;
    private int loanType;
    private int payPeriod;
    private int periodNum;
    private int repaymentDay;
    /**
     * isSettle and isDelete are ints, not booleans; the class accepts any number and attaches no
     * meaning to their values.
     */
    private int isSettle;
    private int isDelete;
    private String loanName;
    private String picture;
    private String loanDate;
    /**
     * loanDate and updateTime are kept as raw Strings; no parsing or format check happens here.
     */
    private String updateTime;
    /**
     * Unlike BillDetailRec and BillItemRec, both amounts here are doubles, so they read 0.0 when
     * unset and a missing amount cannot be told apart from zero.
     */
    private double totalLoanAmount;
    private double waitLoanAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public int getLoanType() {
        return loanType;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public double getTotalLoanAmount() {
        return totalLoanAmount;
    }

    public void setTotalLoanAmount(double totalLoanAmount) {
        this.totalLoanAmount = totalLoanAmount;
    }

    public double getWaitLoanAmount() {
        return waitLoanAmount;
    }

    public void setWaitLoanAmount(double waitLoanAmount) {
        this.waitLoanAmount = waitLoanAmount;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getPayPeriod() {
        return payPeriod;
    }

    public void setPayPeriod(int payPeriod) {
        this.payPeriod = payPeriod;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    public int getRepaymentDay() {
        return repaymentDay;
    }

    public void setRepaymentDay(int repaymentDay) {
        this.repaymentDay = repaymentDay;
    }

    public int getIsSettle() {
        return isSettle;
    }

    public void setIsSettle(int isSettle) {
        this.isSettle = isSettle;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


}
