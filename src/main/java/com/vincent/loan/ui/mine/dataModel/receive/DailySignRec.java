/*
 * Holds daily sign-in state: an integralOverage count, an isSign flag, a signDay count, a status
 * and a list of DailySignRuleRec rules. It has only getters, so its fields keep their defaults (0,
 * false, null) unless they are set outside these methods.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class DailySignRec {
    /**
     * integralOverage : 0
     * isSign : true
     * signDay : 0
     * signRuleList : [{"id":0,"isRed":0,"signCode":0,"signIntegral":0}]
     * status : 0
     */

    private int integralOverage;
    private boolean isSign;
    private int signDay;
    private int status;
    private List<DailySignRuleRec> signRuleList;

    public int getIntegralOverage() {
        return integralOverage;
    }

    public boolean isSign() {
        return isSign;
    }

    public int getSignDay() {
        return signDay;
    }

    public int getStatus() {
        return status;
    }

    public List<DailySignRuleRec> getSignRuleList() {
        return signRuleList;
    }
}
