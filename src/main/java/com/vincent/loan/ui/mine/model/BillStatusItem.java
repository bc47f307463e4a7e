/*
 * Describes one period of a bill and maps its numeric status to display resources. Status 2
 * selects repaid styling and status 3 selects overdue styling. Any other value, including the
 * default 0, falls back to repay styling. Resources are fetched from the application context on
 * every call.
 */
package com.vincent.loan.ui.mine.model;

import android.graphics.drawable.Drawable;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

public class BillStatusItem {

    private int id;
    private String periodLoanAmount;
    private String repaymentDate;
    // 2 已还， 3 已逾期
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Makes the same three-way choice as getStatusText, so status 3 gives the overdue background
     * and status 1 gives the repay background.
     */
    public Drawable getStatusDrawable() {
        return (status == 2 ? MyApplication.getContext().getResources().getDrawable(R.drawable.bg_repaid_btn) :
                status == 3 ? MyApplication.getContext().getResources().getDrawable(R.drawable.bg_overdue_btn) :
                        MyApplication.getContext().getResources().getDrawable(R.drawable.bg_repay_btn));
    }

    /**
     * Returns a string resource id, not text, so callers must resolve it.
     */
    public int getStatusText() {
        return (status == 2 ? R.string.bill_detail_repaid :
                status == 3 ? R.string.bill_detail_overdue : R.string.bill_detail_repay);
    }

    /**
     * There are only two outcomes: status 2 gets its own colour, and every other status is white.
     */
    public int getStatusTextColor() {
        return (status == 2 ? MyApplication.getContext().getResources().getColor(R.color.login_btn_enable) :
                MyApplication.getContext().getResources().getColor(R.color.white));
    }
}
