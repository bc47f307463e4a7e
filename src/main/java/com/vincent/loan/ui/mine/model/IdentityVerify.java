/*
 * Tracks the state of an identity verification step: front and back image paths with their
 * byte-path counterparts, a living-check image, parsed identity fields and three bindable flags.
 * Setting either image path re-evaluates the submit flag and the matching visibility flag before
 * notifying, so bound views see consistent state. Only the two image paths drive the flags. The
 * byte paths, living image and text fields are plain storage.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class IdentityVerify extends BaseObservable {
    private String frontPath;
    private String frontBytePath;
    private String backPath;
    private String backBytePath;
    private String livingImg;
    private String byteLiving;
    private boolean frontVisible;
    private boolean backVisible;
    private boolean enable;

    private String name;
    private String address;
    private String national;
    private String idNum;


    @Bindable
    public String getFrontPath() {
        return frontPath;
    }

    /**
     * Order matters here: enable is recomputed from the new path first, then visibility is set,
     * then the path change is announced. An empty or null path hides the front preview and
     * disables submit.
     */
    public void setFrontPath(String frontPath) {
        this.frontPath = frontPath;
        updateSubmitEnable();
        setFrontVisible(!TextUtils.isEmpty(frontPath));
        notifyPropertyChanged(46);
    }

    public String getFrontBytePath() {
        return frontBytePath;
    }

    public void setFrontBytePath(String frontBytePath) {
        this.frontBytePath = frontBytePath;
    }

    @Bindable
    public String getBackPath() {
        return backPath;
    }

    /**
     * Works the same way as setFrontPath, for the back image.
     */
    public void setBackPath(String backPath) {
        this.backPath = backPath;
        updateSubmitEnable();
        setBackVisible(!TextUtils.isEmpty(backPath));
        notifyPropertyChanged(11);
    }

    public String getBackBytePath() {
        return backBytePath;
    }

    public void setBackBytePath(String backBytePath) {
        this.backBytePath = backBytePath;
    }

    @Bindable
    public boolean getFrontVisible() {
        return frontVisible;
    }

    public void setFrontVisible(boolean frontVisible) {
        this.frontVisible = frontVisible;
        notifyPropertyChanged(47);
    }

    @Bindable
    public boolean getBackVisible() {
        return backVisible;
    }

    public void setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
        notifyPropertyChanged(12);
    }

    @Bindable
    public boolean getEnable() {
        return enable;
    }

    /**
     * This is public, so a caller can set a value that stays until the next path change recomputes
     * it.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyPropertyChanged(36);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getLivingImg() {
        return livingImg;
    }

    public void setLivingImg(String livingImg) {
        this.livingImg = livingImg;
    }

    public String getByteLiving() {
        return byteLiving;
    }

    public void setByteLiving(String byteLiving) {
        this.byteLiving = byteLiving;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }


    /**
     * Submit is enabled only when both front and back paths are non-empty, so a front path with a
     * null back path gives false. The flag is recomputed from scratch, so clearing either path
     * turns it off again.
     */
    private void updateSubmitEnable() {
        if (!TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(backPath)) {
            setEnable(true);
        } else {
            setEnable(false);
        }
    }
}
