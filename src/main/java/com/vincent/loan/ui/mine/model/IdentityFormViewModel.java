/*
 * Holds identity-verification form data. It covers the ID card fields and both image paths,
 * liveness-check data, and profile fields for work type, education, live address with its
 * coordinate, and detail address. Only the ID-card flag, the four profile fields and the two
 * enable flags are bindable. The setters for the ID-card flag and the four profile fields
 * recompute submitEnabled through updateSubmitState before firing their own notifications. Plain
 * fields such as name, idNumber and the paths neither notify nor affect submit.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class IdentityFormViewModel extends BaseObservable {

    private String address;
    private String backPath;
    private String frontPath;
    private String name;
    private String nationality;
    private String idNumber;
    private String validateStatus;
    private String livingByte;
    private String livingImage;
    /**
     * Marks that the ID card has passed its check. It is a required condition for submit.
     */
    private boolean idCardEnabled;

    private String workType;
    private String education;
    private String liveAddr;
    private String liveCoordinate;
    private String detailAddr;

    /**
     * Starts true so the form is editable until setEditEnabled(false) is called. No other method
     * changes it.
     */
    private boolean editEnabled = true;
    /**
     * Starts false and is only moved by updateSubmitState or by direct calls to setSubmitEnabled.
     */
    private boolean submitEnabled;

    public String getFrontPath() {
        return frontPath;
    }

    public void setFrontPath(String frontPath) {
        this.frontPath = frontPath;
    }

    public String getBackPath() {
        return backPath;
    }

    public void setBackPath(String backPath) {
        this.backPath = backPath;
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

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String national) {
        this.nationality = national;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNum) {
        this.idNumber = idNum;
    }

    public String getLivingImage() {
        return livingImage;
    }

    public void setLivingImage(String livingImg) {
        this.livingImage = livingImg;
    }

    public String getLivingByte() {
        return livingByte;
    }

    public void setLivingByte(String byteLiving) {
        this.livingByte = byteLiving;
    }

    @Bindable
    public boolean isIdCardEnabled() {
        return idCardEnabled;
    }

    /**
     * Submit state is recomputed before the notifications, so a bound button sees the new flag
     * together with the hint change.
     */
    public void setIdCardEnabled(boolean idCardEnable) {
        this.idCardEnabled = idCardEnable;
        updateSubmitState();
        notifyPropertyChanged(52);
        notifyPropertyChanged(53);
    }

    /**
     * Gives "已验证" (verified) when the card flag is set and "点击验证" (tap to verify) otherwise.
     */
    @Bindable
    public String getIdCardHint() {
        return idCardEnabled ? "已验证" : "点击验证";
    }

    @Bindable
    public String getWorkType() {
        return workType;
    }

    /**
     * Each of the four profile setters follows the same pattern: store the value, recompute
     * submit, then notify.
     */
    public void setWorkType(String workType) {
        this.workType = workType;
        updateSubmitState();
        notifyPropertyChanged(159);
    }

    @Bindable
    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
        updateSubmitState();
        notifyPropertyChanged(34);
    }

    @Bindable
    public String getLiveAddr() {
        return liveAddr;
    }

    public void setLiveAddr(String liveAddr) {
        this.liveAddr = liveAddr;
        updateSubmitState();
        notifyPropertyChanged(69);
    }

    public String getLiveCoordinate() {
        return liveCoordinate;
    }

    /**
     * The coordinate is neither bindable nor part of the submit check, so setting it changes no
     * view.
     */
    public void setLiveCoordinate(String liveCoordinate) {
        this.liveCoordinate = liveCoordinate;
    }

    @Bindable
    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
        updateSubmitState();
        notifyPropertyChanged(30);
    }

    public String getValidateStatus() {
        return validateStatus;
    }

    public void setValidateStatus(String validateStatus) {
        this.validateStatus = validateStatus;
    }

    @Bindable
    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    public void setSubmitEnabled(boolean enable) {
        this.submitEnabled = enable;
        notifyPropertyChanged(36);
    }

    @Bindable
    public boolean isEditEnabled() {
        return editEnabled;
    }

    public void setEditEnabled(boolean editEnable) {
        this.editEnabled = editEnable;
        notifyPropertyChanged(32);
    }

    /**
     * Submit needs the ID-card flag and all four profile strings to be non-empty. For example, all
     * strings filled but idCardEnabled false gives false, and one empty detailAddr also gives
     * false.
     */
    private void updateSubmitState() {
        if (idCardEnabled
                && !TextUtils.isEmpty(workType)
                && !TextUtils.isEmpty(education)
                && !TextUtils.isEmpty(liveAddr)
                && !TextUtils.isEmpty(detailAddr)) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }
}
