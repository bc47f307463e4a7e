/*
 * Plain record for one repayment history entry: period number, repayment time, cumulative amount
 * repaid, this period's amount, interest and penalty interest. Every value is a string exactly as
 * supplied, so no arithmetic here links the cumulative total to the other amounts.
 */
package com.vincent.loan.ui.mine.model;

public class RepayRecord {

    // 当前期数
    private String periodNo;
    // 还款日期
    private String repayTime;
    // 累计合计还款
    private String alreadyRepayAmount;
    // 本期还款
    private String amount;
    // 利息
    private String interest;
    // 罚息
    private String penaltyAmount;


    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getAlreadyRepayAmount() {
        return alreadyRepayAmount;
    }

    public void setAlreadyRepayAmount(String alreadyRepayAmount) {
        this.alreadyRepayAmount = alreadyRepayAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getPenaltyAmount() {
        return penaltyAmount;
    }

    /**
     * Stored as given, so a null penalty stays null rather than becoming zero.
     */
    public void setPenaltyAmount(String penaltyAmout) {
        this.penaltyAmount = penaltyAmout;
    }

}
