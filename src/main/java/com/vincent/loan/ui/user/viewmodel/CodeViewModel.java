/*
 * Observable state for the verification-code screen. It holds the phone, the entered code and a
 * countdown time string. Three read-only bindable values are derived from these: a countdown hint
 * formatted with time, a phone hint with part of its text styled, and whether resending is
 * allowed.
 */
package com.vincent.loan.ui.user.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.util.MoneyUtils;

public class CodeViewModel extends BaseObservable {

    private String phone;
    private String code;
    private String time;

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(18);
    }

    @Bindable
    public String getCountdownHint() {
        return String.format(MyApplication.getContext().getString(R.string.input_code_hint2), time);
    }

    /**
     * Both getCountdownHint and isResendEnabled derive from time and have no setters, so they
     * refresh only through the two notifications sent here.
     */
    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(144);
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(99);
    }

    @Bindable
    public Spannable getPhoneHint() {
        String hintPhone = String.format(MyApplication.getContext().getString(R.string.input_code_hint1),
                MoneyUtils.formatPhone(phone));
        SpannableString spanInfo = new SpannableString(hintPhone);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Characters 4 up to 16 of the formatted hint (13 in all) are bolded and, below, colored;
        // a hint shorter than 17 characters makes setSpan throw IndexOutOfBoundsException.
        spanInfo.setSpan(styleSpan, 4, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗

        spanInfo.setSpan(new ForegroundColorSpan(MyApplication.getContext().getResources()
                        .getColor(R.color.text_color_262626)
                ), 4, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanInfo;
    }

    @Bindable
    public boolean isResendEnabled() {
        // time must parse as an integer once set; e.g. "0" or "-1" gives true, "59" gives false,
        // and null or "" gives false without parsing.
        return !TextUtils.isEmpty(time) && Integer.valueOf(time) <= 0;
    }
}
