/*
 * Carries the reply to a loan application: an h5_url string, a nested ApplyLoanBorrowRec, an int
 * isPage code and a string isBind flag, each with a plain getter and setter.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

public class ApplyLoanRec {

    private String h5_url;
    private ApplyLoanBorrowRec borrow;
    /**
     * isPage is an int while isBind is a String, so callers compare them differently.
     */
    private int isPage;
    private String isBind;

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public ApplyLoanBorrowRec getBorrow() {
        return borrow;
    }

    public void setBorrow(ApplyLoanBorrowRec borrow) {
        this.borrow = borrow;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public int getIsPage() {
        return isPage;
    }

    public void setIsPage(int isPage) {
        this.isPage = isPage;
    }
}
