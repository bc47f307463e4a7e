/*
 * Bindable splash state set by SplashController: whether the skip control shows, and the countdown
 * text. Each setter notifies its binding property so the layout updates.
 */
package com.vincent.loan.ui.home.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class SplashViewModel extends BaseObservable {

    private boolean skipVisible;
    private String time;

    @Bindable
    public boolean isSkipVisible() {
        return skipVisible;
    }

    public void setSkipVisible(boolean skipVisible) {
        this.skipVisible = skipVisible;
        notifyPropertyChanged(133);
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(144);
    }

}
