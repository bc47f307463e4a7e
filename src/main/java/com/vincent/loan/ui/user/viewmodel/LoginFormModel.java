/*
 * Observable login form holding phone and password. Each setter recomputes enabled before
 * notifying its own property, so the submit state follows every edit.
 */
package com.vincent.loan.ui.user.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class LoginFormModel extends BaseObservable {

    private String phone;
    private String pwd;
    private boolean enabled;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        updateEnabled();
        notifyPropertyChanged(99);
    }

    @Bindable
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        updateEnabled();
        notifyPropertyChanged(105);
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
        notifyPropertyChanged(36);
    }

    private void updateEnabled() {
        // Enabled needs a phone of at least 11 characters and a password of at least 6; e.g. an
        // 11-character phone with a 5-character password gives false.
        if (TextUtils.isEmpty(phone) || phone.length() < 11
                || TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }
}
