/*
 * Wraps a single list of LoanListItemRec rows with a plain getter and setter.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

import java.util.List;

public class LoanListRec {
    private List<LoanListItemRec> list;

    public List<LoanListItemRec> getList() {
        return list;
    }

    public void setList(List<LoanListItemRec> list) {
        this.list = list;
    }
}
