/*
 * Holds a totalPeriod String and a list of RepayPlanItemRec entries; totalPeriod is text, not an
 * int, and nothing here checks it against the list size.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class RepayPlanRec {

    /**
     * totalPeriod : string
     */

    private String totalPeriod;
    private List<RepayPlanItemRec> list;

    public String getTotalPeriod() {
        return totalPeriod;
    }

    public void setTotalPeriod(String totalPeriod) {
        this.totalPeriod = totalPeriod;
    }

    public List<RepayPlanItemRec> getList() {
        return list;
    }

    public void setList(List<RepayPlanItemRec> list) {
        this.list = list;
    }

}
