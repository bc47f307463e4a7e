/*
 * Backs a change-password form through data binding. The form shows the masked current phone and
 * holds the old, new and confirm passwords. Each password setter recomputes the submit-enabled
 * flag first and then notifies its own field, so the button state is current before the field's
 * binding refreshes.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.util.MoneyUtils;

public class ChangePasswordViewModel extends BaseObservable {

    private String phone;
    private String password;
    private String newPassword;
    private String confirmPassword;
    private boolean enabled;

    /**
     * The phone is masked by MoneyUtils.maskPhone and inserted into the current_login_account
     * template. The result is rebuilt on every read.
     */
    @Bindable
    public String getAccountText() {
        return String.format(MyApplication.getContext().getString(R.string.current_login_account), MoneyUtils.maskPhone(phone));
    }

    /**
     * Only this notification refreshes the account text, since getAccountText derives from phone.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(99);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    /**
     * Calling updateEnabled here keeps the button in step with every change to the form.
     */
    public void setPassword(String password) {
        this.password = password;
        updateEnabled();
        notifyPropertyChanged(95);
    }

    @Bindable
    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        updateEnabled();
        notifyPropertyChanged(86);
    }

    @Bindable
    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        updateEnabled();;
        notifyPropertyChanged(22);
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
     * The button is enabled only when none of the three fields is null or empty. For example, "a",
     * "b" and "" give false. Only emptiness is tested, and the values are not compared with each
     * other.
     */
    private void updateEnabled() {
        if (TextUtils.isEmpty(password)
                || TextUtils.isEmpty(newPassword)
                || TextUtils.isEmpty(confirmPassword)) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }
}
