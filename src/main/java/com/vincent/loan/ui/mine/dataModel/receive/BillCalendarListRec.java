/*
 * Holds one month's bill list together with that month's total due, which is kept as a String
 * rather than a number.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

/**
 * 月份账单列表
 */
public class BillCalendarListRec {

    //当月应还总额
    private String loanAmount;
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<BillCalendarItemRec> list;

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public List<BillCalendarItemRec> getList() {
        return list;
    }

    public void setList(List<BillCalendarItemRec> list) {
        this.list = list;
    }
}
