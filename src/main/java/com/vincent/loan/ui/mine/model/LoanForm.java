/*
 * Observable form state for entering a loan: name, date, one-off amount, period count and
 * per-period amount, plus a type that selects which of those are required. Each text setter stores
 * its value, recomputes the submit flag and then notifies, so the flag reflects the latest fields.
 * setType only notifies and does not recompute, so the flag is refreshed on the next text change.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class LoanForm extends BaseObservable {

    private int id;
    private String loanName;
    private int loanType;
    // 当前贷款的详细贷款id
    private int loanId;
    // 还款期数
    private String period;
    // 贷款日期
    private String loanDate;
    // 期次金额
    private String periodAmount;
    // 一次性金额
    private String amount;
    // 贷款类型，1一次性贷款，2分期贷款
    private int type;
    private boolean enable;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Bindable
    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
        updateSubmitEnable();
        notifyPropertyChanged(76);
    }

    public int getLoanType() {
        return loanType;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    @Bindable
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
        updateSubmitEnable();
        notifyPropertyChanged(96);
    }

    @Bindable
    public String getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
        updateSubmitEnable();
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getPeriodAmount() {
        return periodAmount;
    }

    public void setPeriodAmount(String periodAmount) {
        this.periodAmount = periodAmount;
        updateSubmitEnable();
        notifyPropertyChanged(97);
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        updateSubmitEnable();
        notifyPropertyChanged(3);
    }

    @Bindable
    public int getType() {
        return type;
    }

    /**
     * Enable is not re-evaluated here, so switching type leaves the old flag in place until
     * another field is set. Setting type before the text fields avoids a stale flag.
     */
    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(148);
    }

    @Bindable
    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyPropertyChanged(36);
    }

    /**
     * Name and date are always required. Type 1 also needs amount, and type 2 also needs period
     * and periodAmount. For example, name and date set with type 2, period "12" and an empty
     * periodAmount gives false. For any other type, including the default 0, enable is left
     * unchanged.
     */
    private void updateSubmitEnable() {
        if (!TextUtils.isEmpty(loanName) && !TextUtils.isEmpty(loanDate)) {
            if (type == 1) {
                if (TextUtils.isEmpty(amount)) {
                    setEnable(false);
                } else {
                    setEnable(true);
                }
            } else if (type == 2) {
                if (!TextUtils.isEmpty(period) && !TextUtils.isEmpty(periodAmount)) {
                    setEnable(true);
                } else {
                    setEnable(false);
                }
            }
        } else {
            setEnable(false);
        }
    }
}
