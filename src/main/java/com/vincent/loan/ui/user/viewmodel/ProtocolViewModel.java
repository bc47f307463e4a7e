/*
 * Observable state for a phone-entry screen with protocol text. Enabled is recomputed on each
 * phone change and depends on phone alone.
 */
package com.vincent.loan.ui.user.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Spannable;
import android.text.TextUtils;

public class ProtocolViewModel extends BaseObservable {

    private String phone;
    private Spannable protocol;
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
    public Spannable getProtocol() {
        return protocol;
    }

    public void setProtocol(Spannable protocol) {
        // Setting the protocol text does not touch enabled, since updateEnabled looks only at
        // phone.
        this.protocol = protocol;
        notifyPropertyChanged(104);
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
        // A null, empty or shorter-than-11-character phone disables; the content is not checked
        // for digits.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }

}
