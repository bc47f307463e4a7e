/*
 * Holds a single bill total as a double, which reads 0.0 until set.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 账单总计
 */
public class BillAmountTotalRec {

    private double total;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
