/*
 * Form state for a loan entry: name, number of periods, repayment date and amount per period, plus
 * an id and a type. The four text setters rerun updateEnabled and then notify, so enabled is true
 * only while all four are non-empty. loanId and loanType carry no binding annotation, send no
 * notification and never affect enabled.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class LoanInfoViewModel extends BaseObservable {

    private String loanName;
    /**
     * Not observed; bound views are not told when this or loanType changes.
     */
    private int loanId;
    private int loanType;
    private String periodNum;
    private String repayDate;
    private String periodAmount;
    private boolean enabled;

    @Bindable
    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
        updateEnabled();
        notifyPropertyChanged(76);
    }

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public int getLoanType() {
        return loanType;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    @Bindable
    public String getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(String periodNum) {
        this.periodNum = periodNum;
        updateEnabled();
        notifyPropertyChanged(98);
    }

    @Bindable
    public String getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
        updateEnabled();
        notifyPropertyChanged(114);
    }

    @Bindable
    public String getPeriodAmount() {
        return periodAmount;
    }

    public void setPeriodAmount(String periodAmount) {
        this.periodAmount = periodAmount;
        updateEnabled();
        notifyPropertyChanged(97);
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
        notifyPropertyChanged(36);
    }

    /**
     * Recomputed on each text setter, overriding any earlier setEnabled call; e.g. clearing
     * periodNum to "" flips enabled to false even when the other three are filled.
     */
    private void updateEnabled() {
        if (!TextUtils.isEmpty(loanName)
                && !TextUtils.isEmpty(periodNum)
                && !TextUtils.isEmpty(repayDate)
                && !TextUtils.isEmpty(periodAmount)) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
}
