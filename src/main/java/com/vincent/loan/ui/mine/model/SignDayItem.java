/*
 * Describes one day cell on a sign-in calendar. The getters change what they return based on two
 * flags. A signed or lottery day hides its day label, and a lottery day shows the lottery string
 * in place of its points.
 */
package com.vincent.loan.ui.mine.model;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

public class SignDayItem {

    private String dayText;
    private String integral;
    private boolean signed;
    /**
     * Also overrides the points text in getIntegral.
     */
    private boolean lottery; // 是否显示抽奖

    /**
     * Returns "" when the day is signed or marked as a lottery day, so only plain unsigned days
     * show their label.
     */
    public String getDayText() {
        if (signed || lottery) {
            return "";
        }
        return dayText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
    }

    /**
     * A lottery day shows the lottery string. Otherwise the points get a plus sign, so "5" gives
     * "+5" and an unset value gives "+null".
     */
    public String getIntegral() {
        if (lottery) {
            return MyApplication.getContext().getString(R.string.lottery);
        } else {
            return "+" + integral;
        }
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public boolean isLottery() {
        return lottery;
    }

    public void setLottery(boolean lottery) {
        this.lottery = lottery;
    }
}
