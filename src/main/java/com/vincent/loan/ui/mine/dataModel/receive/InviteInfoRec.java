/*
 * Holds invite statistics as ints (invited users, point totals, and first and second point values)
 * plus the share address, title and body as Strings. Every int reads 0 and every String null until
 * set.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 邀友信息
 */
public class InviteInfoRec {

    /**
     * A plain count; it reads 0 both when nobody was invited and when the value was never set.
     */
    private int inviteUserSum;
    private int integralFlowSum;
    /**
     * firstIntegral and secondIntegral are separate values; nothing here adds them into
     * integralFlowSum.
     */
    private int firstIntegral;
    private int secondIntegral;
    /**
     * The share address, title and body are independent fields, and any of them may be null while
     * the others are set.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareBody;

    public int getInviteUserSum() {
        return inviteUserSum;
    }

    public void setInviteUserSum(int inviteUserSum) {
        this.inviteUserSum = inviteUserSum;
    }

    public int getIntegralFlowSum() {
        return integralFlowSum;
    }

    public void setIntegralFlowSum(int integralFlowSum) {
        this.integralFlowSum = integralFlowSum;
    }

    public int getFirstIntegral() {
        return firstIntegral;
    }

    public void setFirstIntegral(int firstIntegral) {
        this.firstIntegral = firstIntegral;
    }

    public int getSecondIntegral() {
        return secondIntegral;
    }

    public void setSecondIntegral(int secondIntegral) {
        this.secondIntegral = secondIntegral;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareBody() {
        return shareBody;
    }

    public void setShareBody(String shareBody) {
        this.shareBody = shareBody;
    }
}
