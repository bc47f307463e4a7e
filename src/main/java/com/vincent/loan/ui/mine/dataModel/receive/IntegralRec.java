/*
 * Holds an integralOverage total and a list of IntegralListItemRec entries.
 */
package com.vincent.loan.ui.mine.dataModel.receive;

import java.util.List;

public class IntegralRec {
    /**
     * integralOverage is a double here, whereas DailySignRec keeps an int of the same name; it
     * reads 0.0 until set.
     */
    private double integralOverage;
    private List<IntegralListItemRec> list;

    public double getIntegralOverage() {
        return integralOverage;
    }

    public void setIntegralOverage(double integralOverage) {
        this.integralOverage = integralOverage;
    }

    public List<IntegralListItemRec> getList() {
        return list;
    }

    public void setList(List<IntegralListItemRec> list) {
        this.list = list;
    }
}
