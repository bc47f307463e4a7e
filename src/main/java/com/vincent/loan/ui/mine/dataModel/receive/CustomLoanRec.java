/*
 * Holds the int id of a custom loan, which reads 0 until set.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 自定义贷款
 */
public class CustomLoanRec {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
