/*
 * Data record for one repayment period in a loan summary, with period counters, string amounts, a
 * double total amount, a paid-period count and a status code. Three getters build display text:
 * the day count with a suffix, a pending progress label from the current and total period counts,
 * and an overdue-or-not hint from status.
 */
package com.vincent.loan.ui.mine.model;

import com.vincent.loan.util.MoneyUtils;

public class RepayPeriod {
    private int id;
    private String loanName;
    // 当前期次
    private int period;
    // 待还款
    private String periodLoanAmount;
    // 贷款总期数
    private int periodNum;
    private String picture;
    // 还款日期
    private String repaymentDate;
    // 距离还款日天数
    private int repaymentDay;

    private String waitLoanAmount;

    /**
     * Stored and returned unchanged, and no getter here combines it with period or periodNum.
     */
    private int payPeriod;

    private double totalLoanAmount;

    private int status;

    public int getPayPeriod() {
        return payPeriod;
    }

    public void setPayPeriod(int payPeriod) {
        this.payPeriod = payPeriod;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getPeriodLoanAmount() {
        return periodLoanAmount;
    }

    public void setPeriodLoanAmount(String periodLoanAmount) {
        this.periodLoanAmount = periodLoanAmount;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    /**
     * repaymentDay 7 gives "7天".
     */
    public String getRepaymentDayText() {
        return repaymentDay + "天";
    }

    public void setRepaymentDay(int repaymentDay) {
        this.repaymentDay = repaymentDay;
    }

    public String getWaitLoanAmount() {
        return waitLoanAmount;
    }

    public void setWaitLoanAmount(String waitLoanAmount) {
        this.waitLoanAmount = waitLoanAmount;
    }

    /**
     * Built from period and periodNum, not payPeriod, so period 2 and periodNum 6 give "待还(2/6)".
     * Nothing checks that period does not exceed periodNum.
     */
    public String getPeriodProgress() {
        return "待还(" + period + "/" + periodNum + ")";
    }

    /**
     * Formatted through MoneyUtils on each read, and the raw double has no getter.
     */
    public String getTotalLoanAmountText() {
        return MoneyUtils.formatMoney(totalLoanAmount);
    }

    public void setTotalLoanAmount(double totalLoanAmount) {
        this.totalLoanAmount = totalLoanAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only status 3 reads "已逾期" (overdue), and any other value reads "距离还款".
     */
    public String getStatusHint() {
        return status == 3 ? "已逾期" : "距离还款";
    }
}
