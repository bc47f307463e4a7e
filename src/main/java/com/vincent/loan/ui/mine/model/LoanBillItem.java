/*
 * Data record for one timed bill entry, like LoanBill but with a total loan amount as a double
 * instead of per-period amounts. Its status getters only separate overdue (3) from every other
 * code, so all non-overdue entries show as repayable.
 */
package com.vincent.loan.ui.mine.model;

import android.graphics.drawable.Drawable;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.util.MoneyUtils;

public class LoanBillItem {
    private int id;
    private String loanName;
    private String picture;
    private String repaymentDate;
    private int repaymentDay;
    private int status;
    private double totalLoanAmount;
    private int subBillId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    /**
     * Appends the day suffix, so 12 gives "12天".
     */
    public String getRepaymentDayText() {
        return repaymentDay + "天";
    }

    public void setRepaymentDay(int repaymentDay) {
        this.repaymentDay = repaymentDay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubBillId() {
        return subBillId;
    }

    public void setSubBillId(int subBillId) {
        this.subBillId = subBillId;
    }

    /**
     * Status 3 gives "逾期" (overdue), and any other code, including 2, gives "还款" (repay).
     */
    public String getStatusText() {
        return status == 3 ? "逾期" : "还款";
    }

    /**
     * The background follows the same overdue-or-not split as the text.
     */
    public Drawable getStatusDrawable() {
        return (status == 3 ? MyApplication.getContext().getResources().getDrawable(R.drawable.bg_overdue_btn) : MyApplication.getContext().getResources().getDrawable(R.drawable.bg_repay_btn));
    }

    /**
     * The double is kept raw and formatted by MoneyUtils on each read.
     */
    public String getTotalLoanAmountText() {
        return MoneyUtils.formatMoney(totalLoanAmount);
    }

    public void setTotalLoanAmount(double totalLoanAmount) {
        this.totalLoanAmount = totalLoanAmount;
    }

    /**
     * Uses the same split as getStatusText: overdue reads "已逾期" and anything else reads "距离还款".
     */
    public String getStatusHint() {
        return status == 3 ? "已逾期" : "距离还款";
    }

}
