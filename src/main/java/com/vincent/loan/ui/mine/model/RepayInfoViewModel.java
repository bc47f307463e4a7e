/*
 * Form state for a repayment entry with loan name, amount and date, plus loanId and loanType,
 * which are not observed. Each of the three text setters recomputes enabled, true only when all
 * three are non-empty, before notifying its own property.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class RepayInfoViewModel extends BaseObservable {

    private String loanName;
    private int loanId;
    /**
     * Like loanId, never part of the enabled check.
     */
    private int loanType;
    private String repayAmount;
    private String repayDate;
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
    public String getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(String repayAmount) {
        this.repayAmount = repayAmount;
        updateEnabled();
        notifyPropertyChanged(113);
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
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
        notifyPropertyChanged(36);
    }

    /**
     * null and "" both fail the check; setEnabled fires a notification even when the flag is
     * unchanged, e.g. typing a second character into an already filled amount.
     */
    private void updateEnabled() {
        if (!TextUtils.isEmpty(loanName)
                && !TextUtils.isEmpty(repayAmount)
                && !TextUtils.isEmpty(repayDate)) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
}
