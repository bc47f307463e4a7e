/*
 * Holds one bill list item: id, loan name, picture, period counters, per-period, waiting and total
 * amounts, and a repayment date and day. The setters store values as given and the getters return
 * them, so unset ints and the double read 0 and unset Strings read null.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class BillItemRec {
    /**
     * id : 0
     * loanName : string
     * payPeriod : 0
     * periodLoanAmount : string
     * periodNum : 0
     * repaymentDate : string
     * waitLoanAmount : string
     * totalLoanAmount : double
     */

    private int id;
    private String loanName;
    /**
     * picture, period and repaymentDay are not in the key list above, but they are handled the
     * same way as the listed fields.
     */
    private String picture;
    private int period;
    private int periodNum;
    /**
     * payPeriod and periodNum are separate ints; the class does not check one against the other.
     */
    private int payPeriod;
    private String periodLoanAmount;
    private String repaymentDate;
    private int repaymentDay;
    private String waitLoanAmount;
    /**
     * totalLoanAmount is a double while periodLoanAmount and waitLoanAmount are Strings, so
     * combining them needs the Strings parsed first; a double also cannot hold decimal amounts
     * such as 0.1 exactly.
     */
    private double totalLoanAmount;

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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public int getPayPeriod() {
        return payPeriod;
    }

    public void setPayPeriod(int payPeriod) {
        this.payPeriod = payPeriod;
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

    public int getRepaymentDay() {
        return repaymentDay;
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

    public double getTotalLoanAmount() {
        return totalLoanAmount;
    }

    public void setTotalLoanAmount(double totalLoanAmount) {
        this.totalLoanAmount = totalLoanAmount;
    }


}
