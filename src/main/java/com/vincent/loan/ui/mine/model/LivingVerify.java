/*
 * Observable state for a living-check step. Setting the image path drives both the preview
 * visibility and the submit flag. The byte form is stored without affecting either.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class LivingVerify extends BaseObservable {
    private String livingImg;
    private String byteLiving;
    private boolean livingVisible;
    private boolean enable;

    @Bindable
    public String getLivingImg() {
        return livingImg;
    }

    /**
     * Both flags use the same test. A null or empty path hides the preview and disables submit,
     * and any non-empty path turns both on.
     */
    public void setLivingImg(String livingImg) {
        this.livingImg = livingImg;
        setLivingVisible(!TextUtils.isEmpty(livingImg));
        setEnable(!TextUtils.isEmpty(livingImg));
        notifyPropertyChanged(70);
    }

    public String getByteLiving() {
        return byteLiving;
    }

    public void setByteLiving(String byteLiving) {
        this.byteLiving = byteLiving;
    }

    @Bindable
    public boolean getLivingVisible() {
        return livingVisible;
    }

    public void setLivingVisible(boolean livingVisible) {
        this.livingVisible = livingVisible;
        notifyPropertyChanged(71);
    }

    @Bindable
    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyPropertyChanged(36);
    }
}
