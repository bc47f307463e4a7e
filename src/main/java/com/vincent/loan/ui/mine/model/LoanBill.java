/*
 * Data record for one bill shown inside a monthly group, with loan, period, amount and repayment
 * fields plus a status code. Per the field comment, status 1 is repay, 2 is repaid and 3 is
 * overdue. Three getters turn that code into a hint, a button label and a button background. The
 * mappings differ: the label distinguishes all three codes, but the hint and background only
 * separate overdue from everything else.
 */
package com.vincent.loan.ui.mine.model;

import android.graphics.drawable.Drawable;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

public class LoanBill {
    private int id;
    private String loanName;
    // 当前期次
    private int period;
    // 期次总贷金额
    private String periodLoanAmount;
    // 贷款总期数
    private int periodNum;
    private String picture;
    // 还款日期
    private String repaymentDate;
    // 距离还款日天数
    private int repaymentDay;
    // 状态：1还款，2已还，3逾期
    private int status;
    // 待还金额
    private String waitLoanAmount;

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

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getPeriodLoanAmount() {
        return periodLoanAmount;
    }

    public void setPeriodLoanAmount(String periodLoanAmount) {
        this.periodLoanAmount = periodLoanAmount;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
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
     * repaymentDay 3 gives "3天", and the raw count has no getter.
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

    public String getWaitLoanAmount() {
        return waitLoanAmount;
    }

    public void setWaitLoanAmount(String waitLoanAmount) {
        this.waitLoanAmount = waitLoanAmount;
    }

    public int getSubBillId() {
        return subBillId;
    }

    /**
     * Status 3 reads "已逾期" (overdue). Every other value, including repaid, reads "距离还款" (until
     * repayment).
     */
    public String getStatusHint() {
        return status == 3 ? "已逾期" : "距离还款";
    }

    /**
     * Any value other than 1 or 2, including 0 or an unknown code, falls through to "逾期"
     * (overdue).
     */
    public String getStatusText() {
        return status == 1 ? "还款" : status == 2 ? "已还" : "逾期";
    }

    /**
     * Only overdue gets its own background, so status 2 uses the repay background, unlike
     * BillStatusItem, which has a repaid one.
     */
    public Drawable getStatusDrawable() {
        return status == 3 ? MyApplication.getContext().getResources().getDrawable(R.drawable.bg_overdue_btn) : MyApplication.getContext().getResources().getDrawable(R.drawable.bg_repay_btn);
    }

    public void setSubBillId(int subBillId) {
        this.subBillId = subBillId;
    }
}
