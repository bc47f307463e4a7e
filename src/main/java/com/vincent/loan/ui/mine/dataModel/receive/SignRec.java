/*
 * Holds one signIntegral int, which reads 0 until setSignIntegral stores a value; no range check
 * is made.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class SignRec {
    /**
     * signIntegral : 0
     */

    private int signIntegral;

    public int getSignIntegral() {
        return signIntegral;
    }

    public void setSignIntegral(int signIntegral) {
        this.signIntegral = signIntegral;
    }

}
