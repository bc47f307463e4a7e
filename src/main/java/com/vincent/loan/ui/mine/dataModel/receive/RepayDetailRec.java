/*
 * Holds a totalPeriod String and a list of RepayDetailItemRec rows; with only getters, both read
 * null unless filled outside these methods.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class RepayDetailRec {

    /**
     * totalPeriod : string
     * list : [{"amount":"string","interest":"string","penaltyAmout":"string"}]
     */

    private String totalPeriod;
    private List<RepayDetailItemRec> list;

    public String getTotalPeriod() {
        return totalPeriod;
    }

    public List<RepayDetailItemRec> getList() {
        return list;
    }
}
