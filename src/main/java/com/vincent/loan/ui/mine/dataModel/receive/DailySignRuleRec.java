/*
 * Describes one sign-in rule with an id, isRed and isLottery ints, a signCode, and signIntegral
 * and signIntegralMax values. It has no setters or constructor arguments, so its fields stay 0
 * unless filled outside these methods; signIntegralMax and isLottery are absent from the key list.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class DailySignRuleRec {
    /**
     * id : 0
     * isRed : 0
     * signCode : 0
     * signIntegral : 0
     */

    private int id;
    private int isRed;
    private int signCode;
    private int signIntegral;
    private int signIntegralMax;
    private int isLottery;

    public int getId() {
        return id;
    }

    public int getIsRed() {
        return isRed;
    }

    public int getSignCode() {
        return signCode;
    }

    public int getSignIntegral() {
        return signIntegral;
    }

    public int getSignIntegralMax() {
        return signIntegralMax;
    }

    public int getIsLottery() {
        return isLottery;
    }
}
