/*
 * Wraps a single list of LoanContractItemRec entries with a plain getter and setter.
 */
package com.vincent.loan.ui.loan.dataModel.receive;

import java.util.List;

public class LoanContractRec {
    private List<LoanContractItemRec> list;

    public List<LoanContractItemRec> getList() {
        return list;
    }

    public void setList(List<LoanContractItemRec> list) {
        this.list = list;
    }
}
