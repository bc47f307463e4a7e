/*
 * Holds one bindable version string, and notifies bound views each time a new value is set.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class AppVersion extends BaseObservable {
    private String versionCode;


    @Bindable
    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        notifyPropertyChanged(156);
    }
}
