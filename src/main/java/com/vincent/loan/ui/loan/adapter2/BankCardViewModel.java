/*
 * Backs a bank card entry form through Android data binding. Each bound setter stores its value
 * and notifies listeners by property id. The setters for bank name, card number, phone and SMS
 * code also recompute the enable flag, so a view bound to it turns on only once all four hold
 * text.
 */
package com.vincent.loan.ui.loan.adapter2;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class BankCardViewModel extends BaseObservable {
    private String cardholder;
    private String bankName;
    private String bankCode;
    private String bankNumber;
    private String bankPhone;
    private String smsCode;
    private boolean enable;

    @Bindable
    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
        // Recomputes enable before notifying this field, so the flag's notification goes out first
        // within the same change.
        refreshEnable();
        notifyPropertyChanged(13);
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    @Bindable
    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
        refreshEnable();
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
        refreshEnable();
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        refreshEnable();
        notifyPropertyChanged(134);
    }

    @Bindable
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyPropertyChanged(36);
    }

    /**
     * Cardholder and bank code are not checked here; TextUtils.isEmpty treats null and empty text
     * alike as missing.
     */
    private void refreshEnable() {
        if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankNumber) && !TextUtils.isEmpty(bankPhone) && !TextUtils.isEmpty(smsCode)) {
            setEnable(true);
        } else {
            setEnable(false);
        }
    }
}
