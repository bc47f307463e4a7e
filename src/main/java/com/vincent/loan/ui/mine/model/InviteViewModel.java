/*
 * Backs an invite screen through data binding. It holds the point rewards for two invite levels,
 * plus the invite count and score as text. The reward ints feed three derived texts: an HTML rule
 * text and two per-level hints. Each reward setter fires three notifications so the derived texts
 * refresh, and id 65 is fired by both setters.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;
import android.text.Spanned;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

public class InviteViewModel extends BaseObservable {

    private int firstIntegral;
    private int secondIntegral;
    /**
     * Starts as "" so a bound view shows empty text before data arrives, not null.
     */
    private String inviteNum = "";
    private String inviteScore = "";

    @Bindable
    public int getFirstIntegral() {
        return firstIntegral;
    }

    public void setFirstIntegral(int firstIntegral) {
        this.firstIntegral = firstIntegral;
        notifyPropertyChanged(40);
        notifyPropertyChanged(65);
        notifyPropertyChanged(41);
    }

    @Bindable
    public int getSecondIntegral() {
        return secondIntegral;
    }

    public void setSecondIntegral(int secondIntegral) {
        this.secondIntegral = secondIntegral;
        notifyPropertyChanged(121);
        notifyPropertyChanged(65);
        notifyPropertyChanged(122);
    }

    @Bindable
    public String getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
        notifyPropertyChanged(64);
    }

    @Bindable
    public String getInviteScore() {
        return inviteScore;
    }

    public void setInviteScore(String inviteScore) {
        this.inviteScore = inviteScore;
        notifyPropertyChanged(66);
    }

    @Bindable
    public Spanned getRuleText() {
        // Inserts both rewards into the invite_rule_hint template and parses the result as HTML
        // into a Spanned with styling. Both values are read at call time.
        return Html.fromHtml(String.format(
                MyApplication.getContext().getString(R.string.invite_rule_hint),
                firstIntegral, secondIntegral));
    }

    @Bindable
    public String getScoreExInfo() {
        // Uses the same invite_integral_hint template as getSecondIntegralHint, filled with the
        // first-level reward.
        return String.format(
                MyApplication.getContext().getString(R.string.invite_integral_hint),
                firstIntegral);
    }

    @Bindable
    public String getSecondIntegralHint() {
        return String.format(
                MyApplication.getContext().getString(R.string.invite_integral_hint),
                secondIntegral);
    }
}
