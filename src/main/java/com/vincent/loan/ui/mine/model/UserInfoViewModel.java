/*
 * Backs a user-info header through data binding. It holds an avatar, a nickname, an optional
 * message with its visibility, points and a mall switch. It fires the same notification ids as
 * MineViewModel for the matching fields. setMessage derives the visibility flag. The points value
 * here is neither bindable nor notified, so setting it does not refresh any view.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class UserInfoViewModel extends BaseObservable {

    private String avatarUrl;
    private String nickName;
    private String message;
    private boolean messageVisible;
    private String integral;
    private boolean showMall;

    public String getIntegral() {
        return integral;
    }

    /**
     * Unlike the other setters, this fires no notification.
     */
    public void setIntegral(String integral) {
        this.integral = integral;
    }

    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(88);
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    /**
     * The message is notified first, then visibility is set from it: null or "" hides the message
     * and any other text shows it.
     */
    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(81);
        if (TextUtils.isEmpty(message)) {
            setMessageVisible(false);
        } else {
            setMessageVisible(true);
        }
    }

    @Bindable
    public boolean isMessageVisible() {
        return messageVisible;
    }

    public void setMessageVisible(boolean messageVisible) {
        this.messageVisible = messageVisible;
        notifyPropertyChanged(82);
    }

    @Bindable
    public boolean isShowMall() {
        return showMall;
    }

    public void setShowMall(boolean showMall) {
        this.showMall = showMall;
        notifyPropertyChanged(127);
    }
}
