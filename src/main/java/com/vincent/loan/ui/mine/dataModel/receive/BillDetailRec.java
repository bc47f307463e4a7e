/*
 * Holds the summary of one bill: ids for the record, loan and user, the loan name, type and
 * picture, three amounts, period counts, a loan date and a settle flag. It implements
 * Serializable, so an instance can be written with Java object serialization; this works because
 * every field is a primitive or a String.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.io.Serializable;

/**
 * Any new field must also be Serializable or transient, or serializing an instance throws
 * NotSerializableException.
 */
public class BillDetailRec implements Serializable {

    /**
     * id : 0
     * isSettle : 0
     * loanDate : string
     * loanId : 0
     * loanName : string
     * loanType : 0
     * payPeriod : 0
     * periodLoanAmount : string
     * periodNum : 0
     * picture : string
     * totalLoanAmount : string
     * userId : 0
     * waitLoanAmount : string
     */

    private int id;
    /**
     * isSettle is an int rather than a boolean; the class stores whatever number it is given and
     * attaches no meaning to its values.
     */
    private int isSettle;
    private String loanDate;
    private int loanId;
    private String loanName;
    private int loanType;
    private int payPeriod;
    /**
     * periodLoanAmount, totalLoanAmount and waitLoanAmount are Strings, so summing or comparing
     * them needs parsing first; nothing here checks their format.
     */
    private String periodLoanAmount;
    /**
     * periodNum and payPeriod are separate ints with no enforced relation; nothing stops payPeriod
     * from exceeding periodNum.
     */
    private int periodNum;
    private String picture;
    private String totalLoanAmount;
    private int userId;
    private String waitLoanAmount;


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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getTotalLoanAmount() {
        return totalLoanAmount;
    }

    public void setTotalLoanAmount(String totalLoanAmount) {
        this.totalLoanAmount = totalLoanAmount;
    }

    public String getWaitLoanAmount() {
        return waitLoanAmount;
    }

    public void setWaitLoanAmount(String waitLoanAmount) {
        this.waitLoanAmount = waitLoanAmount;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    public String getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    public int getIsSettle() {
        return isSettle;
    }

    public void setIsSettle(int isSettle) {
        this.isSettle = isSettle;
    }

    public String getPeriodLoanAmount() {
        return periodLoanAmount;
    }

    public void setPeriodLoanAmount(String periodLoanAmount) {
        this.periodLoanAmount = periodLoanAmount;
    }


}
