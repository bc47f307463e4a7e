/*
 * Data record for one loan bill row: identity, loan name, period counters, amounts, repayment date
 * and day count, status and a sub-bill id. Most amounts arrive as preformatted strings. The total
 * loan amount is kept as a double and turned into text only by getTotalLoanAmountText through
 * MoneyUtils. Two getters derive display text, and the rest pass fields through unchanged.
 */
package com.vincent.loan.ui.mine.model;

import com.vincent.loan.util.MoneyUtils;

public class BillItem {
    private int id;
    private String loanName;
    // 当前期次
    private int period;
    // 期次总贷金额
    private String periodLoanAmount;
    // 贷款总期数
    private int periodNum;
    private String picture;
    // 还款日期
    private String repaymentDate;
    // 距离还款日天数
    private int repaymentDay;
    /**
     * Nothing in this class gives the status codes a meaning or reads them.
     */
    private int status;
    // 待还金额
    private String waitLoanAmount;
    // 总贷款金额
    private double totalLoanAmount;
    // 子账单id
    private int subBillId;
    private String updateTime;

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

    /**
     * Appends the day suffix to the raw count, so repaymentDay 5 gives "5天". There is no getter
     * for the raw count, and a negative value is shown as it is.
     */
    public String getRepaymentDayText() {
        return repaymentDay + "天";
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public void setRepaymentDay(int repaymentDay) {
        this.repaymentDay = repaymentDay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWaitLoanAmount() {
        return waitLoanAmount;
    }

    public void setWaitLoanAmount(String waitLoanAmount) {
        this.waitLoanAmount = waitLoanAmount;
    }

    public int getSubBillId() {
        return subBillId;
    }

    public void setSubBillId(int subBillId) {
        this.subBillId = subBillId;
    }

    /**
     * Formatting is delegated to MoneyUtils on each call. The raw double has no getter, so callers
     * only ever see the formatted text.
     */
    public String getTotalLoanAmountText() {
        return MoneyUtils.formatMoney(totalLoanAmount);
    }

    public void setTotalLoanAmount(double totalLoanAmount) {
        this.totalLoanAmount = totalLoanAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
