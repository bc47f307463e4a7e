/*
 * Holds a single isSign flag, false until setSign(true) is called; isSign() returns it.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

public class UpdateSignRemindRec {
    /**
     * isSign : true
     */

    private boolean isSign;

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }
}
