/*
 * Holds the result of a loan calculation: an order number, money figures as strings, a term code
 * and period list, a numeric interest rate and a raw repayment plan. Accessors only read or
 * assign, so values arrive and leave exactly as stored. LoanDetailModel has setters with matching
 * names such as setRealAmount, setAmount, setServiceFee, setTermType, setTimeLimit and
 * setRepayPlan.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

import com.google.gson.JsonArray;

public class LoanCalculateRec {

    private String orderNo;
    /**
     * Money values are Strings, so no arithmetic or rounding happens in this class.
     */
    private String interest;
    private String realAmount;
    private String amount;
    private String serviceFee;
    private int termType;
    /**
     * A single string; LoanDetailModel.setTimeLimit splits a value of the same name on commas.
     */
    private String timeLimit;
    /**
     * A double here, whereas LoanDetailModel.setInterestRate takes a String.
     */
    private double interestRate;
    /**
     * Gson JsonArray left unparsed; its entries have no typed model in this class.
     */
    private JsonArray repayPlan;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public JsonArray getRepayPlan() {
        return repayPlan;
    }

    public void setRepayPlan(JsonArray repayPlan) {
        this.repayPlan = repayPlan;
    }
}
