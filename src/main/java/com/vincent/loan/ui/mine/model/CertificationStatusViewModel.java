/*
 * Backs a data-bound screen that shows three verification states: ID, phone and contacts. Each
 * state is a raw code string, and each code drives two bindable getters, a text and a color,
 * through the shared helpers toStateText and toStateColor. Each state setter fires two change
 * notifications so that bound views re-read. Every getter resolves resources through
 * MyApplication's context at read time.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

public class CertificationStatusViewModel extends BaseObservable {

    private String contactState;
    private String idState;
    private String phoneState;

    /**
     * Derived on each read from idState, so it is never cached.
     */
    @Bindable
    public String getIdText() {
        return toStateText(idState);
    }

    /**
     * Only the raw code is stored; the text and color are computed when the binding reads them.
     */
    public void setIdState(String idState) {
        this.idState = idState;
        notifyPropertyChanged(54);
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getPhoneText() {
        return toStateText(phoneState);
    }

    /**
     * Like setIdState, this fires two notifications for the phone state.
     */
    public void setPhoneState(String phoneState) {
        this.phoneState = phoneState;
        notifyPropertyChanged(101);
        notifyPropertyChanged(102);
    }

    @Bindable
    public String getContactText() {
        return toStateText(contactState);
    }

    public String getContactState() {
        return contactState;
    }

    /**
     * Like setIdState, this fires two notifications for the contact state.
     */
    public void setContactState(String contactState) {
        this.contactState = contactState;
        notifyPropertyChanged(23);
        notifyPropertyChanged(24);
    }

    @Bindable
    public int getPhoneColor() {
        return toStateColor(phoneState);
    }

    @Bindable
    public int getIdColor() {
        return toStateColor(idState);
    }

    @Bindable
    public int getContactColor() {
        return toStateColor(contactState);
    }

    /**
     * 认证状态
     */
    private String toStateText(String state) {
        // "30" and "20" get their own strings. Everything else, including null, "10" and unknown
        // codes, falls to the certification_state_10 text, unlike AuthStatusItem, which passes
        // unknown codes through.
        if (TextUtils.equals("30", state)) {
            return MyApplication.getContext().getResources().getString(R.string.certification_state_30);
        } else if (TextUtils.equals("20", state)) {
            return MyApplication.getContext().getResources().getString(R.string.certification_state_20);
        } else {
            return MyApplication.getContext().getResources().getString(R.string.certification_state_10);
        }
    }

    /**
     * Uses the same three colors as AuthStatusItem.setState. Here, though, any code other than
     * "30" or "20", null included, takes the login_btn_enable color instead of keeping an old
     * value.
     */
    private int toStateColor(String state) {
        if (TextUtils.equals("30", state)) {
            return MyApplication.getContext().getResources().getColor(R.color.text_color_999);
        } else if (TextUtils.equals("20", state)) {
            return MyApplication.getContext().getResources().getColor(R.color.mine_message_red);
        } else {
            return MyApplication.getContext().getResources().getColor(R.color.login_btn_enable);
        }
    }
}
