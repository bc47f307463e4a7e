/*
 * Observable state for setting a password: it holds the phone for display and the password, and it
 * recomputes enabled on each password change.
 */
package com.vincent.loan.ui.user.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.vincent.loan.util.MoneyUtils;

public class SetPwdViewModel extends BaseObservable {

    private String phone;
    private String pwd;
    private boolean enabled;

    @Bindable
    public String getPhone() {
        // The stored phone goes through MoneyUtils.formatPhone before display, so bound views
        // never read the raw value.
        return MoneyUtils.formatPhone(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
        // Any non-empty password enables; the stricter rule is ValidateUtil's, applied by the
        // presenter on click.
        if (TextUtils.isEmpty(pwd)) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }

}
