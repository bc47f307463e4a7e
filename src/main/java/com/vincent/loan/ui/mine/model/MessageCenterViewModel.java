/*
 * Backs a message-center screen with three channels: inform, second and reminder. Each channel has
 * a count, a title and an empty flag. Each count setter derives its channel's empty flag first and
 * then notifies the count text. The display getters cap counts at "99+" and replace a missing
 * title with the message_center_empty string.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

public class MessageCenterViewModel extends BaseObservable {

    private int secondNum;
    private String secondTitle;
    private int reminderNum;
    private String reminderTitle;
    /**
     * The empty flags start true, so every channel reads as empty until its count is set above
     * zero.
     */
    private boolean secondEmpty = true;
    private boolean reminderEmpty = true;

    private int informNum;
    private String informTitle;
    private boolean informEmpty = true;

    @Bindable
    public String getInformNumText() {
        // 100 gives "99+" and 99 gives "99". Negative values are not clamped, so -3 gives "-3".
        if (informNum > 99) return "99+";
        return String.valueOf(informNum);
    }

    public void setInformNum(int informNum) {
        this.informNum = informNum;
        // Zero and negative counts both count as empty, so -1 sets informEmpty to true.
        if (informNum <= 0) {
            setInformEmpty(true);
        } else {
            setInformEmpty(false);
        }
        notifyPropertyChanged(57);
    }

    @Bindable
    public String getInformTitleText() {
        // A null or "" title falls back to the shared empty-message string.
        if (TextUtils.isEmpty(informTitle)) {
            return MyApplication.getContext().getString(R.string.message_center_empty);
        }
        return informTitle;
    }

    public void setInformTitle(String informTitle) {
        this.informTitle = informTitle;
        notifyPropertyChanged(58);
    }

    @Bindable
    public String getSecondNumText() {
        if (secondNum > 99) return "99+";
        return String.valueOf(secondNum);
    }

    /**
     * Same rule as setInformNum: a count of 0 or less marks the channel empty before its text is
     * notified.
     */
    public void setSecondNum(int num) {
        this.secondNum = num;
        if (num <= 0) {
            setSecondEmpty(true);
        } else {
            setSecondEmpty(false);
        }
        notifyPropertyChanged(93);
    }

    @Bindable
    public String getSecondTitleText() {
        if (TextUtils.isEmpty(secondTitle)) {
            return MyApplication.getContext().getString(R.string.message_center_empty);
        }
        return secondTitle;
    }

    public void setSecondTitle(String title) {
        this.secondTitle = title;
        notifyPropertyChanged(146);
    }

    @Bindable
    public String getReminderNumText() {
        if (reminderNum > 99) return "99+";
        return String.valueOf(reminderNum);
    }

    /**
     * Same rule as the other count setters, applied to the reminder channel.
     */
    public void setReminderNum(int reminderNum) {
        this.reminderNum = reminderNum;
        if (reminderNum <= 0) {
            setReminderEmpty(true);
        } else {
            setReminderEmpty(false);
        }
        notifyPropertyChanged(111);
    }

    @Bindable
    public String getReminderTitleText() {
        if (TextUtils.isEmpty(reminderTitle)) {
            return MyApplication.getContext().getString(R.string.message_center_empty);
        }
        return reminderTitle;
    }

    public void setReminderTitle(String reminderTitle) {
        this.reminderTitle = reminderTitle;
        notifyPropertyChanged(112);
    }

    @Bindable
    public boolean isSecondEmpty() {
        return secondEmpty;
    }

    public void setSecondEmpty(boolean numEmpty) {
        this.secondEmpty = numEmpty;
        notifyPropertyChanged(94);
    }

    @Bindable
    public boolean isReminderEmpty() {
        return reminderEmpty;
    }

    public void setReminderEmpty(boolean reminderEmpty) {
        this.reminderEmpty = reminderEmpty;
        notifyPropertyChanged(110);
    }

    @Bindable
    public boolean isInformEmpty() {
        return informEmpty;
    }

    public void setInformEmpty(boolean informEmpty) {
        this.informEmpty = informEmpty;
        notifyPropertyChanged(56);
    }
}
