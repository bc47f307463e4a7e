/*
 * Observable form state for password recovery: phone, code, new password and its confirmation.
 * Each setter recomputes enabled, which requires all four fields non-empty, before notifying its
 * own property. Only setPhone also recomputes codeEnabled, which needs a phone of at least 11
 * characters. Neither flag checks that the two passwords match.
 */
package com.vincent.loan.ui.user.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class FindPwdViewModel extends BaseObservable {

    private String phone;
    private String code;
    private String newPwd;
    private String confirmNewPwd;
    private boolean enabled;
    private boolean codeEnabled;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Both flags are recomputed before the phone notification, so views observing them already
        // hold the new values when phone's change arrives.
        updateEnabled();
        updateCodeEnabled();
        notifyPropertyChanged(99);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        updateEnabled();
        notifyPropertyChanged(18);
    }

    @Bindable
    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
        updateEnabled();
        notifyPropertyChanged(87);
    }

    @Bindable
    public String getConfirmNewPwd() {
        return confirmNewPwd;
    }

    public void setConfirmNewPwd(String confirmNewPwd) {
        this.confirmNewPwd = confirmNewPwd;
        updateEnabled();
        notifyPropertyChanged(21);
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
        notifyPropertyChanged(36);
    }

    @Bindable
    public boolean isCodeEnabled() {
        return codeEnabled;
    }

    public void setCodeEnabled(boolean codeEnable) {
        this.codeEnabled = codeEnable;
        notifyPropertyChanged(19);
    }

    private void updateCodeEnabled() {
        // Length counts characters, not digits; e.g. a 10-character phone gives false and any 11
        // or more gives true.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            setCodeEnabled(false);
        } else {
            setCodeEnabled(true);
        }
    }

    private void updateEnabled() {
        // Emptiness alone decides; e.g. a one-character code with differing passwords still
        // enables the form.
        if (TextUtils.isEmpty(phone)  || TextUtils.isEmpty(code)
                || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmNewPwd)) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }

}
