/*
 * Holds the reminder setting as an int status, which reads 0 until set.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 还款提醒
 */
public class BillNoticeRec {

    //1 开启
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
