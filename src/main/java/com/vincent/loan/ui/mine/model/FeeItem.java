/*
 * Plain record for one fee line: a period label, an amount and a fee detail, all held as strings
 * exactly as supplied, with no parsing or formatting.
 */
package com.vincent.loan.ui.mine.model;

public class FeeItem {
    private String period;
    private String amount;
    private String feeDetail;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFeeDetail() {
        return feeDetail;
    }

    public void setFeeDetail(String feeDetail) {
        this.feeDetail = feeDetail;
    }
}
