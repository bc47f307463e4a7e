/*
 * Holds one bill calendar entry: loan name, picture, period counters, amounts, a repayment date
 * and day, a status and two ids. Every field has a plain getter and setter with no validation, so
 * int fields read 0 and String fields read null until set.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class BillCalendarItemRec {

    /**
     * id : 0
     * loanName : string
     * period : 0
     * periodLoanAmount : string
     * periodNum : 0
     * picture : string
     * repaymentDate : string
     * repaymentDay : 0
     * status : 0
     * waitLoanAmount : string
     */

    private int id;
    private String loanName;
    private int period;
    /**
     * periodLoanAmount and waitLoanAmount are Strings, not numbers, so any arithmetic must parse
     * them first; the key list above also marks them as string.
     */
    private String periodLoanAmount;
    private int periodNum;
    private String picture;
    private String repaymentDate;
    /**
     * repaymentDay is an int while repaymentDate is a String; the class keeps both and never
     * derives one from the other, so they can disagree.
     */
    private int repaymentDay;
    private int status;
    /**
     * subBillId is not in the key list above; like id it reads 0 when never set.
     */
    private int subBillId;
    private String waitLoanAmount;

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

    public int getRepaymentDay() {
        return repaymentDay;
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


}
