/*
 * Holds two contacts, each with a relation, a name and a phone, as observable data-binding state,
 * and derives an enabled flag from them. Every contact setter, and setEditable, stores its value,
 * reruns updateEnabled and then notifies its own property, so listeners of enabled hear about the
 * change first. Enabled is recomputed from scratch each time, so a direct setEnabled call holds
 * only until the next such setter runs.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class ContactViewModel extends BaseObservable {

    private String firstRelation;
    private String secondRelation;
    private String firstName;
    private String secondName;
    private String firstPhone;
    private String secondPhone;
    /**
     * Derived from the six contact fields by updateEnabled; it starts false because all of them
     * start null.
     */
    private boolean enabled;
    /**
     * Not part of the enabled condition; only its setter triggers a recheck.
     */
    private boolean editable;

    @Bindable
    public String getFirstRelation() {
        return firstRelation;
    }

    public void setFirstRelation(String firstRelation) {
        this.firstRelation = firstRelation;
        updateEnabled();
        notifyPropertyChanged(44);
    }

    @Bindable
    public String getSecondRelation() {
        return secondRelation;
    }

    public void setSecondRelation(String secondRelation) {
        this.secondRelation = secondRelation;
        updateEnabled();
        notifyPropertyChanged(125);
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        updateEnabled();
        notifyPropertyChanged(42);
    }

    @Bindable
    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
        updateEnabled();
        notifyPropertyChanged(123);
    }

    @Bindable
    public String getFirstPhone() {
        return firstPhone;
    }

    public void setFirstPhone(String firstPhone) {
        this.firstPhone = firstPhone;
        updateEnabled();
        notifyPropertyChanged(43);
    }

    @Bindable
    public String getSecondPhone() {
        return secondPhone;
    }

    public void setSecondPhone(String secondPhone) {
        this.secondPhone = secondPhone;
        updateEnabled();
        notifyPropertyChanged(124);
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
        notifyPropertyChanged(36);
    }

    @Bindable
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // The recheck cannot change the result here, but it republishes the current enabled value
        // to observers.
        updateEnabled();
        notifyPropertyChanged(33);
    }

    // Enabled only when both contacts are completely filled in
    private void updateEnabled() {
        // TextUtils.isEmpty treats null and "" alike, so a field cleared to "" disables the form
        // just as an unset one does, while whitespace-only text counts as filled.
        if (!TextUtils.isEmpty(firstRelation)
                && !TextUtils.isEmpty(firstName)
                && !TextUtils.isEmpty(firstPhone)
                && !TextUtils.isEmpty(secondRelation)
                && !TextUtils.isEmpty(secondName)
                && !TextUtils.isEmpty(secondPhone)) {
            // setEnabled notifies on every call, even when the flag keeps its value.
            setEnabled(true);
        } else {
            setEnabled(false);
        }

    }
}
