/*
 * Backs a nickname edit form. Each nickname change recomputes the save-enabled flag before
 * notifying the nickname binding.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class NicknameViewModel extends BaseObservable {

    private String nickname;
    private boolean enabled;

    @Bindable
    public String getNickname() {
        return nickname;
    }

    /**
     * updateEnabled runs first, so the enable notification fires before the nickname's own
     * notification.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
        updateEnabled();
        notifyPropertyChanged(89);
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
     * Saving is enabled for any non-empty nickname, with no length or content rule. Null and ""
     * disable it.
     */
    private void updateEnabled() {
        if (TextUtils.isEmpty(nickname)) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }
}
