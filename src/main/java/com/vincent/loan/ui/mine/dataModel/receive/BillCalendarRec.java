/*
 * Holds a loanAmount string and a remindNum map from String keys to String values; neither is
 * checked or copied, and both are null until set, so callers must null-check.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.Map;

public class BillCalendarRec {
    /**
     * loanAmount : string
     * remindNum : {}
     */

    private String loanAmount;
    private Map<String, String> remindNum;

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Map<String, String> getRemindNum() {
        return remindNum;
    }

    public void setRemindNum(Map<String, String> remindNum) {
        this.remindNum = remindNum;
    }

}
