/*
 * Backs a daily sign-in screen through data binding. It holds the remaining points, a signed-today
 * flag, a consecutive-day count, a separate status flag and the list of sign rules. Each setter
 * stores its value and fires one change notification. The numeric setters take ints and keep them
 * as strings for display.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.ui.mine.dataModel.receive.DailySignRuleRec;

import java.util.List;

public class DailySignViewModel extends BaseObservable {

    /**
     * Kept as text. setIntegralOverage(120) stores "120".
     */
    private String integralOverage;
    /**
     * Read and written through isSigned and setSigned, which are not named after the field.
     */
    private boolean sign; // 是否签到
    private String signDay;
    /**
     * A separate flag from sign, with its own getter and notification; neither flag updates the
     * other.
     */
    private boolean signStatus;
    private List<DailySignRuleRec> signRuleList;

    @Bindable
    public String getIntegralOverage() {
        return integralOverage;
    }

    public void setIntegralOverage(int integralOverage) {
        this.integralOverage = String.valueOf(integralOverage);
        notifyPropertyChanged(63);
    }

    @Bindable
    public boolean isSigned() {
        return sign;
    }

    public void setSigned(boolean sign) {
        this.sign = sign;
        notifyPropertyChanged(130);
    }

    @Bindable
    public String getSignDayHint() {
        // Inserts signDay into the sign_days_hint template on each read. Before setSignDay is
        // called, signDay is null.
        return String.format(MyApplication.getContext().getString(R.string.sign_days_hint), signDay);
    }

    public void setSignDay(int signDay) {
        this.signDay = String.valueOf(signDay);
        notifyPropertyChanged(131);
    }

    @Bindable
    public boolean getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(boolean status) {
        this.signStatus = status;
        notifyPropertyChanged(137);
    }

    @Bindable
    public List<DailySignRuleRec> getSignRuleList() {
        return signRuleList;
    }

    /**
     * Stores the caller's list reference and does not copy it.
     */
    public void setSignRuleList(List<DailySignRuleRec> signRuleList) {
        this.signRuleList = signRuleList;
        notifyPropertyChanged(132);
    }
}
