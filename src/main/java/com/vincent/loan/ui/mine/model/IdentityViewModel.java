/*
 * Keeps a person's name and identity-card number as bindable state, with enabled true only while
 * both are non-empty. setName and setIdCard recompute enabled before notifying their own property.
 * editable and showPrompt are independent flags whose setters only notify and never touch enabled.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

/**
 * Identity information view model: name, identity number.
 */
public class IdentityViewModel extends BaseObservable {

    private String name;
    private String idCard;
    private boolean editable;
    private boolean showPrompt;
    /**
     * Starts false; a direct setEnabled value lasts only until setName or setIdCard recomputes it.
     */
    private boolean enabled;

    @Bindable
    public boolean isShowPrompt() {
        return showPrompt;
    }

    public void setShowPrompt(boolean showPrompt) {
        this.showPrompt = showPrompt;
        notifyPropertyChanged(129);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        updateEnabled();
        notifyPropertyChanged(85);
    }

    @Bindable
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
        updateEnabled();
        notifyPropertyChanged(51);
    }

    @Bindable
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyPropertyChanged(32);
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
        // null and "" both count as missing, e.g. a name with an empty idCard gives false.
        if (!TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(idCard)) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }

    }
}
