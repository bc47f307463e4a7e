/*
 * Backs the profile page through data binding. It holds the avatar, nickname, an optional message
 * with its visibility flag, a name-verification state, points, a mall switch and five pending-item
 * counts. Counts arrive as strings, and each count setter fires two notifications so the raw count
 * and its derived flag can refresh. The isHas getters parse the count strings on every read.
 * setMessage derives message visibility, and isNameVerified derives from nameState.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

public class MineViewModel extends BaseObservable {

    private String avatarUrl;
    private String nickName;
    private String message;
    private boolean messageVisible;

    private String nameState;
    private String noLoanCount;
    private String noRepayCount;
    private String unReviewedCount;
    private String unBindCardCount;
    private String unConfirmedCount;
    /**
     * Stored as given; nothing here parses the points value.
     */
    private String integral;

    private boolean showMall;

    @Bindable
    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
        notifyPropertyChanged(62);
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
     * Visibility follows the text: null or "" hides the message and any other text shows it. The
     * message itself is notified first.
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

    public String getNameState() {
        return nameState;
    }

    /**
     * Fires a notification even though getNameState is not bindable; isNameVerified derives from
     * this value.
     */
    public void setNameState(String nameState) {
        this.nameState = nameState;
        notifyPropertyChanged(108);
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

    /**
     * True only for the exact code "30". Null or any other code gives false.
     */
    @Bindable
    public boolean isNameVerified() {
        if (TextUtils.equals("30", nameState)) {
            return true;
        } else {
            return false;
        }
    }

    @Bindable
    public String getUnConfirmedCount() {
        return unConfirmedCount;
    }

    /**
     * The count setters all follow one pattern: store the string, then fire two notifications.
     */
    public void setUnConfirmedCount(String unConfirmedCount) {
        this.unConfirmedCount = unConfirmedCount;
        notifyPropertyChanged(153);
        notifyPropertyChanged(152);
    }

    @Bindable
    public String getUnBindCardCount() {
        return unBindCardCount;
    }

    public void setUnBindCardCount(String unBindCardCount) {
        this.unBindCardCount = unBindCardCount;
        notifyPropertyChanged(150);
        notifyPropertyChanged(151);
    }

    @Bindable
    public String getUnReviewedCount() {
        return unReviewedCount;
    }

    public void setUnReviewedCount(String unReviewedCount) {
        this.unReviewedCount = unReviewedCount;
        notifyPropertyChanged(154);
        notifyPropertyChanged(155);
    }

    @Bindable
    public String getNoRepayCount() {
        return noRepayCount;
    }

    public void setNoRepayCount(String noRepayCount) {
        this.noRepayCount = noRepayCount;
        notifyPropertyChanged(91);
        notifyPropertyChanged(115);
    }

    @Bindable
    public String getNoLoanCount() {
        return noLoanCount;
    }

    public void setNoLoanCount(String noLoanCount) {
        this.noLoanCount = noLoanCount;
        notifyPropertyChanged(90);
        notifyPropertyChanged(78);
    }

    /**
     * A null or "" count gives false. Otherwise the string is parsed, so "0" gives false and "3"
     * or "-1" gives true. Text that is not a plain integer, such as "3+" or " 2", makes
     * Integer.valueOf throw NumberFormatException.
     */
    @Bindable
    public boolean isHasNoRepay() {
        if (TextUtils.isEmpty(noRepayCount)) return false;
        return Integer.valueOf(noRepayCount) != 0;
    }

    /**
     * Same parsing rule as isHasNoRepay, applied to noLoanCount.
     */
    @Bindable
    public boolean isHasNoLoan() {
        if (TextUtils.isEmpty(noLoanCount)) return false;
        return Integer.valueOf(noLoanCount) != 0;
    }

    /**
     * Same parsing rule as isHasNoRepay, applied to unConfirmedCount.
     */
    @Bindable
    public boolean isHasUnConfirmed() {
        if (TextUtils.isEmpty(unConfirmedCount)) return false;
        return Integer.valueOf(unConfirmedCount) != 0;
    }

    /**
     * Same parsing rule as isHasNoRepay, applied to unBindCardCount.
     */
    @Bindable
    public boolean isHasUnBindCard() {
        if (TextUtils.isEmpty(unBindCardCount)) return false;
        return Integer.valueOf(unBindCardCount) != 0;
    }

    /**
     * Same parsing rule as isHasNoRepay, applied to unReviewedCount.
     */
    @Bindable
    public boolean isHasUnReviewed() {
        if (TextUtils.isEmpty(unReviewedCount)) return false;
        return Integer.valueOf(unReviewedCount) != 0;
    }
}
